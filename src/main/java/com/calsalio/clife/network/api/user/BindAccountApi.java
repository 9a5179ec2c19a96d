/*
 * Builds the three requests for binding an account: checking the current password, requesting a
 * verification code for an account, and submitting that account with the code. Each method
 * captures the RetModel<String> response type, puts its inputs in a TreeMap and commits through
 * NetworkBuilder with setHttps(). None of them calls setMethod, so the builder's default method
 * applies. checkPassword and setAccount also call setSign(), while getVeriCode does not.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class BindAccountApi {
    //检查密码正确性
    public static void checkPassword(Response.Listener<?> listener, Response.ErrorListener errorListener, String password, int id) {
        // The anonymous TypeToken subclass keeps the full generic type RetModel<String> at
        // runtime, which a plain class literal would lose to erasure.
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("password", password);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/account/bind/checkPassword")
                .setId(id).setSign().setHttps().commit();
    }

    //获取验证码
    public static void getVeriCode(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);
        // Unlike the other two methods here, this chain omits setSign().
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/account/bind/getVeriCode")
                .setId(id).setHttps().commit();
    }

    //设置账号
    public static void setAccount(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, String code, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // Keys are stored sorted, so account comes before code in any iteration over params.
        params.put("account", account);
        params.put("code", code);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/account/bind/setAccount")
                .setId(id).setSign().setHttps().commit();
    }
}
