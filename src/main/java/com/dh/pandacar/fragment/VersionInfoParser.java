/*
 * Parses the version check response into a VersionBaseBean with fastjson. Null, empty or malformed
 * input returns null, and the exception is printed. The raw text is not cached, unlike in the
 * banner and HR parsers.
 */
package com.dh.pandacar.fragment;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.VersionBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

/**
 * 解析json数据成bean
 *
 */

class VersionInfoParser extends ResponseParser {

	VersionInfoParser(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public Object parse(String s) {
		return parseVersion(s);
	}

	public VersionBaseBean parseVersion(String response) {
		VersionBaseBean versionBaseBean = null;

		try {
			if (response != null && !"".equals(response)) {
				versionBaseBean = JSON.parseObject(response,
						VersionBaseBean.class);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionBaseBean;
	}
}
