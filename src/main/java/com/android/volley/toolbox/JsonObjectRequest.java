/*
 * Sends a JSON object as the request body and parses the UTF-8 response text into a JSONObject.
 * The result goes to the listener with the request id.
 */
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * 以 JSON 为请求体、返回 JSONObject 的请求（本实现不做响应缓存，isCache 不起作用）
 */
public class JsonObjectRequest extends Request<JSONObject> {

    private final Response.Listener<JSONObject> mListener;
    private final JSONObject mJsonBody;

    public JsonObjectRequest(int method, Map<String, String> headers, JSONObject jsonBody, String url,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                             Boolean isCache, int id) {
        // No form params are passed, so a GET URL gets no query and the getBody override below
        // replaces the base form body.
        super(method, headers, null, url, errorListener, id);
        mListener = listener;
        mJsonBody = jsonBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public byte[] getBody() throws java.io.IOException {
        // A null body makes RequestQueue skip writing output and the JSON content type.
        return mJsonBody == null ? null : mJsonBody.toString().getBytes("UTF-8");
    }

    @Override
    protected JSONObject parseResponse(byte[] data) throws Exception {
        return new JSONObject(new String(data, "UTF-8"));
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (mListener != null) {
            mListener.onResponse(response, getId());
        }
    }
}
