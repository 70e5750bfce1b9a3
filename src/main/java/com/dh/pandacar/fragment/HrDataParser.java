/*
 * Parses a JSON array response into a list of HrVOBean with fastjson, after saving the raw text in
 * preferences under "hrdate". Null or empty input returns null.
 */
package com.dh.pandacar.fragment;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.HrVOBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;
import com.dh.pandacar.xutils.core.util.PrefUtil;

import java.util.List;

/**
 * 解析json数据成bean
 *
 */

class HrDataParser extends ResponseParser {
	
	HrDataParser(HttpFragment parent) {
		this.fragment = parent;
	}
	
	final HttpFragment fragment;

	@Override
	public Object parse(String s) {
		return parseHrList(s);
	}

	public List<HrVOBean> parseHrList(String response) {
		List<HrVOBean> hrVOBeans = null;

		if (response != null && !response.equals("")) {

			// 保存到本地
			PrefUtil.putString("hrdate", response);

			// There is no try/catch here, so malformed JSON throws out of parse to its caller.
			hrVOBeans = JSON.parseArray(response, HrVOBean.class);

		}
		return hrVOBeans;

	}

}
