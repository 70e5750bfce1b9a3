/*
 * Turns the banner response text into a HomeBaseBean with fastjson, storing the raw text in
 * preferences under "Key_banner_Info" first. Null, empty or unparsable input returns null, and the
 * exception is printed rather than thrown.
 */
package com.dh.pandacar.fragment;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.HomeBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;
import com.dh.pandacar.xutils.core.util.PrefUtil;

/**
 * 解析json数据成bean
 *
 */

class BannerInfoParser extends ResponseParser {
	
	BannerInfoParser(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public Object parse(String s) {
		return parseBanner(s);
	}

	public HomeBaseBean parseBanner(String response) {
		HomeBaseBean homeBaseBean = null;
		try {
			if (response != null && !response.equals("")) {

				// The raw text is stored even when the parse that follows fails.
				PrefUtil.putString("Key_banner_Info", response);

				homeBaseBean = JSON.parseObject(response, HomeBaseBean.class);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return homeBaseBean;
	}
}
