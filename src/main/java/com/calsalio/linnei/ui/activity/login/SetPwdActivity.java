/*
 * Last step of the flows started in VerifyActivity. It reads the source code, the account and the
 * string VerifyActivity passed as random, checks the typed password locally, and then sends all
 * three plus the password to the register or password service, chosen by source. On success it
 * leaves through a clear-top start to the device main screen or the login screen; on failure it
 * toasts the server message and stays. The eye checkbox only swaps the field between hidden and
 * visible password input.
 */
package com.calsalio.linnei.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.clife.business.biz.user.PasswordBiz;
import com.calsalio.clife.business.biz.user.RegisterBiz;
import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.AutoFocusBaseActivity;
import com.calsalio.linnei.event.UserEvent;
import com.calsalio.linnei.ui.activity.device.DevMainAty;

import de.greenrobot.event.EventBus;

/**
 * 设置密码界面
 */
public class SetPwdActivity extends AutoFocusBaseActivity
{
    @InjectView(R.id.topbar_set_pwd)
    CommonTopBar mCommonTopBar;
    private Intent mIntent;
    private Bundle mBundle;

    //上一个activity传递过来区分
    private int mSource;
    /**
     * Result of the code check in VerifyActivity, stored under random. It is sent unchanged with
     * the account and password to either service.
     */
    private String mRandom;
    private String mAccount;

    @InjectView(R.id.edit_set_pwd)
    DefaultEditText mSetPasswordEt;
    @InjectView(R.id.ck_eye)
    CheckBox mEyeCk;
    /**
     * Cursor position saved across an input-type switch in bindView.
     */
    private int mCurrentCursorIndex;
    /**
     * Last password read by onClick. Both service calls read this field, so it must be set before
     * setPwd runs.
     */
    private String mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        initParams();
        initTopBar();
        bindView();
    }

    //获取上一个activity传递的value，flag等
    private void initParams()
    {
        mIntent = getIntent();
        if (mIntent != null)
        {
            mBundle = mIntent.getExtras();

            // The keys match the bundle VerifyActivity builds after a successful code check:
            // source, random and account.
            mSource = mBundle.getInt("source");
            mRandom = mBundle.getString("random");
            mAccount = mBundle.getString("account");
        }
    }

    @OnClick({R.id.bt_set_pwd_next})
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bt_set_pwd_next:
                mPwd = mSetPasswordEt.getText().toString();
                if (checkPwdFormat(mPwd))
                {
                    setPwd();
                }
                break;
        }
    }

    //设置密码
    private void setPwd()
    {
        // Sources 1 and 2 go to registration and 3 to 6 go to setPassword. Any other value sends
        // nothing and shows no dialog.
        switch (mSource)
        {
            case VerifyActivity.FROM_REG_BY_MOBILE:
            case VerifyActivity.FROM_REG_BY_EMAIL:
                registerSetPwd();
                break;
            case VerifyActivity.FROM_FIND_BY_MOBILE:
            case VerifyActivity.FROM_FIND_BY_EMAIL:
            case VerifyActivity.FROM_CHANGE_MOBILE:
            case VerifyActivity.FROM_CHANGE_EMAIL:
                findBackSetPwd();
                break;
        }
    }

    //找回的设置新密码
    private void findBackSetPwd()
    {
        showDialog();
        new PasswordBiz().setPassword(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int i) {
                hideDialog();
                PromptUtil.showToast(mContext, getString(R.string.set_password_success));
                // Posted on every successful setPassword call, before either of the starts below.
                EventBus.getDefault().post(new UserEvent("setPwdSuccess"));
                // Recovery sources return to login, while the two change sources go to the device
                // main screen. With clear-top, if the target is already in the task, the screens
                // above it are closed.
                if (mSource == VerifyActivity.FROM_FIND_BY_EMAIL || mSource == VerifyActivity.FROM_FIND_BY_MOBILE)
                {
                    SetPwdActivity.this.startActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                else if (mSource == VerifyActivity.FROM_CHANGE_EMAIL || mSource == VerifyActivity.FROM_CHANGE_MOBILE)
                {
                    SetPwdActivity.this.startActivity(DevMainAty.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }

            @Override
            public void onFailure(int i, String s, int i2) {
                hideDialog();
                PromptUtil.showToast(mContext, s);
            }
        }, mAccount, mPwd, mRandom, -1);
    }

    //注册设置密码
    private void registerSetPwd()
    {
        showDialog();
        new RegisterBiz().setAccount(new ICallback<AuthModel>() {
            @Override
            public void onSuccess(AuthModel authModel, int i) {
                hideDialog();
                PromptUtil.showToast(mContext, getString(R.string.congradulations_on_register));
                // Fetches the user with empty callbacks and does not wait for it. The start below
                // runs at once, whatever the fetch returns.
                new UserBiz().get(new ICallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel userModel, int i) {

                    }

                    @Override
                    public void onFailure(int i, String s, int i2) {

                    }
                }, -1);
                SetPwdActivity.this.startActivity(DevMainAty.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            @Override
            public void onFailure(int i, String s, int i2) {
                hideDialog();
                PromptUtil.showToast(mContext, s);
            }
        }, mAccount, mPwd, mRandom, -1);
    }

    //检查密码格式
    private boolean checkPwdFormat(String pwd)
    {
        // An empty or null password shows the enter-password toast. Otherwise the whole string
        // must be 6 to 20 ASCII letters or digits: 'abc12' (5 chars) or 'abc_123' fails with the
        // format toast, while 'abc123' passes.
        boolean flag = false;
        if (TextUtils.isEmpty(pwd))
        {
            PromptUtil.showToast(mContext, R.string.please_enter_your_password);
        }
        else if (!pwd.matches("[a-zA-Z0-9]{6,20}"))
        {
            PromptUtil.showToast(mContext, R.string.password_format_error);
        }
        else
        {
            flag = true;
        }
        return flag;
    }

    /**
     * <p/>
     * 绑定View事件
     */
    private void bindView()
    {
        mEyeCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                // setInputType can move the caret, so the position read here is put back after the
                // switch. Without this, toggling visibility could jump the cursor.
                mCurrentCursorIndex = mSetPasswordEt.getSelectionStart();
                if (isChecked)
                {
                    mSetPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else
                {
                    mSetPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mSetPasswordEt.setSelection(mCurrentCursorIndex);
            }
        });
    }

    /**
     * <p/>
     * 初始化TopBar
     */
    private void initTopBar()
    {
        mCommonTopBar.setTitle(getString(R.string.set_password));
    }

}
