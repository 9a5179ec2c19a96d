package com.calsalio.dynamicload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calsalio.dynamicload.internal.DLPluginPackage;

/**
 * 插件Activity基类: 由代理托管时 mFrom == 1, that 为代理Activity; 独立运行时 mFrom == 0, that 为自身
 */
public class DLBasePluginActivity<T, R> extends Activity implements DLPlugin<T, R> {
    protected Activity that = this;
    protected int mFrom = FROM_INTERNAL;
    protected DLPluginPackage mPluginPackage;

    @Override
    public void attach(Activity proxyActivity, DLPluginPackage pluginPackage) {
        that = proxyActivity;
        mPluginPackage = pluginPackage;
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
    public void onStart() {
        if (mFrom == FROM_INTERNAL) {
            super.onStart();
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
    public void onStop() {
        if (mFrom == FROM_INTERNAL) {
            super.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (mFrom == FROM_INTERNAL) {
            super.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFrom == FROM_INTERNAL) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (mFrom == FROM_INTERNAL) {
            super.setContentView(layoutResID);
        } else {
            that.setContentView(layoutResID);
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

    @Override
    public <V extends View> V findViewById(int id) {
        return mFrom == FROM_INTERNAL ? super.<V>findViewById(id) : that.<V>findViewById(id);
    }

    @Override
    public Intent getIntent() {
        return mFrom == FROM_INTERNAL ? super.getIntent() : that.getIntent();
    }

    @Override
    public void finish() {
        if (mFrom == FROM_INTERNAL) {
            super.finish();
        } else {
            that.finish();
        }
    }
}
