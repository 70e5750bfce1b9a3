/*
 * Each call to pay starts its own thread and its own SDK payment with the pay string given at
 * construction.
 */
package com.dh.pandacar.alipay;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dh.pandacar.activity.PayStateActivity;

import java.util.Map;

/**
 * Pays an order with Alipay: the server's signed pay info goes to the Alipay SDK off the main thread, and the
 * result page PayStateActivity opens with is_pay_success true only for resultStatus 9000.
 */
public class AliPayManager {
	private final Activity activity;
	private final String payInfo;

	public AliPayManager(Activity activity, String payInfo, String orderId) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	public void pay() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// payV2 blocks until the user finishes in the Alipay flow, which is why it runs
				// off the main thread; true asks the SDK to show its loading indicator.
				final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
				// Starting an activity is moved back to the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(activity, PayStateActivity.class);
						// A missing resultStatus, or any status other than 9000, gives false.
						intent.putExtra("is_pay_success", "9000".equals(result.get("resultStatus")));
						activity.startActivity(intent);
					}
				});
			}
		}).start();
	}
}
