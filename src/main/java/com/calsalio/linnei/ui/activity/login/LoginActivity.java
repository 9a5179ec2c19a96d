package com.calsalio.linnei.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.event.UserEvent;
import com.calsalio.linnei.manager.UserManager;
import com.calsalio.linnei.ui.activity.device.DevMainAty;
import com.calsalio.linnei.ui.widget.BottomPopup;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    private DefaultEditText mAccountEt;
    private DefaultEditText mPwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mAccountEt = (DefaultEditText) findViewById(R.id.et_login_account);
        mPwdEt = (DefaultEditText) findViewById(R.id.et_login_password);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.tv_login_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_login_more:
                BottomPopup.popUp(getWindow(), mContext, v);
                break;
            default:
                break;
        }
    }

    private void login() {
        String account = mAccountEt.getText().toString().trim();
        String pwd = mPwdEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            PromptUtil.showToast(mContext, R.string.please_input_account);
        } else if (TextUtils.isEmpty(pwd)) {
            PromptUtil.showToast(mContext, R.string.please_enter_your_password);
        } else {
            showDialog();
            UserManager.getInstance(mContext).login(account, pwd);
        }
    }

    public void onEventMainThread(UserEvent event) {
        switch (event.getInfo()) {
            case "loginSuccess":
                hideDialog();
                startActivity(DevMainAty.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                break;
            case "loginFailed":
                hideDialog();
                PromptUtil.showToast(mContext, event.getMsg());
                break;
            default:
                break;
        }
    }
}
