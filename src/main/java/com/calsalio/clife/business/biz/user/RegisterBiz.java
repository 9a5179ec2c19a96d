/*
 * Registration flow: request a code for a phone number, check it, then create the account. The
 * first two steps use a plain BaseDeal with String results. setAccount uses RegisterDeal and
 * yields an AuthModel, with the password encrypted by SecurityUtils.encrypt before it goes to
 * RegisterApi.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.RegisterDeal;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.network.api.user.RegisterApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.SecurityUtils;

public class RegisterBiz extends BaseBiz {


    /**
     * The parameter is a phone number, while checkVeriCode and setAccount take an account string.
     */
    public void getVeriCode(ICallback<String> callback, String phone, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        RegisterApi.getVeriCode(deal.getmListener(), deal.getmErrorListener(), phone, reqId);
    }


    /**
     * Validates the code, which setAccount later sends again with the password.
     */
    public void checkVeriCode(ICallback<String> callback, String account, String code, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        RegisterApi.checkVeriCode(deal.getmListener(), deal.getmErrorListener(), account, code, reqId);
    }


    /**
     * Uses RegisterDeal rather than BaseDeal, so handling of the AuthModel on success lives in
     * that subclass.
     */
    public void setAccount(ICallback<AuthModel> callback, String account, String password, String code, int reqId) {
        BaseDeal<AuthModel> deal = new RegisterDeal(callback);
        RegisterApi.setAccount(deal.getmListener(), deal.getmErrorListener(),
                account, SecurityUtils.encrypt(password), code, reqId);
    }
}
