// Stand-in for the Alipay SDK's PayTask. There is no Alipay app or web flow: payV2 answers at once with
// resultStatus 6001 (cancelled, i.e. not paid) unless a test called setNextResultStatus first.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	private static String nextResultStatus = "6001";
	private static String lastOrderInfo;

	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
		String status;
		synchronized (PayTask.class) {
			lastOrderInfo = orderInfo;
			status = nextResultStatus;
			nextResultStatus = "6001";
		}
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultStatus", status);
		result.put("memo", "9000".equals(status) ? "处理成功" : "6001".equals(status) ? "用户中途取消" : "");
		result.put("result", "");
		return result;
	}

	/** Test hook: the resultStatus the next payment answers with ("9000" = paid); afterwards it is "6001" again. */
	public static synchronized void setNextResultStatus(String resultStatus) {
		nextResultStatus = resultStatus;
	}

	/** Test hook: the order info of the last payment, or null. */
	public static synchronized String getLastOrderInfo() {
		return lastOrderInfo;
	}
}
