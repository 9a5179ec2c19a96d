/*
 * Groups the success and failure callbacks; both receive the id the request was created with.
 */
package com.android.volley;

/**
 * 请求结果回调，id 为发起请求时传入的请求标志
 */
public class Response<T> {

    /** 成功回调 */
    public interface Listener<T> {
        void onResponse(T response, int id);
    }

    /** 失败回调 */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error, int id);
    }
}
