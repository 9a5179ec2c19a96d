/*
 * Static getters and setters over one private SharedPreferences file, looked up by name from the
 * given context on each call.
 */
package com.calsalio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通用SharedPreferences存取
 */
public class CommSharePreferencesUtil {
    private static final String NAME = "comm_share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 没有时返回-1 */
    public static int getInt(Context context, String key) {
        // A stored -1 cannot be told apart from a missing key.
        return sp(context).getInt(key, -1);
    }

    public static String getString(Context context, String key) {
        // Returns an empty string when the key is missing.
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, without reporting a
        // result.
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
