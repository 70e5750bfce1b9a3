/*
 * Starts a WeChat payment from the server's prepay reply. A result whose message is exactly
 * "success" and which carries a WxPayBean gets a fresh PayReq stored on the activity, then passed
 * with the bean to startWxPay. Every other outcome of onResponse shows a payment-failed toast.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.ParseWxPay;
import com.dh.pandacar.entity.WxPayBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.tencent.mm.sdk.modelpay.PayReq;

class WxPayCallback implements RequestCallback<ParseWxPay> {

	final PaymentCenterActivity activity;

	WxPayCallback(PaymentCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Request<ParseWxPay> r, Response<ParseWxPay> response) {
		// Both the response and its result are checked before use, so a null at either level goes
		// to the last toast.
		if (response != null && response.getResult() != null) {
			ParseWxPay parseWxPay = response.getResult();
			if ("success".equals(parseWxPay.getMessage())) {
				WxPayBean wxPayBean = parseWxPay.getData();
				if (wxPayBean != null) {
					// A new PayReq replaces any earlier one in activity.wxPayReq on each
					// successful reply.
					activity.wxPayReq = new PayReq();
					activity.startWxPay(activity.wxPayReq, wxPayBean);
				} else {
					ToastUtils.showToast(activity, "支付失败", 1500);
				}
			} else {
				ToastUtils.showToast(activity, "支付失败", 1500);
			}
		} else {
			ToastUtils.showToast(activity, "支付失败", 1500);
		}
	}

	@Override
	public void onResponseDataError(Request<ParseWxPay> r) {

	}

	@Override
	public void onStatusCodeError(Request<ParseWxPay> r, int statusCode) {

	}

	@Override
	public void onRequestError(Request<ParseWxPay> r, RequestError error) {

	}

}
