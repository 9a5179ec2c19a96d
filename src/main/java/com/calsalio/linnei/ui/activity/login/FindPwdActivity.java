/*
 * Template screen for finding or changing a password, built on the registration layout with the
 * protocol area hidden. Subclasses fill in the title and input setup, the account check, the
 * source code and the alternate screen. The next-step button requires the checkbox to be ticked
 * and the account check to pass. It then requests a verification code through PasswordBiz, and on
 * success opens VerifyActivity with the source and account. The email link hands navigation to the
 * subclass.
 */
package com.calsalio.linnei.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.clife.business.biz.user.PasswordBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.ui.activity.user.UserProtocalAty;

public abstract class FindPwdActivity extends BaseActivity {

    @InjectView(R.id.tv_district)
    TextView mPrefTv;
    @InjectView(R.id.topbar_register)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.tv_register_by_email)
    TextView mRegisterWayTv;
    @InjectView(R.id.ck_is_read_protocol)
    CheckBox mCheckBox;
    @InjectView(R.id.et_input_phone)
    DefaultEditText mInputEt;
    @InjectView(R.id.ll_about_protocol)
    LinearLayout mProtocolLayout;

    private String mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The protocol area is hidden because this reuses the registration layout.
        mProtocolLayout.setVisibility(View.GONE);
        // initView runs after the layout is set, so subclasses can use the bound views in it.
        initView();
    }

    @OnClick({R.id.tv_user_protocol, R.id.bt_register_next_step, R.id.tv_register_by_email})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_protocol:
                startActivity(UserProtocalAty.class);
                break;
            case R.id.bt_register_next_step:
                checkText();
                break;
            case R.id.tv_register_by_email:
                startActivity();
                break;
        }
    }

    /**
     * The checkbox test comes first, so an unticked box shows its toast without checking the
     * account. A failed checkAccount shows its own toast and stops here.
     */
    private void checkText() {
        mAccount = mInputEt.getText().toString();
        if (!mCheckBox.isChecked()) {
            PromptUtil.showToast(mContext, R.string.common_agree);
        } else if (checkAccount(mAccount)) {
            getFindVerifyCode(setSource());
        }
    }

    /**
     * The success callback reads mAccount when it runs, so it sends the value stored by the most
     * recent checkText. Any non-empty server message is shown before moving on to the verify
     * screen.
     */
    private void getFindVerifyCode(final int source) {
        showDialog();
        new PasswordBiz().getVeriCode(new ICallback<String>() {
            @Override
            public void onSuccess(String msg, int t) {
                hideDialog();
                if (!TextUtils.isEmpty(msg)) {
                    PromptUtil.showToast(mContext, msg);
                }
                //跳转到验证页面
                Bundle bundle = new Bundle();
                bundle.putInt("source", source);
                bundle.putString("account", mAccount);
                startActivity(VerifyActivity.class, bundle);
            }

            @Override
            public void onFailure(int code, String errorMsg, int id) {
                hideDialog();
                PromptUtil.showToast(mContext, errorMsg);
            }
        }, mAccount, -1);
    }

    /**
     * Returns the code passed to VerifyActivity as "source".
     */
    protected abstract int setSource();

    protected abstract void startActivity();

    /**
     * Must show its own error toast and return false for input that should not be sent.
     */
    protected abstract boolean checkAccount(String account);

    protected abstract void initView();

}
