/*
 * Wires the nine annotated view fields of SmartLinkAty to the views in its layout, and clears them
 * again. inject looks up each id through the Finder on the given source, casts the view to the
 * field's declared type and assigns it. reset sets the same fields back to null.
 */
package com.calsalio.linnei.ui.activity.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SmartLinkAty$$ViewInjector {
  /**
   * Each lookup names its field in the description string, which Butter Knife uses in the error
   * when the id is missing. A cast fails if the layout holds a view of another class.
   */
  public static void inject(ButterKnife.Finder finder, final SmartLinkAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_bind, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.iv_rotate_circle, "field 'mRotateCircle'");
    target.mRotateCircle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_binding_circle, "field 'mBindingCircleIv'");
    target.mBindingCircleIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_scan_progress, "field 'mProgressTv'");
    target.mProgressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bind_tips, "field 'mBindTipsTv'");
    target.mBindTipsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_scan, "field 'mScanLayout'");
    target.mScanLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_scan_done, "field 'mScanDoneLayout'");
    target.mScanDoneLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_binding, "field 'mBindingLayout'");
    target.mBindingLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lv_device, "field 'mDeviceListLv'");
    target.mDeviceListLv = (ListView) view;
  }

  /**
   * Must cover exactly the fields inject assigns, so add or remove a field in both methods
   * together.
   */
  public static void reset(SmartLinkAty target) {
    target.mCommonTopBar = null;
    target.mRotateCircle = null;
    target.mBindingCircleIv = null;
    target.mProgressTv = null;
    target.mBindTipsTv = null;
    target.mScanLayout = null;
    target.mScanDoneLayout = null;
    target.mBindingLayout = null;
    target.mDeviceListLv = null;
  }
}
