/*
 * Keeps one process-wide RequestQueue. The first init creates it with the given pool size, and
 * later init calls keep it and ignore their pool size.
 */
package com.android.volley.toolbox.manager;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 请求队列管理，使用前须先 init
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static synchronized void init(Context context, int threadPoolSize) {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(threadPoolSize);
        }
    }

    /** 未初始化时返回 null */
    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
