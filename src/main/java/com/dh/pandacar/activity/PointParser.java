/*
 * Parses the point list reply into a ParsePointBaseBean with fastjson; parse delegates to
 * parseBean, which returns null for null or empty text rather than parsing it.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParsePointBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class PointParser extends ResponseParser {
	final PointActivity activity;

	PointParser(PointActivity pointActivity) {
		this.activity = pointActivity;
	}

	@Override
	public Object parse(String str) {
		return parseBean(str);
	}

	public ParsePointBaseBean parseBean(String str) {
		if (str == null || str.equals(""))
			return null;
		return JSON.parseObject(str, ParsePointBaseBean.class);
	}
}
