/*
 * Request whose result is the raw response string: submit hands the params, url, method, listeners
 * and id to StringApi, with no Gson type.
 */
package com.calsalio.clife.network;

import com.android.volley.Response;
import com.android.volley.toolbox.manager.api.StringApi;

import java.util.TreeMap;

/**
 * 返回原始字符串的请求，不做 Gson 解析
 */
public class StringNetwork extends BaseNetwork<String> {

    @Override
    @SuppressWarnings("unchecked")
    protected void submit(String url, TreeMap<String, String> params) {
        new StringApi(params, url).submit(mMethod, null, (Response.Listener<String>) mListener, mErrorListener, mId);
    }
}
