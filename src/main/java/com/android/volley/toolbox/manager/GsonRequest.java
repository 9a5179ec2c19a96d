/*
 * Decodes the response as UTF-8 and converts it with Gson into the given Type. The result goes to
 * the listener with the request id.
 */
package com.android.volley.toolbox.manager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 用 Gson 把返回的 JSON 解析成 type 类型的请求（本实现不做响应缓存，isCache 不起作用）
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * One Gson instance is shared by every request.
     */
    private static final Gson mGson = new Gson();
    private final Response.Listener<T> mListener;
    private final Type mType;

    public GsonRequest(int method, Map<String, String> headers, Map<String, String> params, String url,
                       Response.Listener<T> listener, Response.ErrorListener errorListener,
                       Boolean isCache, Type type, int id) {
        super(method, headers, params, url, errorListener, id);
        mListener = listener;
        mType = type;
    }

    @Override
    protected T parseResponse(byte[] data) throws Exception {
        // A conversion error thrown here reaches the ErrorListener wrapped in a VolleyError.
        return mGson.fromJson(new String(data, "UTF-8"), mType);
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response, getId());
        }
    }
}
