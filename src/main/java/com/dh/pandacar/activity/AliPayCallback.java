/*
 * Starts an Alipay payment once the server returns its pay info. A non-null response whose parsed
 * message is exactly "success" gets its pay info and the activity's orderId handed to a new
 * AliPayManager, which then pays. Any other response shows a payment-failed toast.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.AliPayBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.alipay.AliPayManager;

class AliPayCallback implements RequestCallback<AliPayBean> {

	/**
	 * Gives the toast context and the orderId for the payment.
	 */
	final PaymentCenterActivity activity;

	AliPayCallback(PaymentCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Request<AliPayBean> r, Response<AliPayBean> response) {
		if (response != null) {
			AliPayBean alipayBean = response.getResult();
			// The literal comes first, so a null message is simply not "success" and goes to the
			// toast.
			if ("success".equals(alipayBean.getMessage())) {
				String info = alipayBean.getPayInfo();
				AliPayManager manager = new AliPayManager(activity, info, activity.orderId);
				manager.pay();
			} else {
				ToastUtils.showToast(activity, "支付失败", 1500);
			}
		} else {
			ToastUtils.showToast(activity, "支付失败", 1500);
		}
	}

	@Override
	public void onResponseDataError(Request<AliPayBean> r) {

	}

	@Override
	public void onStatusCodeError(Request<AliPayBean> r, int statusCode) {

	}

	@Override
	public void onRequestError(Request<AliPayBean> r, RequestError error) {

	}

}
