/*
 * Requests for third-party login: checking whether a third-party id is logging in for the first
 * time, logging in with profile data, linking to a CLife account, and unbinding. Each method wraps
 * the callback in a plain BaseDeal and forwards its listeners to ThirdLoginApi. Unlike the other
 * user classes, this one does not extend BaseBiz.
 */
package com.calsalio.clife.business.biz.user;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.ThirdFirstLoginModel;
import com.calsalio.clife.network.api.user.ThirdLoginApi;
import com.calsalio.common.callback.ICallback;

public class ThirdLoginBiz {


    /**
     * The Biz method is named queryIsFirstLogin but calls ThirdLoginApi.queryThirdIsFirstLogin,
     * passing thirdId then thirdType.
     */
    public void queryIsFirstLogin(ICallback<ThirdFirstLoginModel> callback, String thirdId, String thirdType,
                                  int reqId) {
        BaseDeal<ThirdFirstLoginModel> deal = new BaseDeal<>(callback);
        ThirdLoginApi.queryThirdIsFirstLogin(deal.getmListener(), deal.getmErrorListener(), thirdId, thirdType, reqId);
    }


    /**
     * All eleven profile strings are forwarded positionally in declared order, so the parameter
     * order here must match ThirdLoginApi exactly. Unlike LoginBiz, this uses a plain BaseDeal for
     * the AuthModel result.
     */
    public void thirdLogin(ICallback<AuthModel> callback, String thirdId, String thirdType, String sync,
                           String userName, String avatar, String sex, String birthday,
                           String weight, String height, String city, int reqId) {
        BaseDeal<AuthModel> deal = new BaseDeal<>(callback);
        ThirdLoginApi.thirdLogin(deal.getmListener(), deal.getmErrorListener(), thirdId, thirdType, sync,
                userName, avatar, sex, birthday, weight, height, city, reqId);
    }


    /**
     * Has no reqId parameter. The account and password are forwarded exactly as received.
     */
    public void relateCLifeAccount(ICallback<String> callback, String thirdId, String type,
                                   String account, String password) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        ThirdLoginApi.relateCLifeAccount(deal.getmListener(), deal.getmErrorListener(), thirdId, type, account, password);
    }


    /**
     * Unbinding is keyed only by type; no third-party id is sent.
     */
    public void thirdunBind(ICallback<String> callback, String type, int reqId) {
        BaseDeal<String> deal = new BaseDeal<>(callback);
        ThirdLoginApi.thirdunBind(deal.getmListener(), deal.getmErrorListener(), type, reqId);
    }
}
