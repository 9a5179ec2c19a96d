/*
 * Uploads MultipartRequestParams as a multipart/form-data POST and parses the reply through
 * GsonRequest. No headers or form params are sent.
 */
package com.android.volley.toolbox.manager;

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * multipart/form-data 上传请求，返回用 Gson 解析
 */
public class MultipartGsonRequest<T> extends GsonRequest<T> {

    /**
     * Computed once at class load, so all instances share one boundary, and the content type and
     * the body always use the same value.
     */
    private static final String BOUNDARY = "----clife" + System.currentTimeMillis();
    private final MultipartRequestParams mParams;

    public MultipartGsonRequest(MultipartRequestParams params, String url, Response.Listener<T> listener,
                                Response.ErrorListener errorListener, Type type) {
        // Requests created without an id report -1 to their callbacks.
        this(params, url, listener, errorListener, type, -1);
    }

    public MultipartGsonRequest(MultipartRequestParams params, String url, Response.Listener<T> listener,
                                Response.ErrorListener errorListener, Type type, int id) {
        super(Request.Method.POST, null, null, url, listener, errorListener, false, type, id);
        mParams = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws IOException {
        return mParams.getBody(BOUNDARY);
    }
}
