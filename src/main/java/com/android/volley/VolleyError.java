/*
 * Checked failure type for requests; RequestQueue wraps other exceptions through the cause
 * constructor.
 */
package com.android.volley;

/**
 * 请求异常
 */
public class VolleyError extends Exception {

    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
