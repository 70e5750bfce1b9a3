/*
 * Turns the outcome of the order-validation request into the payment result screen. Only a
 * response whose result message equals "success" shows success. A null response, a status-code
 * error or a request error all show failure.
 */
package com.dh.pandacar.wxapi;

import com.dh.pandacar.entity.WxPayResultBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class PayResultCallback implements RequestCallback<WxPayResultBean> {
	final WXPayEntryActivity activity;

    PayResultCallback(WXPayEntryActivity wxPayEntryActivity) {
	    this.activity = wxPayEntryActivity;
    }

    @Override
    public void onResponseDataError(Request<WxPayResultBean> request) {}

    @Override
    public void onResponse(Request<WxPayResultBean> request,
            Response<WxPayResultBean> response) {
		if (response != null) {
	        // Because the literal comes first, a null message counts as failure and does not
	        // throw.
	        if ("success".equals(response.getResult().getMessage())) {
	            activity.showPayResult(true);
	          }else {
	            activity.showPayResult(false);
			}
    	}else {
            activity.showPayResult(false);
		}
    }

    @Override
    public void onStatusCodeError(Request<WxPayResultBean> request, int statusCode) {
        activity.showPayResult(false);
    }

    @Override
    public void onRequestError(Request<WxPayResultBean> request, RequestError error) {
        activity.showPayResult(false);
    }
}
