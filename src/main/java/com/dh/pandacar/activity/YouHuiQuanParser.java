/*
 * Converts the coupon-list response text into a YouHuiQuanListBean with fastjson for
 * YouHuiQuanActivity.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.YouHuiQuanListBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class YouHuiQuanParser extends ResponseParser {
    final YouHuiQuanActivity activity;

    YouHuiQuanParser(YouHuiQuanActivity couponactivity) {
        activity = couponactivity;
    }

    @Override
    public Object parse(String response) {
        return parseBean(response);
    }

    public YouHuiQuanListBean parseBean(String json) {
        YouHuiQuanListBean bean = null;

        // Null or empty text yields null, and a parse exception is not caught here, so it reaches
        // the caller of parse.
        if ((json != null) && (!json.equals("")))
            bean = JSON.parseObject(json, YouHuiQuanListBean.class);
        return bean;
    }
}
