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
	/** The order being paid. */
	private final String orderId;

	public AliPayManager(Activity activity, String payInfo, String orderId) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.orderId = orderId;
	}

	public void pay() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showResult(result.get("resultStatus"));
					}
				});
			}
		}).start();
	}

	private void showResult(String resultStatus) {
		Intent intent = new Intent(activity, PayStateActivity.class);
		intent.putExtra("is_pay_success", "9000".equals(resultStatus));
		activity.startActivity(intent);
	}
}
