/*
 * Drives password recovery and change: request a code, check it, then set a new password, or
 * update the password directly. Each method wraps the callback in a BaseDeal for PasswordApi.
 * Every password is passed through SecurityUtils.encrypt first.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.network.api.user.PasswordApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.SecurityUtils;

public class PasswordBiz extends BaseBiz {


    /**
     * Step one of recovery: asks PasswordApi to issue a code for the account.
     */
    public void getVeriCode(ICallback<String> callback, String account, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        PasswordApi.getVeriCode(deal.getmListener(), deal.getmErrorListener(), account, reqId);
    }


    /**
     * Checks the code on its own before setPassword sends it again with the new password.
     */
    public void checkVeriCode(ICallback<String> callback, String account, String code, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        PasswordApi.checkVeriCode(deal.getmListener(), deal.getmErrorListener(), account, code, reqId);
    }


    /**
     * Only the password is encrypted; the account and code travel as given.
     */
    public void setPassword(ICallback<String> callback, String account, String password, String code, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        PasswordApi.setPassword(deal.getmListener(), deal.getmErrorListener(),
                account, SecurityUtils.encrypt(password), code, reqId);
    }

    /**
     * Has no reqId parameter, so callers cannot tell its response apart by request id. Both old
     * and new passwords are encrypted independently.
     */
    public void updatePassword(ICallback<String> callback, String oldPassword,String newPassword) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        PasswordApi.update(deal.getmListener(), deal.getmErrorListener(),
                SecurityUtils.encrypt(oldPassword), SecurityUtils.encrypt(newPassword));
    }

}
