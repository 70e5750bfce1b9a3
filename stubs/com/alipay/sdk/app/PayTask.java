// Stand-in for the Alipay SDK's PayTask. There is no Alipay app or web flow: payV2 answers at once with
// resultStatus 6001 (cancelled, i.e. not paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	public PayTask(Activity activity) {
	}

	/**
	 * Ignores both arguments, unlike the SDK's payment flow.
	 */
	public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", "6001");
		return result;
	}
}
