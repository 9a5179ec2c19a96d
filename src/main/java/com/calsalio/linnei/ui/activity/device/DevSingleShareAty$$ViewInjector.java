/*
 * Binds the two views of the single-device share screen. inject finds the top bar and the swipe
 * list by resource id in the given source and stores them in the activity's fields. reset sets
 * both fields back to null.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuListView;

public class DevSingleShareAty$$ViewInjector {
  /**
   * The string passed with each id names the target field, so a failed lookup can report which
   * field had no view.
   */
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.device.DevSingleShareAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_device_single_share, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.smlv_device_single_share, "field 'mListView'");
    target.mListView = (SwipeMenuListView) view;
  }

  public static void reset(com.calsalio.linnei.ui.activity.device.DevSingleShareAty target) {
    target.mCommonTopBar = null;
    target.mListView = null;
  }
}
