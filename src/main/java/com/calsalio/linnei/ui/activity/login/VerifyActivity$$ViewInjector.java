/*
 * Binds the verify screen's top bar, resend label, send-state label and code field into the
 * activity. It routes clicks on the resend label and the next-step button to the activity's
 * onClick, and reset nulls the four stored fields.
 */
package com.calsalio.linnei.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.widget.CommonTopBar;

public class VerifyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.login.VerifyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.topbar_verify, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    // The resend label is both stored and given a listener. The countdown can then enable and
    // disable the same view that handles the click.
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.tv_verify_code_resend, "field 'mResendTv' and method 'onClick'");
    target.mResendTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.tv_verify_code_has_send, "field 'mCodeSendStateTv'");
    target.mCodeSendStateTv = (TextView) view;
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.et_verify_code, "field 'mVerifyCodeEt'");
    target.mVerifyCodeEt = (DefaultEditText) view;
    // The next-step button only gets a listener and is not kept in a field.
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.bt_verify_next_step, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the stored views; the two click listeners stay attached.
   */
  public static void reset(com.calsalio.linnei.ui.activity.login.VerifyActivity target) {
    target.mCommonTopBar = null;
    target.mResendTv = null;
    target.mCodeSendStateTv = null;
    target.mVerifyCodeEt = null;
  }
}
