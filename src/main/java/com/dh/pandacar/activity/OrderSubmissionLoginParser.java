/*
 * ResponseParser for order submission replies. Its parse forwards to parseBase, so callers can
 * also use parseBase directly and get a typed result without a cast.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

/**
 * Parses a response into SimpleBaseBean.
 */
class OrderSubmissionLoginParser extends ResponseParser {

	final OrderSubmissionActivity activity;

	OrderSubmissionLoginParser(OrderSubmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object parse(String responseString) {
		return parseBase(responseString);
	}

	/**
	 * Returns null for a null or empty string. Unlike OrderSubmitParser, a JSON parse exception is
	 * not caught here and leaves this method.
	 */
	public SimpleBaseBean parseBase(String result) {
		// Starting from null means null or empty text returns null without calling fastjson.
		SimpleBaseBean bean = null;
		if (result != null && !result.equals("")) {
			bean = JSON.parseObject(result, SimpleBaseBean.class);
		}
		return bean;
	}

}
