/*
 * Binds DeviceFragment's three top bar views and its button from a view source, casting each to
 * its field type. inject also routes clicks on the button to the fragment's onClick. reset nulls
 * the four fields.
 */
package com.calsalio.linnei.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.linnei.R;

public class DeviceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.fragment.DeviceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_back_iv, "field 'topbar_back_iv'");
    target.topbar_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.topbar_title_tv, "field 'topbar_title_tv'");
    target.topbar_title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.topbar_more_iv, "field 'topbar_more_iv'");
    target.topbar_more_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = (Button) view;
    // The listener is attached to the found view, so clicks reach onClick only after inject has
    // run; reset clears the field but leaves the listener on the view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.calsalio.linnei.ui.fragment.DeviceFragment target) {
    target.topbar_back_iv = null;
    target.topbar_title_tv = null;
    target.topbar_more_iv = null;
    target.button = null;
  }
}
