/*
 * Adds a one-argument getInstance that hands the parent a new ProgressBar not placed in any
 * layout, for pages without a visible progress bar.
 */
package com.calsalio.linnei.manager;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView管理类：沿用 clife 的 WebViewManager，页面上没有进度条，给它一个不显示的
 */
public class WebViewManager extends com.calsalio.clife.manager.WebViewManager {

    public WebView getInstance(Context context) {
        return getInstance(context, new ProgressBar(context));
    }
}
