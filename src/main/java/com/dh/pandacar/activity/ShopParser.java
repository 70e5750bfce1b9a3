/*
 * Converts the raw store-list response text into a ParseShopBean with fastjson for ShopCallback.
 * It returns null when the text is null, empty or fails to parse, and the parse error is only
 * printed.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseShopBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ShopParser extends ResponseParser {
       final ChooseShopInMapActivity chooseShopActivity;
	ShopParser(ChooseShopInMapActivity activity){
		chooseShopActivity=activity;
	}
	@Override
	public Object parse(String responseStr) {
		return parseShop(responseStr);
	}


	public ParseShopBean parseShop(String shopInfo) {
		if (shopInfo != null && !shopInfo.equals("")) {
			try {
				ParseShopBean shop = JSON.parseObject(shopInfo,ParseShopBean.class);
				return shop;
			} catch (Exception e) {
				e.printStackTrace();
			}
               }
		return null;
	}
}
