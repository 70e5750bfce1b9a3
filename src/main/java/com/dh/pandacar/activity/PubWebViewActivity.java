/*
 * Displays a web page whose address and title arrive as the "weburl" and "webtitle" intent extras,
 * for example the agreement page opened from RegisterActivity. JavaScript is on, the cache is
 * bypassed and navigation is handled by PubWebViewClient. Back steps through the page history
 * before it closes the screen.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dh.pandacar.R;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;

/**
 * 网页展示
 */
public class PubWebViewActivity extends VehicleActivity {
	
	private String webUrl;
	
	private String webTitle;

	@ViewInject(R.id.layoutTitleBack)
	private RelativeLayout titleLayout;

	@ViewInject(R.id.web01)
	WebView webView;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_mywebview);
		super.setupClickListeners();
		setActivityTitle("关于");
		ViewUtils.inject(this);
		//初始化数据
		Intent intent = getIntent();
		webTitle = intent.getStringExtra("webtitle");
		webUrl = intent.getStringExtra("weburl");
		// Overrides the "关于" title set above; a missing or empty "webtitle" extra falls back to
		// "活动".
		setActivityTitle(TextUtils.isEmpty(webTitle) ? "活动" : webTitle);
		titleLayout.setOnClickListener(new WebBackClickListener(this));
		webView.getSettings().setJavaScriptEnabled(true);
		// 不使用缓存
		WebSettings webSettings = webView.getSettings();
		// LOAD_NO_CACHE makes every load go to the network instead of reusing cached content.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// With no URL extra nothing is loaded and the page stays blank.
		if(!TextUtils.isEmpty(webUrl))
			webView.loadUrl(webUrl);
		webView.setWebViewClient(new PubWebViewClient(this));
	}
	
	/**
	 * Back with page history goes back one page and reports the key as handled. Back without
	 * history finishes the activity and returns false. Every other key is passed to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = false;
			finish();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
