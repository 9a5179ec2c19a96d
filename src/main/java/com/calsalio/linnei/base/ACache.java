/*
 * Wraps one private SharedPreferences file named "ACache". Each get makes a new wrapper, but all
 * of them read and write that same file, so values pass between screens. put writes asynchronously
 * through apply, and getAsString returns null for a missing key.
 */
package com.calsalio.linnei.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值缓存，界面之间共享（如绑定流程中选的机型、燃气类型）
 */
public class ACache {
    private final SharedPreferences mPreferences;

    private ACache(Context context) {
        mPreferences = context.getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    public static ACache get(Context context) {
        return new ACache(context);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getAsString(String key) {
        return mPreferences.getString(key, null);
    }
}
