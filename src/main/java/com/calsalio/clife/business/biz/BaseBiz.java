/*
 * Base class for the business classes, holding an optional deal set through setDealBiz plus static
 * login helpers. isLogin reads the auth model kept by TokenFactory. logout uses isLogin to decide
 * whether to request a push unbind and clear the local auth model and user. It returns the user
 * read before anything is cleared.
 */
package com.calsalio.clife.business.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.push.BaiduPushBiz;
import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;

public class BaseBiz {
    protected BaseDeal<?> dealBiz;

    public void setDealBiz(BaseDeal<?> dealBiz) {
        this.dealBiz = dealBiz;
    }


    /**
     * 用户是否已经登陆
     *
     * @return true=已经登录;false=未登录
     */
    public static boolean isLogin() {
        // Logged in means an auth model is present and its access token is not empty.
        return TokenFactory.getInstance().getAuthModel() != null && !TokenFactory.getInstance().getAuthModel().getAccessToken().isEmpty();
    }

    /**
     * 用户注销
     *
     * @return 注销前的用户信息
     */
    public static UserModel logout() {

        // The push deviceId and channelId are read from the private "baidupush" preferences;
        // either one is an empty string if it was never saved.
        SharedPreferences sp = AppContext.getInstance().getApplication().getSharedPreferences("baidupush", Context.MODE_PRIVATE);
        // Read before clearing so the caller gets the user as it was before logout; when not
        // logged in nothing is cleared and the current user is returned as is.
        UserModel userModel = UserFactory.getInstance().getUserModel();
        if(isLogin()){
            // The unbind outcome is only logged. The local auth model and user are cleared right
            // after the unbind call returns, whatever its result.
            BaiduPushBiz biz = new BaiduPushBiz();
            //百度推送解绑
            biz.unbind(new ICallback<String>() {
                @Override
                public void onSuccess(String model, int requestId) {
                    LogUtils.d("百度推送解绑成功");
                }
                @Override
                public void onFailure(int code, String msg, int requestId) {
                    LogUtils.d("百度解绑失败"+code+msg);
                }
            },sp.getString("deviceId", ""), sp.getString("channelId", ""), -1);
            //注销本地用户信息
            TokenFactory.getInstance().setAuthModel(null);
            UserFactory.getInstance().clearUser();
        }
        return userModel;

    }
}
