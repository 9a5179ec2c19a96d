/*
 * Keeps plugin packages by package name and launches plugin screens by starting the proxy with the
 * package and class names as extras. The package must be registered before the proxy's onCreate
 * looks it up, so startPluginActivity stores it before starting the activity. A single instance is
 * created lazily for the whole process.
 */
package com.calsalio.dynamicload.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calsalio.dynamicload.DLProxyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件管理: 登记插件包, 经代理Activity启动插件Activity
 */
public class DLPluginManager {
    public static final String EXTRA_PACKAGE = "extra.package";
    public static final String EXTRA_CLASS = "extra.class";

    private static DLPluginManager instance;
    private final Map<String, DLPluginPackage> mPackages = new HashMap<String, DLPluginPackage>();

    public static synchronized DLPluginManager getInstance() {
        if (instance == null) {
            instance = new DLPluginManager();
        }
        return instance;
    }

    public DLPluginPackage getPackage(String packageName) {
        return mPackages.get(packageName);
    }

    /**
     * 启动插件Activity, extras(如 "deviceModel")作为插件 onCreate 的 Bundle
     */
    public void startPluginActivity(Context context, DLPluginPackage pluginPackage, String className, Bundle extras) {
        // Registering the same package name again replaces the earlier entry.
        mPackages.put(pluginPackage.packageName, pluginPackage);
        Intent intent = new Intent(context, DLProxyActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // These are set after the caller's extras, so the two keys override any entries with the
        // same names.
        intent.putExtra(EXTRA_PACKAGE, pluginPackage.packageName);
        intent.putExtra(EXTRA_CLASS, className);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
