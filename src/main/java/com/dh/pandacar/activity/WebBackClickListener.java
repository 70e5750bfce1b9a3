/*
 * Makes the back button step back through the WebView's page history, and close the screen only
 * when there is no earlier page.
 */
package com.dh.pandacar.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
	final PubWebViewActivity activity;

	WebBackClickListener(PubWebViewActivity pubWebViewActivity) {
		this.activity = pubWebViewActivity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		} else {
			this.activity.finish();
		}
	}
}
