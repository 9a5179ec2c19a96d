package com.calsalio.linnei.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calsalio.clife.business.biz.user.RegisterBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.ui.activity.user.UserProtocalAty;

/**
 * 手机号注册：输入手机号，获取验证码后进入验证界面
 */
public class RegisterByPhoneAty extends BaseActivity {

    private DefaultEditText mInputEt;
    private CheckBox mCheckBox;
    private String mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        CommonTopBar topBar = (CommonTopBar) findViewById(R.id.topbar_register);
        topBar.setTitle(R.string.register_by_phone);
        topBar.setUpNavigateMode();
        ((TextView) findViewById(R.id.tv_district)).setText(R.string.phone_china);
        findViewById(R.id.tv_register_by_email).setVisibility(View.GONE);
        mInputEt = (DefaultEditText) findViewById(R.id.et_input_phone);
        mInputEt.setHint(R.string.please_input_phone);
        mCheckBox = (CheckBox) findViewById(R.id.ck_is_read_protocol);
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);
        findViewById(R.id.bt_register_next_step).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_protocol:
                startActivity(UserProtocalAty.class);
                break;
            case R.id.bt_register_next_step:
                checkText();
                break;
            default:
                break;
        }
    }

    private void checkText() {
        mAccount = mInputEt.getText().toString().trim();
        if (!mCheckBox.isChecked()) {
            PromptUtil.showToast(mContext, R.string.common_agree);
        } else if (TextUtils.isEmpty(mAccount)) {
            PromptUtil.showToast(mContext, R.string.common_tell_null);
        } else if (!mAccount.matches("^1[34578][0-9]\\d{8}$")) {
            PromptUtil.showToast(mContext, R.string.common_tell_format_wrong);
        } else {
            getRegisterVerifyCode();
        }
    }

    private void getRegisterVerifyCode() {
        showDialog();
        new RegisterBiz().getVeriCode(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                hideDialog();
                //跳转到验证页面
                Bundle bundle = new Bundle();
                bundle.putInt("source", VerifyActivity.FROM_REG_BY_MOBILE);
                bundle.putString("account", mAccount);
                startActivity(VerifyActivity.class, bundle);
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                hideDialog();
                PromptUtil.showToast(mContext, TextUtils.isEmpty(msg) ? getString(R.string.verycode_send_failure) : msg);
            }
        }, mAccount, -1);
    }
}
