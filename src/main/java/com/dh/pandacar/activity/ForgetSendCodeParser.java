/*
 * Decodes the send-code reply into a BaseBean with fastjson for ForgetSendCodeCallback. Null or
 * empty text returns null. Parse exceptions are printed and also give null, so the exception never
 * leaves parse.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ForgetSendCodeParser extends ResponseParser {
    final ForgetActivity activity;

    ForgetSendCodeParser(ForgetActivity parent){
        this.activity =parent;
    }
    @Override
    public Object parse(String json) {
        return parseBaseBean(json);
    }
    public BaseBean parseBaseBean(String json) {
        if (json != null && !json.equals("")) {
            try {
                return JSON.parseObject(json, BaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
