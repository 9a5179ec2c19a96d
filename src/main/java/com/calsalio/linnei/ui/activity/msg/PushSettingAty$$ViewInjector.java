/*
 * Attaches the push-setting screen's top bar and four item rows to the matching fields of a
 * PushSettingAty, and sends clicks on those four rows to its single onClick method; reset clears
 * the fields again. inject needs source to already hold a layout with these IDs, because each
 * lookup is required and the quoted text names the field in the error raised when an ID is
 * missing.
 */
package com.calsalio.linnei.ui.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.linnei.R;

public class PushSettingAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.msg.PushSettingAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_device_info_remind, "field 'mCommonTopBar'");
    target.mCommonTopBar = (com.calsalio.comres.widget.CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.ll_remind_error, "field 'mErrorLayout' and method 'onClick'");
    target.mErrorLayout = (com.calsalio.linnei.ui.widget.ItemLinearLayout) view;
    // All four listeners pass the clicked view through unchanged, so the activity tells the rows
    // apart only by view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_remind_care, "field 'mCareLayout' and method 'onClick'");
    target.mCareLayout = (com.calsalio.linnei.ui.widget.ItemLinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_remind_change, "field 'mChangeLayout' and method 'onClick'");
    target.mChangeLayout = (com.calsalio.linnei.ui.widget.ItemLinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_remind_emergency, "field 'mEmergencyLayout' and method 'onClick'");
    target.mEmergencyLayout = (com.calsalio.linnei.ui.widget.ItemLinearLayout) view;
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

  /**
   * Sets the five bound fields back to null; the click listeners stay on the views, so a later
   * click still calls target.onClick.
   */
  public static void reset(com.calsalio.linnei.ui.activity.msg.PushSettingAty target) {
    target.mCommonTopBar = null;
    target.mErrorLayout = null;
    target.mCareLayout = null;
    target.mChangeLayout = null;
    target.mEmergencyLayout = null;
  }
}
