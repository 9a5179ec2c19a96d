package com.android.volley;

/**
 * 超时重试策略
 */
public interface RetryPolicy {

    /** 本次请求的超时时间(毫秒) */
    int getCurrentTimeout();

    /** 准备重试；次数用完时抛出 error */
    void retry(VolleyError error) throws VolleyError;
}
