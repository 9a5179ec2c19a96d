/*
 * Covers both password reset and password change. Reset runs in three steps: getVeriCode requests
 * a code for an account, checkVeriCode sends that code back with the account, and setPassword
 * submits the new password together with a random value. All three reset steps chain
 * setNoAccessToken() and setHttps(). update instead omits setNoAccessToken(), signs the request
 * and takes no id argument.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * Description:PasswordApi <br>
 */
public class PasswordApi {
    //获取验证码
    public static void getVeriCode(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);

        // Both verification-code calls force GET and are not signed; setPassword below uses the
        // default method and adds setSign().
        new NetworkBuilder(new BaseNetwork()).setParams(params).setListener(listener)
                .setErrorListener(errorListener)
                .setType(type).setUrl("v1/account/password/getVeriCode")
                .setMethod(Request.Method.GET)
                .setId(id).setNoAccessToken().setHttps().commit();
    }

    //校验验证码
    public static void checkVeriCode(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, String code, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);
        // The code is sent together with the account it belongs to; a null for either is still put
        // into the map.
        params.put("code", code);

        new NetworkBuilder(new BaseNetwork()).setParams(params).setListener(listener)
                .setErrorListener(errorListener)
                .setType(type).setUrl("v1/account/password/checkVeriCode")
                .setMethod(Request.Method.GET)
                .setId(id).setNoAccessToken().setHttps().commit();
    }

    /**
     * 设置新的密码
     *
     * @param listener
     * @param errorListener
     * @param account       账号
     * @param password      密码
     * @param random        验证code
     * @param id
     */
    public static void setPassword(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, String password, String random, int id) {
        // Every method here expects only a String payload inside the RetModel wrapper.
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);
        params.put("password", password);
        // random is sent unchanged beside account and password; its Javadoc describes it as the
        // verification code.
        params.put("random", random);

        new NetworkBuilder(new BaseNetwork()).setParams(params).setListener(listener)
                .setErrorListener(errorListener)
                .setType(type).setUrl("v1/account/password/setPassword")
                .setId(id).setNoAccessToken().setSign().setHttps().commit();
    }


    /**
     * 更新密码
     *
     * @param listener
     * @param errorListener
     * @param oldPassword
     * @param password
     */
    public static void update(Response.Listener<?> listener, Response.ErrorListener errorListener, String oldPassword, String password) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // Both the old and the new password go into the map exactly as passed; this method does
        // not encode them.
        params.put("oldPassword", oldPassword);
        params.put("password", password);

        // update has no id parameter, so it passes -1 to setId; unlike the reset steps, it does
        // not call setNoAccessToken().
        new NetworkBuilder(new BaseNetwork()).setParams(params).setListener(listener)
                .setErrorListener(errorListener)
                .setType(type).setUrl("v1/account/password/update")
                .setId(-1).setSign().setHttps().commit();
    }
}
