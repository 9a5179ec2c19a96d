/*
 * Shows a web page inside an activity. onCreate sets the layout and reads a title and an address
 * from the launching intent's extras. It then sets up the top bar, gets a WebView from
 * WebViewManager, adds it to the frame layout and loads the address. The back key walks back
 * through the page history before it closes the activity.
 */
package com.calsalio.linnei.ui.activity.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.manager.WebViewManager;

public class WebViewAty extends BaseActivity {

    @InjectView(R.id.topbar_sold_service_detail)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.web_view)
    FrameLayout mWebViewLayout;

    private String mTitle;
    private String mUrl;
    private WebViewManager mWebViewManager;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_service_detail);
        // initParams has to run before initView, because initView reads mTitle and mUrl.
        initParams();
        initView();
    }

    private void initParams() {
        // getExtras returns null when the intent carries no extras, so the activity must be
        // started with a bundle that holds 'name' and 'url'.
        Bundle bundle = getIntent().getExtras();
        mTitle = bundle.getString("name");
        mUrl = bundle.getString("url");
    }

    private void initView() {
        mCommonTopBar.setTitle(mTitle);
        mCommonTopBar.setUpNavigateMode();
        initWebView();
    }

    /**
     * 初始化WebView组件
     */
    private void initWebView() {
        mWebViewManager= new WebViewManager();
        mWebView = mWebViewManager.getInstance(mContext);
        // When the manager returns no WebView, nothing is added or loaded and the frame stays
        // empty.
        if (mWebView != null) {
            mWebViewLayout.addView(mWebView);
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press goes back one page while the WebView has history, and finishes the
        // activity only once none is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

}
