/*
 * Sends a request as a multipart upload: submit copies each entry of the sorted parameter map into
 * the multipart parameters as text fields, then queues a MultipartGsonRequest with the base
 * class's listeners, Gson type and id.
 */
package com.calsalio.clife.network;

import com.android.volley.Response;
import com.android.volley.toolbox.manager.MultipartGsonRequest;
import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.android.volley.toolbox.manager.RequestManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * multipart 上传请求，公共参数作为文本参数一起上传
 */
public class MultipartNetwork<T> extends BaseNetwork<T> {

    /**
     * The caller's object, not a copy; each submit writes the map's entries into it.
     */
    private MultipartRequestParams mMultipartParams;

    public MultipartNetwork(MultipartRequestParams params) {
        mMultipartParams = params;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void submit(String url, TreeMap<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            mMultipartParams.put(entry.getKey(), entry.getValue());
        }
        // 直接构造请求以带上 id
        RequestManager.getRequestQueue().add(new MultipartGsonRequest<T>(mMultipartParams, url,
                (Response.Listener<T>) mListener, mErrorListener, mType, mId));
    }
}
