/*
 * Binds the device-type screen's top bar and two spinners to DeviceTypeSelectAty's fields. It
 * wires the next-step button, which has no field, to the activity's onClick. reset clears only the
 * three stored fields.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class DeviceTypeSelectAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeviceTypeSelectAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topabr_add_device, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.sp_device_type, "field 'mDeviceTypeSp'");
    target.mDeviceTypeSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sp_fire_type, "field 'mFireTypeSp'");
    target.mFireTypeSp = (Spinner) view;
    // The forwarded view lets onClick tell buttons apart by id.
    view = finder.findRequiredView(source, R.id.bt_next_step, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(DeviceTypeSelectAty target) {
    target.mCommonTopBar = null;
    target.mDeviceTypeSp = null;
    target.mFireTypeSp = null;
  }
}
