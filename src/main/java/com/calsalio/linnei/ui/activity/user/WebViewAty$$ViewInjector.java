/*
 * Binds the two views of WebViewAty from a view source. inject looks up each required id through
 * the ButterKnife finder, which fails when the id is absent, and casts the view into the
 * activity's field. reset clears both fields to null.
 */
package com.calsalio.linnei.ui.activity.user;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class WebViewAty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.user.WebViewAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_sold_service_detail, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebViewLayout'");
    target.mWebViewLayout = (FrameLayout) view;
  }

  public static void reset(com.calsalio.linnei.ui.activity.user.WebViewAty target) {
    target.mCommonTopBar = null;
    target.mWebViewLayout = null;
  }
}
