/*
 * Binds the views of the device-to-share screen. inject finds the top bar, the add-user row and
 * the device list by id and stores them on the activity. It also routes clicks on the add-user row
 * to the activity's onClick. reset sets all three fields to null.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class DevToShareAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.device.DevToShareAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_device_to_share, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.ll_add_user, "field 'mAddUserll' and method 'onClick'");
    target.mAddUserll = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed through unchanged, so onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_device_to_share, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(com.calsalio.linnei.ui.activity.device.DevToShareAty target) {
    target.mCommonTopBar = null;
    target.mAddUserll = null;
    target.mListView = null;
  }
}
