/*
 * Base for plugin screens that can run either as a normal Activity or inside the proxy. attach
 * must run before onCreate to switch into hosted mode. After that, the lifecycle overrides skip
 * the framework calls, because the proxy has already made them for itself, and setContentView puts
 * the view into the proxy's window.
 */
package com.calsalio.dynamicload;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.calsalio.dynamicload.internal.DLPluginPackage;

/**
 * 插件Activity基类: 由代理托管时 mFrom == 1, that 为代理Activity; 独立运行时 mFrom == 0, that 为自身
 */
public class DLBasePluginActivity<T, R> extends Activity implements DLPlugin<T, R> {
    /**
     * Point UI calls at that rather than this, so they reach whichever Activity actually owns the
     * window.
     */
    protected Activity that = this;
    protected int mFrom = FROM_INTERNAL;

    @Override
    public void attach(Activity proxyActivity, DLPluginPackage pluginPackage) {
        that = proxyActivity;
        mFrom = FROM_EXTERNAL;
        // 插件自身也当 Context 用（数据库、资源等），借代理的
        attachBaseContext(proxyActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mFrom == FROM_INTERNAL) {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        if (mFrom == FROM_INTERNAL) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mFrom == FROM_INTERNAL) {
            super.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mFrom == FROM_INTERNAL) {
            super.onDestroy();
        }
    }

    @Override
    public void setContentView(View view) {
        if (mFrom == FROM_INTERNAL) {
            super.setContentView(view);
        } else {
            that.setContentView(view);
        }
    }
}
