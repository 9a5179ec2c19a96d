/*
 * Code-entry step shared by registration, password recovery and account change. It shows where the
 * code was sent, runs a 120-second countdown that keeps the resend label disabled, and checks the
 * typed code with the register or password service chosen by the source value from the extras. A
 * successful check with a non-empty result opens SetPwdActivity with the source, the account and
 * that result as random, and SetPwdActivity sends these back with the new password. The source
 * constants are the values both screens switch on.
 */
package com.calsalio.linnei.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.clife.business.biz.user.PasswordBiz;
import com.calsalio.clife.business.biz.user.RegisterBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.CommonLoadingDialog;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.AutoFocusBaseActivity;

/**
 * 验证码界面
 */
public class VerifyActivity extends AutoFocusBaseActivity
{
    @InjectView(R.id.topbar_verify)
    CommonTopBar mCommonTopBar;

    @InjectView(R.id.tv_verify_code_resend)
    TextView mResendTv;
    @InjectView(R.id.tv_verify_code_has_send)
    TextView mCodeSendStateTv;
    @InjectView(R.id.et_verify_code)
    DefaultEditText mVerifyCodeEt;

    /**
     * Created once in initEvent and cancelled in onDestroy. Its ticks and its finish drive the
     * resend label.
     */
    private TimeCountDown mTimeCountDown;

    private Intent mIntent;
    private Bundle mBundle;
    //上一个activity传递过来的区分
    private int mSource;

    //验证码
    private String mVerifyCode;
    //注册账号
    private String mAccount;

    //手机号码注册
    public static final int FROM_REG_BY_MOBILE = 1;

    //邮箱注册
    public static final int FROM_REG_BY_EMAIL = 2;

    //手机号码找回密码
    public static final int FROM_FIND_BY_MOBILE = 3;

    //邮箱找回密码
    public static final int FROM_FIND_BY_EMAIL = 4;

    //手机号码换绑
    public static final int FROM_CHANGE_MOBILE = 5;

    //邮箱换绑
    public static final int FROM_CHANGE_EMAIL = 6;

