/*
 * Binds DevMainAty's top bar and pull-to-refresh list fields by id, and connects the add-device
 * button to the activity's click handler. reset clears only the two fields.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class DevMainAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.device.DevMainAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_device_main, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.lv_device_own, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) view;
    // The add-device button gets a listener that forwards every click to target.onClick. reset
    // does not remove this listener.
    view = finder.findRequiredView(source, R.id.btn_add_device, "method 'onClick'");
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

  public static void reset(com.calsalio.linnei.ui.activity.device.DevMainAty target) {
    target.mCommonTopBar = null;
    target.mPullRefreshListView = null;
  }
}
