/*
 * Request layer for binding an account: checking the current password, requesting a code, then
 * setting the account. Each method wraps the callback and forwards the deal's listeners to
 * BindAccountApi. The password goes through SecurityUtils.encrypt before it is sent. setAccount
 * uses a BindSetAccountDeal subclass in place of the plain BaseDeal.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.BindSetAccountDeal;
import com.calsalio.clife.network.api.user.BindAccountApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.SecurityUtils;

public class BindAccountBiz extends BaseBiz {


    /**
     * Only the encrypted form of the password reaches BindAccountApi.
     */
    public void checkPassword(ICallback<String> callback,String password,int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        BindAccountApi.checkPassword(deal.getmListener(), deal.getmErrorListener(),
                SecurityUtils.encrypt(password), reqId);
    }


    /**
     * Requests a verification code for the account to be bound, to be sent back later through
     * setAccount.
     */
    public void getVeriCode(ICallback<String> callback, String account, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        BindAccountApi.getVeriCode(deal.getmListener(), deal.getmErrorListener(),
                account, reqId);
    }


    /**
     * BindSetAccountDeal replaces the plain BaseDeal here, so any extra success handling for
     * binding happens inside that subclass before the callback is reached.
     */
    public void setAccount(ICallback<String> callback, String account, String code, int reqId) {
        BaseDeal<String> deal = new BindSetAccountDeal(callback);
        BindAccountApi.setAccount(deal.getmListener(), deal.getmErrorListener(),
                account, code, reqId);
    }
}
