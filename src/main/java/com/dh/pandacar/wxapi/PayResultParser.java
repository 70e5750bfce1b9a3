/*
 * Parses the validation response body with fastjson into a WxPayResultBean. A null or empty body
 * gives null instead of a parse attempt.
 */
package com.dh.pandacar.wxapi;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.WxPayResultBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class PayResultParser extends ResponseParser {
	final WXPayEntryActivity activity;

    PayResultParser(WXPayEntryActivity wxPayEntryActivity) {
	    this.activity = wxPayEntryActivity;
    }

    /**
     * parse is the ResponseParser hook; it delegates to parseResult, which callers use when they
     * need the typed result.
     */
    @Override
    public Object parse(String json) {
    	return parseResult(json);
    }
    
    public WxPayResultBean parseResult(String json) {
    	if (json == null || json.equals("")) {
            return null;
        }
        return JSON.parseObject(json, WxPayResultBean.class);
    }

}
