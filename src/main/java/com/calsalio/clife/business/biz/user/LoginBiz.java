/*
 * Handles logging in by account and password, and refreshing the login. Each call uses its own
 * BaseDeal subclass: LoginDeal for login and AuthDeal for refresh, both yielding AuthModel. The
 * password is encrypted with the app secret from AppContext before LoginApi sees it.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.deal.AuthDeal;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.LoginDeal;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.network.api.user.LoginApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.SecurityUtils;

public class LoginBiz extends BaseBiz {


    /**
     * The secret is read from AppContext on every call, so the app context must be set up before
     * login is used.
     */
    public void login(ICallback<AuthModel> callback, String account, String password, int reqId) {
        BaseDeal<AuthModel> deal = new LoginDeal(callback);
        LoginApi.login(deal.getmListener(), deal.getmErrorListener(), account,
                SecurityUtils.encrypt4login(password, AppContext.getAppSecret()), reqId);
    }


    /**
     * Sends no credentials, only reqId; AuthDeal handles the returned AuthModel.
     */
    public void refresh(ICallback<AuthModel> callback, int reqId) {
        BaseDeal<AuthModel> deal = new AuthDeal(callback);
        LoginApi.refresh(deal.getmListener(), deal.getmErrorListener(), reqId);
    }
}
