/*
 * Shows a web page inside the app, using the address from the launching intent's "url" extra and a
 * title from its "name" extra. onCreate sets the layout, then findViewById wires the WebView and
 * its back-key handling, then initData loads the page and sets caching, JavaScript, text encoding
 * and TLS-error handling. findViewById has to run before initData because initData uses mWebView.
 */
package com.raldeno.appwaiter;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeno.appwaiter.base.config.RaldenoConfig;
import com.raldeno.appwaiter.base.ui.BaseActivity;

public class CommonWebViewActivity extends BaseActivity {

	private WebView mWebView;
	private String url;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.common_webview);
		super.onCreate(savedInstanceState);
		setCommonTitle(mIntent.getStringExtra("name"));
		findViewById();
		initData();
	}

	protected void findViewById() {
		mWebView = (WebView) findViewById(R.id.webv);
		// The back key steps back through the WebView's own history. It returns false when there
		// is nothing to go back to, so the key falls through and the activity handles it as usual.
		mWebView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean issucess = false;
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
					mWebView.goBack();
					issucess = true;
				}
				return issucess;
			}
		});
		/** 设置webview是否显示横向滚动条 */
		mWebView.setHorizontalScrollBarEnabled(false);
	}

	protected void initData() {
		url = getIntent().getStringExtra("url");
		mWebView.loadUrl(url);
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handler.cancel(); // 证书无效时拒绝加载
			}
		});
		mWebView.getSettings().setJavaScriptEnabled(true);
		/** 设置webview的默认编码 */
		mWebView.getSettings().setDefaultTextEncodingName(RaldenoConfig.ENCODING);

	}
}
