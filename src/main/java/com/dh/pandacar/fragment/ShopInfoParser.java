/*
 * Parses the nearby-shop response into a ShopBeanNearBy with fastjson. Null, empty or malformed
 * input returns null, and the exception is printed. Unlike the banner parser, nothing is cached.
 */
package com.dh.pandacar.fragment;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ShopBeanNearBy;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

/**
 * 解析json数据成bean
 *
 */

class ShopInfoParser extends ResponseParser {
	
	ShopInfoParser(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public Object parse(String s) {
		return parseShop(s);
	}

	public ShopBeanNearBy parseShop(String response) {
		ShopBeanNearBy shopBean = null;

		try {
			if (response != null && !response.equals("")) {

				shopBean = JSON.parseObject(response,
						ShopBeanNearBy.class);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return shopBean;
	}

}
