/*
 * Password-change variant of FindPwdActivity that asks for a phone number. It sends the
 * change-mobile source code to the verify step and links to the email variant.
 */
package com.calsalio.linnei.ui.activity.login;

import android.text.InputType;
import android.text.TextUtils;

import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.linnei.R;

public class ChangePwdByPhoneAty extends FindPwdActivity {
    @Override
    protected void initView() {
        mCommonTopBar.setTitle(R.string.change_password);
        mCommonTopBar.setUpNavigateMode();
        mRegisterWayTv.setText(R.string.change_pwd_by_email);
        mInputEt.setHint(R.string.please_input_phone);
        mPrefTv.setText(getString(R.string.phone_china));
        mInputEt.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected int setSource() {
        // VerifyActivity receives this value as "source" in the bundle built by getFindVerifyCode.
        return VerifyActivity.FROM_CHANGE_MOBILE;
    }

    @Override
    protected boolean checkAccount(String account) {
        boolean checkRet = false;

        if (TextUtils.isEmpty(account)) {
            PromptUtil.showToast(mContext, R.string.common_tell_null);
        } else {
            if (!account.matches("^1[34578][0-9]\\d{8}$")) {
                PromptUtil.showToast(mContext, R.string.common_tell_format_wrong);
            } else {
                checkRet = true;
            }
        }
        return checkRet;
    }

    @Override
    protected void startActivity() {
        // Opens the email-based change screen when the alternate-method link is tapped.
        startActivity(ChangePwdByEmailAty.class);
    }
}
