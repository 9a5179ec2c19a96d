/*
 * Binds four views of a DevShareFindAty layout to its fields and sends clicks on the search view
 * to the activity's onClick. The layout must already exist in source when inject runs, and reset
 * clears the four field references.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class DevShareFindAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DevShareFindAty target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.topbar_device_to_share, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.et_search_account, "field 'mEditText'");
    target.mEditText = (DefaultEditText) view;
    view = finder.findRequiredView(source, R.id.tv_search_result, "field 'mSearchResultTv'");
    target.mSearchResultTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_get_user_by_account, "field 'mListView'");
    target.mListView = (ListView) view;
    // No field is kept for the search view; only a listener is set, and it passes the clicked view
    // on so the activity can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(DevShareFindAty target) {
    target.mCommonTopBar = null;
    target.mEditText = null;
    target.mSearchResultTv = null;
    target.mListView = null;
  }
}
