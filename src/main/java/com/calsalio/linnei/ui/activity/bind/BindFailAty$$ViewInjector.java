/*
 * Binds the failure screen's top bar, message text and retry button to BindFailAty's fields and
 * forwards retry clicks to its onClick; reset nulls all three fields.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class BindFailAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindFailAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_scan_fail, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.tv_scan_fail, "field 'mFailTv'");
    target.mFailTv = (TextView) view;
    // The retry button is both stored and wired for clicks, so BindFailAty can relabel it and
    // react to it through one field.
    view = finder.findRequiredView(source, R.id.bt_rescan, "field 'mRescanBtn' and method 'onClick'");
    target.mRescanBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(BindFailAty target) {
    target.mCommonTopBar = null;
    target.mFailTv = null;
    target.mRescanBtn = null;
  }
}
