/*
 * Binds the password-entry screen's views to BeforeScanAty's fields and routes its clicks to the
 * activity's onClick. inject looks up each required view by id and casts it to the field's type.
 * For the Wi-Fi chooser text and the next-step button, it installs a listener that forwards the
 * clicked view, so onClick can tell them apart by id. reset clears the three stored fields.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.rendara.widget.HidePwdEditText;

public class BeforeScanAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BeforeScanAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_smart_link, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.et_wifi_password, "field 'mPassWordEt'");
    target.mPassWordEt = (HidePwdEditText) view;
    view = finder.findRequiredView(source, R.id.tv_choose_wifi, "field 'mChooseWifiTv' and method 'onClick'");
    target.mChooseWifiTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The next-step button has no field; only its click listener is set, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.bt_smart_link_next_step, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(BeforeScanAty target) {
    target.mCommonTopBar = null;
    target.mPassWordEt = null;
    target.mChooseWifiTv = null;
  }
}