    /**
     * Shared by both code checks. It is shown before each request and dismissed in both callbacks.
     */
    private CommonLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_main);
        initParams();
        initView();
        initEvent();
    }

    @OnClick({R.id.tv_verify_code_resend, R.id.bt_verify_next_step})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify_code_resend:
                getVerifyCode(mSource);
                // Resend can only be clicked after the countdown has finished and re-enabled the
                // label. Restarting the timer disables the label again for another 120 seconds.
                mTimeCountDown.start();
                break;
            case R.id.bt_verify_next_step:
                if (checkInputFormat()) {
                    // The two source groups do not overlap, so at most one check runs. A source
                    // outside 1 to 6 passes the format check but sends nothing.
                    if (mSource == FROM_REG_BY_MOBILE || mSource == FROM_REG_BY_EMAIL)
                    {
                        checkRegisterVerifyCode();
                    }
                    if (mSource == FROM_FIND_BY_MOBILE || mSource == FROM_FIND_BY_EMAIL || mSource == FROM_CHANGE_EMAIL || mSource == FROM_CHANGE_MOBILE)
                    {
                        checkFindPwdVerifyCode();
                    }
                }
                break;
            default:
                break;
        }
    }

    //初始化参数
    private void initParams()
    {
        mLoadingDialog = new CommonLoadingDialog(mContext);
        mIntent = getIntent();
        if (mIntent != null)
        {
            mBundle = mIntent.getExtras();
            // getInt gives 0 when source is absent, and 0 matches no constant. In that case no
            // send-state text is set and no request is made.
            mSource = mBundle.getInt("source");
            mAccount = mBundle.getString("account");
        }
    }

    @Override
    protected void onDestroy()
    {
        // Stops further ticks so onTick and onFinish no longer update the label once the screen is
        // gone.
        mTimeCountDown.cancel();//离开界面时停止倒计时
        super.onDestroy();
    }

    //初始化事件
    private void initEvent()
    {
        if (mTimeCountDown == null)
        {
            // 120000 ms total at 1000 ms steps: about 120 ticks, then onFinish.
            mTimeCountDown = new TimeCountDown(120000, 1000);
        }
        //开始倒计时
        mTimeCountDown.start();
    }

    //初始化标题栏
    private void initView()
    {
        mCommonTopBar.setUpNavigateMode();
        mCommonTopBar.setTitle(R.string.input_verify_code);
        // Sources 1, 3 and 5 name the phone, and 2, 4 and 6 name the mailbox. The text shows the
        // account passed in.
        if (mSource == FROM_REG_BY_MOBILE || mSource == FROM_FIND_BY_MOBILE || mSource == FROM_CHANGE_MOBILE)
        {
            mCodeSendStateTv.setText("验证码已发送至您的手机(" + mAccount + ")");
        }
        if (mSource == FROM_REG_BY_EMAIL || mSource == FROM_FIND_BY_EMAIL || mSource == FROM_CHANGE_EMAIL)
        {
            mCodeSendStateTv.setText("验证码已发送至您的邮箱(" + mAccount + ")");
        }
    }

    //获取验证码
    private void getVerifyCode(int source)
    {
        // Same grouping as the check in onClick. Registration sources request a code from
        // RegisterBiz, the other four from PasswordBiz.
        switch (source)
        {
            case FROM_REG_BY_MOBILE:
            case FROM_REG_BY_EMAIL:
                getRegisterVerifyCode();
                break;
            case FROM_FIND_BY_MOBILE:
            case FROM_FIND_BY_EMAIL:
            case FROM_CHANGE_EMAIL:
            case FROM_CHANGE_MOBILE:
                getFindPwdVeryCode();
                break;
        }
    }

    //获取找回密码的验证码
    private void getFindPwdVeryCode()
    {
        new PasswordBiz().getVeriCode(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int i) {
                PromptUtil.showToast(mContext, "验证码已发送");
            }

            @Override
            public void onFailure(int errorNo, String s, int i) {
                // An empty or null server message is replaced by the generic send-failure string.
                PromptUtil.showToast(mContext, TextUtils.isEmpty(s) ? getResources().getString(R.string.verycode_send_failure) : s);
            }
        }, mAccount, -1);
    }

    //校验找回密码验证码
    private void checkFindPwdVerifyCode()
    {
        mLoadingDialog.setText(mResources.getString(R.string.is_verifying_code));
        mLoadingDialog.show();
        new PasswordBiz().checkVeriCode(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int i) {
                PromptUtil.showToast(mContext, R.string.operate_success);
                mLoadingDialog.dismiss();
                // An empty result still shows the success toast but opens nothing, so the user
                // stays on this screen.
                if (!TextUtils.isEmpty(s)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", mSource);
                    bundle.putString("random", s);
                    bundle.putString("account", mAccount);
                    VerifyActivity.this.startActivity(SetPwdActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(int errorNo, String s, int i) {
                mLoadingDialog.dismiss();
                PromptUtil.showToast(mContext, s);
            }
        }, mAccount, mVerifyCode, -1);
    }

    /**
     * <p/>
     * 获取注册验证码
     */
    private void getRegisterVerifyCode()
    {
        new RegisterBiz().getVeriCode(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int i) {
                PromptUtil.showToast(mContext, "验证码已发送");
            }

            @Override
            public void onFailure(int i, String s, int i2) {
                PromptUtil.showToast(mContext, TextUtils.isEmpty(s) ? getResources().getString(R.string.verycode_send_failure) : s);
            }
        }, mAccount, -1);
    }

    /**
     * 注册验证码比对
     */
    private void checkRegisterVerifyCode()
    {
        mLoadingDialog.setText(mResources.getString(R.string.is_verifying_code));
        mLoadingDialog.show();

        new RegisterBiz().checkVeriCode(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int i) {
                PromptUtil.showToast(mContext, R.string.operate_success);
                mLoadingDialog.dismiss();
                if (!TextUtils.isEmpty(s)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", mSource);
                    bundle.putString("random", s);
                    bundle.putString("account", mAccount);
                    VerifyActivity.this.startActivity(SetPwdActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(int i, String s, int i2) {
                mLoadingDialog.dismiss();
                // A null message becomes an empty toast here, unlike the send callbacks, which
                // fall back to a resource string.
                PromptUtil.showToast(mContext, (s == null) ? "" : s);
            }
        }, mAccount, mVerifyCode, -1);
    }

    //校验输入框格式
    private boolean checkInputFormat()
    {
        boolean flag = false;
        // Stores the typed code in mVerifyCode, which both check methods send, so this must run
        // before them. Only emptiness is checked, not length or characters.
        mVerifyCode = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(mVerifyCode))
        {
            PromptUtil.showToast(mContext, R.string.please_input_verify_code);
        }
        else
        {
            flag = true;
        }
        return flag;
    }

    // 倒计时
    class TimeCountDown extends CountDownTimer {
        public TimeCountDown(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            // Re-enables the label so the next tap can request a new code.
            mResendTv.setEnabled(true);
            mResendTv.setText("重新发送");
            mResendTv.setTextColor(mContext.getResources().getColor(R.color.textcolor_blue));
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            mResendTv.setEnabled(false);
            // Integer division floors the remaining time: with 119,500 ms left the label shows
            // 119秒.
            mResendTv.setText((millisUntilFinished / 1000) + "秒");
            mResendTv.setTextColor(getResources().getColor(R.color.textColor_defalut));
        }
    }
}
