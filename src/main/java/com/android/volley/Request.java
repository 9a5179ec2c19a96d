/*
 * Base for HTTP requests run by RequestQueue. The constructor folds GET parameters into the URL
 * once, while POST parameters become a form-encoded body each time getBody is called. Subclasses
 * turn the response bytes into a result in parseResponse on a worker thread and hand it to their
 * listener in deliverResponse. Failures go through deliverError, and both paths carry the id given
 * at construction. The cancel flag is volatile because any thread may set it and it is read when
 * results are delivered.
 */
package com.android.volley;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 请求基类：GET 参数拼到 url 上，POST 参数按表单提交；结果带请求标志 id 回调
 */
public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Map<String, String> mHeaders;
    private final Map<String, String> mParams;
    private final Response.ErrorListener mErrorListener;
    // 请求标志，回调时原样带回
    private final int mId;
    private Object mTag;
    /**
     * No retries by default: the first socket timeout, after 10 seconds, is rethrown as a
     * TimeoutError.
     */
    private RetryPolicy mRetryPolicy = new DefaultRetryPolicy(10000, 0, 1f);
    private volatile boolean mCanceled;

    public Request(int method, Map<String, String> headers, Map<String, String> params, String url,
                   Response.ErrorListener errorListener, int id) {
        mMethod = method;
        mHeaders = headers;
        mParams = params;
        mErrorListener = errorListener;
        mId = id;
        String query = method == Method.GET ? encodeParams(params) : "";
        mUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
    }

    private static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with null values are dropped, and null or empty params yield an
                    // empty string.
                    if (entry.getValue() == null) continue;
                    sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only satisfies the
                // checked exception.
                throw new RuntimeException(e);
            }
        }
        return sb.toString();
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getId() {
        return mId;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Object getTag() {
        return mTag;
    }

    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** POST 的请求体，GET 无请求体 */
    public byte[] getBody() throws IOException {
        return mMethod == Method.POST ? encodeParams(mParams).getBytes("UTF-8") : null;
    }

    /** 在工作线程中解析服务器返回的数据 */
    protected abstract T parseResponse(byte[] data) throws Exception;

    /** 在主线程中回调成功结果 */
    protected abstract void deliverResponse(T response);

    /** 在主线程中回调失败 */
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error, mId);
        }
    }
}
