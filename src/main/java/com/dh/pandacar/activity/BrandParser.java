/*
 * Turns the brand list reply text into a SelectBrandBaseBean with fastjson; parse simply delegates
 * to parseBean, and null or empty text yields null instead of a bean.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.SelectBrandBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class BrandParser extends ResponseParser {
	final ScreenByBrandActivity activity;

	BrandParser(ScreenByBrandActivity screenByBrandActivity) {
		this.activity = screenByBrandActivity;// 构造函数
	}

	@Override
	public Object parse(String str) {
		return parseBean(str);
	}

	public SelectBrandBaseBean parseBean(String str) {
		if (str == null || str.equals(""))
			return null;
		return JSON.parseObject(str, SelectBrandBaseBean.class);
	}
}
