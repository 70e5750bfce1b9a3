/*
 * Converts the city-list response text into a ParseCityBean with fastjson for ChooseCityActivity's
 * request.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseCityBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ChooseCityParser extends ResponseParser {
    final ChooseCityActivity activity;

    ChooseCityParser(ChooseCityActivity changecityactivity) {
        activity = changecityactivity;
    }

    @Override
    public Object parse(String response) {
        return parseCity(response);
    }

    public ParseCityBean parseCity(String json) {
        ParseCityBean parseCity = null;
        try {
            // Null or empty text gives null without parsing, and any parse exception is printed
            // and swallowed, so callers see null rather than an exception.
            if ((json != null) && (!json.equals("")))
                parseCity = JSON.parseObject(json, ParseCityBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parseCity;
    }
}
