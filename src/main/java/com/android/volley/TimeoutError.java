package com.android.volley;

/**
 * 连接或读取超时
 */
public class TimeoutError extends VolleyError {
}
