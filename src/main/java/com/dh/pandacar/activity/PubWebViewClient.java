/*
 * Keeps link navigation inside the WebView: every requested URL is loaded into it, and returning
 * true tells the WebView the load was handled.
 */
package com.dh.pandacar.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PubWebViewClient extends WebViewClient {
	final PubWebViewActivity activity;

	PubWebViewClient(PubWebViewActivity pubWebViewActivity) {
		this.activity = pubWebViewActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String str) {
		webView.loadUrl(str);
		return true;
	}
}
