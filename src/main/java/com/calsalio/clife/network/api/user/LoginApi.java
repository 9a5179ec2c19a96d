/*
 * Issues the two requests whose replies are parsed as RetModel<AuthModel>: login and token
 * refresh. Both chain setNoAccessToken() and setHttps(). login is also signed and uses the
 * builder's default method, while refresh forces GET. refresh reads the refresh token from the
 * TokenFactory singleton, so TokenFactory must already hold an AuthModel when it runs.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class LoginApi {
    /**
     * 登录接口
     *
     * @param listener
     * @param errorListener
     * @param account       用户名
     * @param password      密码
     * @param id            获取请求的标志
     */
    public static void login(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, String password, int id) {
        // AuthModel is the payload type for both methods, so a refresh reply parses into the same
        // shape as a login reply.
        final Type type = new TypeToken<RetModel<AuthModel>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // The password is put exactly as passed in; this method does not transform it.
        params.put("account", account);
        params.put("password", password);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/account/login")
                .setId(id).setSign().setNoAccessToken().setHttps().commit();
    }

    /**
     * 刷新access Token
     */
    public static void refresh(Response.Listener<?> listener, Response.ErrorListener errorListener, int id) {
        final Type type = new TypeToken<RetModel<AuthModel>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // getRefreshToken is called directly on the result of getAuthModel(), so a null AuthModel
        // would throw NullPointerException here, before any request is built.
        params.put("refreshToken", TokenFactory.getInstance().getAuthModel().getRefreshToken());
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/account/token/refresh")
                .setMethod(Request.Method.GET)
                .setId(id).setNoAccessToken().setHttps().commit();
    }


}
