/*
 * Fills the annotated view fields of ChangePwdAty from its layout and clears them again. Each
 * lookup is required, so a missing id fails inside the finder instead of leaving a null field.
 */
package com.calsalio.linnei.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.linnei.R;

public class ChangePwdAty$$ViewInjector {
  /**
   * Binds the nine fields in declaration order, casting each found view to the field's type. The
   * quoted text names the field for the finder's error message, and a view of the wrong class
   * fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.login.ChangePwdAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_top_bar, "field 'mCommonTopBar'");
    target.mCommonTopBar = (com.calsalio.comres.widget.CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.change_pwd_older, "field 'mOldPwdEt'");
    target.mOldPwdEt = (com.calsalio.comres.view.DefaultEditText) view;
    view = finder.findRequiredView(source, R.id.change_pwd_newpwd, "field 'mNewPwdEt'");
    target.mNewPwdEt = (com.calsalio.comres.view.DefaultEditText) view;
    view = finder.findRequiredView(source, R.id.change_pwd_newpwd_confirm, "field 'mConfirmEt'");
    target.mConfirmEt = (com.calsalio.comres.view.DefaultEditText) view;
    view = finder.findRequiredView(source, R.id.iv_change_pwd_older, "field 'mCheckBoxPwdOlder'");
    target.mCheckBoxPwdOlder = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.iv_change_pwd_newpwd, "field 'mCheckBoxPwdNewpwd'");
    target.mCheckBoxPwdNewpwd = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.iv_change_pwd_newpwd_confirm, "field 'mCheckBoxPwdNewpwdConfirm'");
    target.mCheckBoxPwdNewpwdConfirm = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.change_pwd_result, "field 'mTextViewResult'");
    target.mTextViewResult = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.change_pwd_submit, "field 'mBtnChangePwdSubmit'");
    target.mBtnChangePwdSubmit = (android.widget.Button) view;
  }

  /**
   * Sets every bound field back to null so the views are no longer referenced; it registers or
   * removes no listeners.
   */
  public static void reset(com.calsalio.linnei.ui.activity.login.ChangePwdAty target) {
    target.mCommonTopBar = null;
    target.mOldPwdEt = null;
    target.mNewPwdEt = null;
    target.mConfirmEt = null;
    target.mCheckBoxPwdOlder = null;
    target.mCheckBoxPwdNewpwd = null;
    target.mCheckBoxPwdNewpwdConfirm = null;
    target.mTextViewResult = null;
    target.mBtnChangePwdSubmit = null;
  }
}
