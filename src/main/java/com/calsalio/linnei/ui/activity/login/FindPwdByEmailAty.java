package com.calsalio.linnei.ui.activity.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.calsalio.common.utils.StringUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.linnei.R;

public class FindPwdByEmailAty extends FindPwdActivity {

    @Override
    protected void initView() {
        mCommonTopBar.setTitle(getString(R.string.find_password));
        mCommonTopBar.setUpNavigateMode();
        mRegisterWayTv.setText(R.string.find_by_phone);
        mInputEt.setHint(R.string.please_input_email);
        mPrefTv.setVisibility(View.GONE);
        mInputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    protected int setSource() {
        return VerifyActivity.FROM_FIND_BY_EMAIL;
    }

    @Override
    protected boolean checkAccount(String account) {
        boolean checkRet = false;

        if (TextUtils.isEmpty(account)) {
            PromptUtil.showToast(mContext, R.string.common_email_null);
        } else if (!StringUtils.isEmail(account)) {
            PromptUtil.showToast(mContext, R.string.common_email_format_wrong);
        } else {
            checkRet = true;
        }
        return checkRet;
    }

    @Override
    protected void startActivity() {
        startActivity(FindPwdByPhoneAty.class);
    }
}
