/*
 * Binds the top bar and four reminder rows of a DevInfoRemindAty into its fields by resource id
 * and routes clicks on all four rows to the activity's onClick(View), which tells them apart by
 * id. Each lookup is required, so a layout without one of these ids fails during inject with the
 * quoted description. reset nulls the five fields so the activity no longer holds its views, while
 * the listeners stay on the views.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;

public class DevInfoRemindAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DevInfoRemindAty target, Object source) {
    View view;
    // The top bar is only stored and gets no click listener.
    view = finder.findRequiredView(source, R.id.topbar_device_info_search, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.ll_remind_error, "field 'mErrorLayout' and method 'onClick'");
    target.mErrorLayout = (ItemLinearLayout) view;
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
    target.mCareLayout = (ItemLinearLayout) view;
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
    target.mChangeLayout = (ItemLinearLayout) view;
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
    target.mEmergencyLayout = (ItemLinearLayout) view;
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

  public static void reset(DevInfoRemindAty target) {
    target.mCommonTopBar = null;
    target.mErrorLayout = null;
    target.mCareLayout = null;
    target.mChangeLayout = null;
    target.mEmergencyLayout = null;
  }
}
