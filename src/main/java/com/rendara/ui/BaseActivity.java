/*
 * Base screen that gives every subclass the shared WifiBindManager instance and a helper that
 * shows a short toast.
 */
package com.rendara.ui;

import android.app.Activity;
import android.widget.Toast;

import com.rendara.binding.impl.WifiBindManager;

/**
 * 快连模块界面基类
 */
public class BaseActivity extends Activity {
    /**
     * Taken from WifiBindManager.getInstance() when the activity is constructed, so every screen
     * shares the one manager and whatever implementation was handed into it.
     */
    protected WifiBindManager bindManager = WifiBindManager.getInstance();

    protected void tips(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
