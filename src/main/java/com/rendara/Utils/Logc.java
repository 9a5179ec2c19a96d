package com.rendara.Utils;

import android.util.Log;

/**
 * 快连模块日志
 */
public class Logc {
    public static final String TAG = "smartlink";
    public static boolean DEBUG = true;

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
