/*
 * Turns the raw response text of the car-list request into a ParseCarFirstBean with fastjson, for
 * CarFirstCallback to read.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseCarFirstBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class CarFirstParser extends ResponseParser {

	 final ChooseShopInMapActivity chooseShopActivity ;

	CarFirstParser(ChooseShopInMapActivity activity) {
		chooseShopActivity=activity;
	}

	@Override
	public Object parse(String responseStr) {
		return parseCarFirstBean(responseStr);
	}


	public ParseCarFirstBean parseCarFirstBean(String carInfo) {
		// Null or empty text skips parsing, and a parse exception is printed and swallowed, so
		// both cases reach the caller as null.
		if (carInfo != null && !"".equals(carInfo)) {
			try {
				return JSON.parseObject(carInfo,ParseCarFirstBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
