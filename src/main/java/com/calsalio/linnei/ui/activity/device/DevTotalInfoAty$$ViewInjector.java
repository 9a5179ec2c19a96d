/*
 * Binds the views of the usage totals screen. inject finds seven views by id and stores each one
 * on the activity: the top bar, the button that opens the yearly view, two unit labels, the hour
 * and minute value labels, and the monthly list. reset sets all seven fields back to null.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class DevTotalInfoAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.device.DevTotalInfoAty target, Object source) {
    View view;
    // Every lookup is required, so if the layout lacks any of these ids, injection fails instead
    // of leaving a field null.
    view = finder.findRequiredView(source, R.id.topbar_total_info, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.bt_total_time, "field 'mTotalBtn'");
    target.mTotalBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_unit_title1, "field 'mTitleUnitTv1'");
    target.mTitleUnitTv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_title2, "field 'mTitleUnitTv2'");
    target.mTitleUnitTv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_hour, "field 'mTitleHour'");
    target.mTitleHour = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_minute, "field 'mTitleMinute'");
    target.mTitleMinute = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_total_info, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(com.calsalio.linnei.ui.activity.device.DevTotalInfoAty target) {
    target.mCommonTopBar = null;
    target.mTotalBtn = null;
    target.mTitleUnitTv1 = null;
    target.mTitleUnitTv2 = null;
    target.mTitleHour = null;
    target.mTitleMinute = null;
    target.mListView = null;
  }
}
