/*
 * Converts the response text of the screen car-type request into a ParseScreenCarTypeBean with
 * fastjson. parse() just delegates to parseScreenCarTypeBean so the request framework receives an
 * Object.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseScreenCarTypeBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ScreenCarTypeResponseParser extends ResponseParser {
    final ScreenCarTypeActivity activity;

    ScreenCarTypeResponseParser(ScreenCarTypeActivity screencartypeactivity) {
        super();
        this.activity = screencartypeactivity;
    }

    @Override
    public Object parse(String s) {
        return parseScreenCarTypeBean(s);
    }

    public ParseScreenCarTypeBean parseScreenCarTypeBean(String s) {
        // Null or empty input returns null, and fastjson is never called.
        if (s != null && !s.equals("")) {
            return JSON
                    .parseObject(s, com.dh.pandacar.entity.ParseScreenCarTypeBean.class);
        } else {
            return null;
        }
    }
}
