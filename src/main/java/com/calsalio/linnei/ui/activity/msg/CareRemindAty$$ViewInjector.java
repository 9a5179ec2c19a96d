/*
 * Binds the two views of the care-remind screen onto the activity's fields, then clears them
 * again. inject looks up each view by resource id through the Finder, which requires the view to
 * exist, and casts it to the field's type. reset sets both fields to null.
 */
package com.calsalio.linnei.ui.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuListView;

public class CareRemindAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.msg.CareRemindAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_care_main, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.lv_care_info, "field 'mSwipeListView'");
    target.mSwipeListView = (SwipeMenuListView) view;
  }

  public static void reset(com.calsalio.linnei.ui.activity.msg.CareRemindAty target) {
    target.mCommonTopBar = null;
    target.mSwipeListView = null;
  }
}
