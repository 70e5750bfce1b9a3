/*
 * Converts a response text into a SimpleBaseBean with fastjson for UpdatePassWordActivity's
 * requests.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class UpdatePasswordParser extends ResponseParser {

    final UpdatePassWordActivity activity;
    UpdatePasswordParser(UpdatePassWordActivity updatepasswordactivity) {
        activity = updatepasswordactivity;
    }

    @Override
    public Object parse(String response) {
        return parseBean(response);
    }

    public SimpleBaseBean parseBean(String json) {
        SimpleBaseBean bean = null;
        // Null or empty text yields null. Unlike the other parsers here, a parse exception is not
        // caught and propagates to whatever calls parse.
        if ((json != null) && (!json.equals(""))) {
            bean = JSON.parseObject(json, SimpleBaseBean.class);
        }
        return bean;
    }
}
