/*
 * Binds DevInfoSearchAty's two view fields. inject looks up the top bar and the pull-to-refresh
 * list by id inside source and casts each to its field's type. reset sets both fields to null, so
 * the activity no longer holds those views once it is torn down.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class DevInfoSearchAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.device.DevInfoSearchAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_device_info_search, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.lv_device_info_search, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) view;
  }

  public static void reset(com.calsalio.linnei.ui.activity.device.DevInfoSearchAty target) {
    target.mCommonTopBar = null;
    target.mPullRefreshListView = null;
  }
}
