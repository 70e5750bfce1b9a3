/*
 * Turns the WeChat pay reply body into a ParseWxPay with fastjson. parse delegates to parseWxPay,
 * which gives null for a null or empty body.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseWxPay;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class WxPayParser extends ResponseParser {

	final PaymentCenterActivity activity;

	WxPayParser(PaymentCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object parse(String responseString) {
		return parseWxPay(responseString);
	}

	public ParseWxPay parseWxPay(String result) {
		ParseWxPay parseWxPay = null;
		if (result != null && !result.equals("")) {
			// No try/catch surrounds this call, so a parse exception goes to the caller.
			parseWxPay = JSON.parseObject(result, ParseWxPay.class);
		}
		return parseWxPay;
	}

}
