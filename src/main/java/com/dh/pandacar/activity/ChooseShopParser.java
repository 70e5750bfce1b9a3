/*
 * Converts the shop response text into a ParseShopBean with fastjson for ChooseShopActivity's
 * request.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseShopBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ChooseShopParser extends ResponseParser {
    final ChooseShopActivity activity;

    ChooseShopParser(ChooseShopActivity chooseshopactivity) {
        activity = chooseshopactivity;
    }

    @Override
    public Object parse(String response) {
        return parseShop(response);
    }

    public ParseShopBean parseShop(String json) {
        ParseShopBean parseShop = null;
        try {
            // Null or empty text gives null without parsing, and a parse exception is printed and
            // swallowed, so callers get null instead of an exception.
            if ((json != null) && (!json.equals("")))
                parseShop = JSON.parseObject(json, ParseShopBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseShop;
    }
}
