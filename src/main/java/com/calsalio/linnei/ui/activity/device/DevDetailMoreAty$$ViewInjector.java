/*
 * Looks up the views of a DevDetailMoreAty by resource id through ButterKnife's Finder, stores
 * them in the activity's fields and attaches click listeners that forward to the activity's single
 * onClick(View), which tells the views apart by id. inject must run against the inflated layout
 * before the activity reads any of these fields. Each lookup is required, so a missing id fails
 * with the quoted field or method description. reset clears the same eight fields so the activity
 * stops referencing its views.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;

public class DevDetailMoreAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DevDetailMoreAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_device_detail_more, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.ll_more_detail_remark, "field 'mRemarkLayout' and method 'onClick'");
    target.mRemarkLayout = (ItemLinearLayout) view;
    // The remark, share and change-control rows and the unbind button all funnel into
    // target.onClick, so adding a clickable view here also needs a matching case in that switch.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The fire-type row gets no listener here; the activity attaches its own in initItem to open
    // the gas-type chooser.
    target.mFireTypeLayout = (ItemLinearLayout) finder.findRequiredView(source, R.id.ll_fire_type, "field 'mFireTypeLayout'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceNameTv'");
    target.mDeviceNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_device_mac, "field 'mDeviceMacTv'");
    target.mDeviceMacTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_device_bind_time, "field 'mDeviceBindTimeTv'");
    target.mDeviceBindTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_device_share, "field 'mItemLinearLayout' and method 'onClick'");
    target.mItemLinearLayout = (ItemLinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_change_control, "field 'mChangeControlll' and method 'onClick'");
    target.mChangeControlll = (ItemLinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The unbind button is not kept in a field and only its click is wired, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.bt_unbind, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(DevDetailMoreAty target) {
    target.mCommonTopBar = null;
    target.mRemarkLayout = null;
    target.mFireTypeLayout = null;
    target.mDeviceNameTv = null;
    target.mDeviceMacTv = null;
    target.mDeviceBindTimeTv = null;
    target.mItemLinearLayout = null;
    target.mChangeControlll = null;
  }
}
