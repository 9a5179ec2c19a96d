/*
 * Hosts a plugin screen. It reads the package and class names from its Intent, loads that class
 * through the plugin's class loader, and forwards its own lifecycle to the new instance. The
 * plugin resumes after this activity and pauses and is destroyed before it. If creation fails the
 * proxy finishes and mRemoteActivity stays null, which the later callbacks check.
 */
package com.calsalio.dynamicload;

import android.app.Activity;
import android.os.Bundle;

import com.calsalio.dynamicload.internal.DLAttachable;
import com.calsalio.dynamicload.internal.DLPluginManager;
import com.calsalio.dynamicload.internal.DLPluginPackage;

/**
 * 代理Activity: 创建插件Activity并转发生命周期, 插件中 mFrom == 1
 */
public class DLProxyActivity extends Activity implements DLAttachable {
    private DLPlugin<?, ?> mRemoteActivity;

    @Override
    public void attach(DLPlugin<?, ?> remoteActivity, DLPluginManager pluginManager) {
        mRemoteActivity = remoteActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLPluginManager manager = DLPluginManager.getInstance();
        // An unregistered package gives null here, and the resulting NullPointerException inside
        // the try block is caught like any other load failure.
        DLPluginPackage pluginPackage = manager.getPackage(getIntent().getStringExtra(DLPluginManager.EXTRA_PACKAGE));
        try {
            Class<?> clazz = pluginPackage.classLoader.loadClass(getIntent().getStringExtra(DLPluginManager.EXTRA_CLASS));
            attach((DLPlugin<?, ?>) clazz.newInstance(), manager);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        mRemoteActivity.attach(this, pluginPackage);
        Bundle extras = getIntent().getExtras();
        // Lets classes known only to the plugin's loader be unmarshalled when the plugin reads its
        // extras; extras is non-null because the manager always puts the two names in.
        extras.setClassLoader(pluginPackage.classLoader);
        mRemoteActivity.onCreate(extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRemoteActivity != null) {
            mRemoteActivity.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mRemoteActivity != null) {
            mRemoteActivity.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mRemoteActivity != null) {
            mRemoteActivity.onDestroy();
        }
        super.onDestroy();
    }
}
