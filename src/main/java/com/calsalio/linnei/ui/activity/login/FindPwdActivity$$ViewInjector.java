/*
 * Fills the annotated fields of FindPwdActivity from its layout and routes three clicks to the
 * target's onClick.
 */
package com.calsalio.linnei.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.linnei.R;

public class FindPwdActivity$$ViewInjector {
  /**
   * Binds six fields, and each required lookup fails in the finder if its id is missing. The email
   * link is both a field and a click source, while the next-step button and the protocol link are
   * only wired for clicks. All three listeners forward the clicked view to target.onClick, which
   * tells them apart by id.
   */
  public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.login.FindPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_district, "field 'mPrefTv'");
    target.mPrefTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.topbar_register, "field 'mCommonTopBar'");
    target.mCommonTopBar = (com.calsalio.comres.widget.CommonTopBar) view;
    view = finder.findRequiredView(source, R.id.tv_register_by_email, "field 'mRegisterWayTv' and method 'onClick'");
    target.mRegisterWayTv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.ck_is_read_protocol, "field 'mCheckBox'");
    target.mCheckBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'mInputEt'");
    target.mInputEt = (com.calsalio.comres.view.DefaultEditText) view;
    view = finder.findRequiredView(source, R.id.ll_about_protocol, "field 'mProtocolLayout'");
    target.mProtocolLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_register_next_step, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Nulls the six bound fields only; the three click listeners stay on their views.
   */
  public static void reset(com.calsalio.linnei.ui.activity.login.FindPwdActivity target) {
    target.mPrefTv = null;
    target.mCommonTopBar = null;
    target.mRegisterWayTv = null;
    target.mCheckBox = null;
    target.mInputEt = null;
    target.mProtocolLayout = null;
  }
}
