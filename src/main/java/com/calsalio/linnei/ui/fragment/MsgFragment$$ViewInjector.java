/*
 * Binds MsgFragment's three top bar views, its toggle and its scrolling text view from a view
 * source through the ButterKnife finder, casting each to its field type. reset sets all five
 * fields back to null. No listeners are attached here, so the fragment registers its toggle
 * listener itself after inject.
 */
package com.calsalio.linnei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.ColorToggleButton;
import com.calsalio.linnei.R;

public class MsgFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.fragment.MsgFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_back_iv, "field 'topbar_back_iv'");
    target.topbar_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.topbar_title_tv, "field 'topbar_title_tv'");
    target.topbar_title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar_rtext_tv, "field 'topbar_rtext_tv'");
    target.topbar_rtext_tv = (TextView) view;
    // A view of another type found at this id throws ClassCastException at the cast, not a finder
    // error.
    view = finder.findRequiredView(source, R.id.xcset_toggle, "field 'mXcsetToggle'");
    target.mXcsetToggle = (ColorToggleButton) view;
    view = finder.findRequiredView(source, R.id.MarqueeText, "field 'MarqueeText'");
    target.MarqueeText = (TextView) view;
  }

  public static void reset(com.calsalio.linnei.ui.fragment.MsgFragment target) {
    target.topbar_back_iv = null;
    target.topbar_title_tv = null;
    target.topbar_rtext_tv = null;
    target.mXcsetToggle = null;
    target.MarqueeText = null;
  }
}
