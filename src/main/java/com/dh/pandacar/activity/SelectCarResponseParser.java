/*
 * Parses the car model response text into a SelectCarBaseBean using fastjson. parse() hands off to
 * parseSelectCarBean so the network layer gets an Object back.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.SelectCarBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class SelectCarResponseParser extends ResponseParser {
    final ScreenByCarModelseActivity activity;

    SelectCarResponseParser(ScreenByCarModelseActivity screenbycarmodelseactivity) {
        super();
        this.activity = screenbycarmodelseactivity;
    }

    @Override
    public Object parse(String s) {
        return parseSelectCarBean(s);
    }

    public SelectCarBaseBean parseSelectCarBean(String s) {
        // Empty or null text yields null without calling the parser.
        if (s != null && !s.equals("")) {
            return JSON.parseObject(s, com.dh.pandacar.entity.SelectCarBaseBean.class);
        } else {
            return null;
        }
    }
}
