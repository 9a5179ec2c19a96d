/*
 * Binds the top bar and the pull-to-refresh list of the message screen onto the activity's fields,
 * and clears them again. inject requires each view to exist under its resource id and casts it to
 * the field's type. reset sets both fields to null.
 */
package com.calsalio.linnei.ui.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class PushMsgAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.msg.PushMsgAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_msg_main, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.lv_msg_info, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
  }

  public static void reset(com.calsalio.linnei.ui.activity.msg.PushMsgAty target) {
    target.mCommonTopBar = null;
    target.mPullToRefreshListView = null;
  }
}
