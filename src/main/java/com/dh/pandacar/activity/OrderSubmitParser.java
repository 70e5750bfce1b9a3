/*
 * Parses the submission reply into an OrderProcessingAndConfirmBean with fastjson. parse delegates
 * to parseOrder.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class OrderSubmitParser extends ResponseParser {

	final OrderSubmissionActivity activity;

	OrderSubmitParser(OrderSubmissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object parse(String responseString) {
		return parseOrder(responseString);
	}

	public OrderProcessingAndConfirmBean parseOrder(String response) {
		OrderProcessingAndConfirmBean bean = null;
		// A null or empty body skips parsing and returns null.
		if (response != null && !response.equals("")) {
			// Any exception while parsing is caught and printed with bean left null, so malformed
			// JSON also gives null.
			try {
				bean = JSON.parseObject(response,
						OrderProcessingAndConfirmBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bean;
	}

}
