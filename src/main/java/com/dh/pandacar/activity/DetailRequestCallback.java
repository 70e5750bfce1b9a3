/*
 * ResponseParser that maps null or empty text to null and hands any other text to fastjson.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.StoreDetailsDataBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

/**
 * Parses the store detail reply into StoreDetailsDataBean.
 */
class DetailRequestCallback extends ResponseParser {
	final StoresDetailsActivity activity;

	DetailRequestCallback(StoresDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object parse(String response) {
		// There is no try/catch here, so a malformed reply's exception leaves parse, unlike
		// LoginCallback, which returns null.
		return (response == null || response.equals("")) ? null : JSON.parseObject(response, StoreDetailsDataBean.class);
	}
}
