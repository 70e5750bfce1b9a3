/*
 * Turns a response body into an AliPayBean with fastjson. parse delegates to parseAliPay, which
 * gives null for a null or empty body.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.AliPayBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class AliPayParser extends ResponseParser {

	final PaymentCenterActivity activity;

	AliPayParser(PaymentCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object parse(String responseString) {
		return parseAliPay(responseString);
	}

	public AliPayBean parseAliPay(String result) {
		AliPayBean baseBean = null;
		if (result != null && !result.equals("")) {
			baseBean = JSON.parseObject(result, AliPayBean.class);
		}
		return baseBean;
	}

}
