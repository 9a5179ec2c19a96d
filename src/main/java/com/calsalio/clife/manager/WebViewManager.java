/*
 * Builds and drives one WebView per manager instance, with JavaScript, DOM and database storage,
 * cache-first loading, and an app cache under the app's files directory. getInstance must be
 * called before loadUrl or webViewGoBack, because those methods use the view it creates. The inner
 * chrome client feeds page progress into the progress bar supplied at creation and passes page
 * titles to the registered listener. The view client keeps navigation to the configured server
 * host inside the view and drops links to any other host.
 */
package com.calsalio.clife.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calsalio.clife.constant.Urls;

/**
 * WebView管理类
 */
public class WebViewManager {

	private WebView webView;
	private ProgressBar mProgressBar;
	private OnReceivedTitleListener mTitleListener;

	/**
	 * 获取WebView实例，首次调用时创建
	 */
	public WebView getInstance(Context context, ProgressBar progressBar){
		// The context and progress bar are used only when the view is first created; later calls
		// return the existing view and ignore both arguments.
		if(webView == null){
			synchronized (WebViewManager.class){
				if(webView == null){
					webView = new WebView(context);
					webView.setWebViewClient(new HetWebViewClient());
					webView.setWebChromeClient(new WebChromeClient());
					webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
					WebSettings webSettings = webView.getSettings();
					webSettings.setJavaScriptEnabled(true);
					// Cached content is used whenever it exists, even if stale, and the network is
					// used only for resources that are not cached.
					webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					// 开启DOM storage API 功能
					webSettings.setDomStorageEnabled(true);
					// 开启database storage API功能
					webSettings.setDatabaseEnabled(true);
					String cacheDirPath = context.getFilesDir().getAbsolutePath() + "/c_life_webview_cache";
					// 设置缓存路径
					webSettings.setAppCachePath(cacheDirPath);
					// 开启Application Cache功能
					webSettings.setAppCacheEnabled(true);
					mProgressBar = progressBar;
				}
			}
		}
		return webView;
	}

	/**
	 * 载入指定地址
	 */
	public void loadUrl(String url){
		webView.loadUrl(url);
	}

	/**
	 * WebView返回事件
	 */
	public void webViewGoBack(Activity activity, int enterAnim, int exitAnim){
		// Back steps through page history; on the first page it finishes the activity and applies
		// the given transition animations.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			activity.finish();
			activity.overridePendingTransition(enterAnim, exitAnim);
		}
	}

	/**
	 * 注册标题回调监听
	 */
	public void registTitleListener(OnReceivedTitleListener listener){
		mTitleListener = listener;
	}

	/**
	 * 内部重写的WebViewClient
	 */
	public static class HetWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true for every URL stops the WebView from loading links itself: same-host
			// URLs are reloaded explicitly, and others are dropped. A URL without a host yields
			// null, which never matches.
			String host = Uri.parse(url).getHost();
			if(Urls.SERVER_HOST.equals(host)){
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	/**
	 * 内部重写的WebChromeClient
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			// Progress 100 hides the bar, and any lower value shows it again, so a new page load
			// after one has finished brings the bar back.
			if (newProgress == 100) {
				mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
			} else {
				if (mProgressBar.getVisibility() == View.GONE) {
					mProgressBar.setVisibility(View.VISIBLE);
				}

				mProgressBar.setProgress(newProgress);
				mProgressBar.postInvalidate();
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {

			// Only one title listener is kept, so registering another replaces the previous one.
			if(mTitleListener != null){
				mTitleListener.onReceivedTitle(view, title);
			}
			super.onReceivedTitle(view, title);

		}
	}


	/**
	 * 标题回调监听接口
	 */
	public interface OnReceivedTitleListener{
		void onReceivedTitle(WebView view, String title);
	}
}
