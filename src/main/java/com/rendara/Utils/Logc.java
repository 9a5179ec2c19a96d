package com.rendara.Utils;

import android.util.Log;

/**
 * 快连模块日志
 */
public class Logc {
    private static final String TAG = "smartlink";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
