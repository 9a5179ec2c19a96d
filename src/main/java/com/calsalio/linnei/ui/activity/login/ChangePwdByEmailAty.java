package com.calsalio.linnei.ui.activity.login;

import android.text.InputType;
import android.view.View;

import com.calsalio.linnei.R;

/**
 * 邮箱修改密码：校验同邮箱找回密码
 */
public class ChangePwdByEmailAty extends FindPwdByEmailAty {

    @Override
    protected void initView() {
        mCommonTopBar.setTitle(R.string.change_password);
        mCommonTopBar.setUpNavigateMode();
        mRegisterWayTv.setText(R.string.change_pwd_by_phone);
        mInputEt.setHint(R.string.please_input_email);
        mPrefTv.setVisibility(View.GONE);
        mInputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected int setSource() {
        return VerifyActivity.FROM_CHANGE_EMAIL;
    }

    @Override
    protected void startActivity() {
        startActivity(ChangePwdByPhoneAty.class);
    }
}
