/*
 * Runs account registration as three requests. getVeriCode and checkVeriCode both force GET.
 * setAccount uses the builder's default method, adds setSign(), and is the one call parsed as
 * RetModel<AuthModel> rather than RetModel<String>. Every call chains setNoAccessToken() and
 * setHttps(). The parameter names and flags follow the reset flow in PasswordApi; they differ in
 * URLs and in setAccount's response type.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class RegisterApi {
    //获取验证码
    public static void getVeriCode(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);

        // setMethod comes after setId in this chain, unlike most methods, but commit() still stays
        // last.
        new NetworkBuilder(new BaseNetwork()).setParams(params).setListener(listener)
                .setErrorListener(errorListener)
                .setType(type).setUrl("v1/account/register/getVeriCode")
                .setId(id).setMethod(Request.Method.GET).setNoAccessToken().setHttps().commit();
    }

    /**
     * 验证码验证
     *
     * @param listener
     * @param errorListener
     * @param account
     * @param code
     * @param id
     */
    public static void checkVeriCode(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, String code, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);
        // account and code are both put without checks, so a null for either is still stored in
        // the map.
        params.put("code", code);

        new NetworkBuilder(new BaseNetwork()).setParams(params).setListener(listener)
                .setErrorListener(errorListener)
                .setType(type).setUrl("v1/account/register/checkVeriCode")
                .setMethod(Request.Method.GET)
                .setId(id).setNoAccessToken().setHttps().commit();
    }

    /**
     * This is the final registration step. Its reply carries an AuthModel, the same payload type
     * that LoginApi.login parses.
     */
    public static void setAccount(Response.Listener<?> listener, Response.ErrorListener errorListener, String account, String password, String random, int id) {
        final Type type = new TypeToken<RetModel<AuthModel>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);
        params.put("password", password);
        // random is sent unchanged alongside account and password, as in PasswordApi.setPassword.
        params.put("random", random);
        new NetworkBuilder(new BaseNetwork()).setParams(params).setListener(listener)
                .setErrorListener(errorListener)
                .setType(type).setUrl("v1/account/register/setAccount")
                .setId(id).setNoAccessToken().setSign().setHttps().commit();
    }
}
