/*
 * Looks up the set-password screen's top bar, password field and eye checkbox in the given source
 * and stores them in the activity's fields. It also routes clicks on the next button to the
 * activity's onClick, and reset nulls those three fields again.
 */
package com.calsalio.linnei.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.widget.CommonTopBar;

public class SetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.login.SetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.topbar_set_pwd, "field 'mCommonTopBar'");
    target.mCommonTopBar = (CommonTopBar) view;
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.edit_set_pwd, "field 'mSetPasswordEt'");
    target.mSetPasswordEt = (DefaultEditText) view;
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.ck_eye, "field 'mEyeCk'");
    target.mEyeCk = (CheckBox) view;
    // The next button is not kept in a field. Only its click listener refers to it, and that
    // listener holds the activity.
    view = finder.findRequiredView(source, com.calsalio.linnei.R.id.bt_set_pwd_next, "method 'onClick'");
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
   * Clears only the stored views; the listener on the next button stays attached and still holds
   * the activity.
   */
  public static void reset(com.calsalio.linnei.ui.activity.login.SetPwdActivity target) {
    target.mCommonTopBar = null;
    target.mSetPasswordEt = null;
    target.mEyeCk = null;
  }
}
