/*
 * Sends cloud API requests. commit checks the Volley queue and connectivity, then picks the URL.
 * For relative paths it calls buildParams, which merges the caller's map with appId, accessToken,
 * timestamp and an optional sign. submit then hands everything to a new BaseApi together with the
 * listeners and mId. The m-prefixed fields must be set before commit, and every commit re-reads
 * them.
 */
package com.calsalio.clife.network;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.manager.RequestManager;
import com.android.volley.toolbox.manager.api.BaseApi;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.constant.Urls;
import com.calsalio.common.utils.NetworkUtils;
import com.calsalio.common.utils.SecurityUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * 云端接口请求：补上公共参数(appId、accessToken、timestamp、sign)，结果用 Gson 解析成 type
 */
public class BaseNetwork<T> {

    protected Response.Listener<?> mListener;
    protected Response.ErrorListener mErrorListener;
    protected TreeMap<String, String> mParams;
    protected Type mType;
    protected String mUrl;
    protected int mMethod = Request.Method.POST;
    /**
     * Stays -1 unless set; the errors that commit raises itself use -3 or -2 instead.
     */
    protected int mId = -1;
    protected boolean mHttps;
    protected boolean mSign;
    protected boolean mNoAccessToken;
    protected boolean mNoTimestamp;

    /** 发出请求，可重复调用（重发） */
    public void commit() {
        // The local checks run first. On failure the error listener is called at once with id -3
        // (no queue) or -2 (no network), and nothing is sent.
        if (RequestManager.getRequestQueue() == null) {
            onError("RequestQueue未初始化", -3);
        } else if (!NetworkUtils.isNetworkAvailable(AppContext.getInstance().getApplication())) {
            onError("网络不可用", -2);
        } else if (mUrl.startsWith("http")) {
            // 第三方完整地址，原样请求，不带 clife 公共参数
            submit(mUrl, mParams == null ? new TreeMap<String, String>() : new TreeMap<String, String>(mParams));
        } else {
            // The base ends in "/", so an mUrl of "user/info" becomes HTTPS_BASE + "user/info"; a
            // leading "/" in mUrl would double the slash.
            submit((mHttps ? Urls.HTTPS_BASE : Urls.HTTP_BASE) + mUrl, buildParams());
        }
    }

    protected void submit(String url, TreeMap<String, String> params) {
        new BaseApi(params, url, mType).submit(mMethod, null, mListener, mErrorListener, mId);
    }

    private void onError(String msg, int id) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(new VolleyError(msg), id);
        }
    }

    /** 复制调用者的参数（调用者可能复用同一个 map），再加公共参数 */
    protected TreeMap<String, String> buildParams() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        if (mParams != null) {
            params.putAll(mParams);
            // Removes every entry whose value is null, on the copy only, so those keys are neither
            // sent nor signed.
            params.values().removeAll(Collections.singleton(null));
        }
        params.put("appId", AppContext.getAppId());
        if (!mNoAccessToken) {
            params.put("accessToken", TokenFactory.getInstance().getAuthModel().getAccessToken());
        }
        if (!mNoTimestamp) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        if (mSign) {
            // Added last so the signature covers everything else. For example, {deviceId=7} signs
            // "accessToken=K&appId=A&deviceId=7&timestamp=T&" followed by the secret.
            params.put("sign", sign(params));
        }
        return params;
    }

    /**
     * 签名：参数按名排序拼成 "k1=v1&k2=v2&...&"，末尾接 appSecret，取 MD5（32位小写十六进制）
     */
    private static String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return SecurityUtils.string2MD5(sb.append(AppContext.getAppSecret()).toString());
    }
}
