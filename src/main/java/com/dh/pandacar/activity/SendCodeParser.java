/*
 * Parses the verification code reply into a BaseBean with fastjson; parse delegates to parseBean,
 * which returns null for null or empty text rather than parsing it.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class SendCodeParser extends ResponseParser {
	final RegisterActivity activity;

	SendCodeParser(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public Object parse(String str) {
		return parseBean(str);
	}

	public BaseBean parseBean(String str) {
		if (str == null || str.equals(""))
			return null;
		return JSON.parseObject(str, BaseBean.class);
	}
}
