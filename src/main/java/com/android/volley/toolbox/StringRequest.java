/*
 * Returns the response decoded as UTF-8 text and delivers it with the request id unless the
 * listener is null. Parameter and method handling come from Request.
 */
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

/**
 * 返回原始字符串的请求（本实现不做响应缓存，isCache 不起作用）
 */
public class StringRequest extends Request<String> {

    private final Response.Listener<String> mListener;

    public StringRequest(int method, Map<String, String> headers, Map<String, String> params, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener,
                         Boolean isCache, int id) {
        super(method, headers, params, url, errorListener, id);
        mListener = listener;
    }

    @Override
    protected String parseResponse(byte[] data) throws Exception {
        // Runs on the pool thread; an empty response body yields an empty string.
        return new String(data, "UTF-8");
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response, getId());
        }
    }
}
