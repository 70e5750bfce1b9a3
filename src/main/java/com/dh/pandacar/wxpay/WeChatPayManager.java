/*
 * Sends one prepared PayReq to WeChat through a fresh API object registered under the given app
 * id. When sendReq refuses the request, a short failure toast is shown.
 */
package com.dh.pandacar.wxpay;

import android.app.Activity;

import com.dh.pandacar.dhutils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands a signed WeChat pay request to WeChat; WeChat answers through wxapi.WXPayEntryActivity.
 */
public class WeChatPayManager {
	private final Activity activity;
	private final PayReq payReq;

	public WeChatPayManager(Activity activity, PayReq payReq) {
		this.activity = activity;
		this.payReq = payReq;
	}

	public void sendPayRequest(String appId) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
		// registerApp runs before sendReq so the request goes out under that app id.
		api.registerApp(appId);
		if (!api.sendReq(payReq)) {
			ToastUtils.showToast(activity, "支付失败", 1500);
		}
	}
}
