/*
 * Turns the version-check response text into a VersionBaseBean with fastjson. parse() forwards to
 * parseVersionBean so the network layer receives a plain Object.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.VersionBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class SettingVersionResponseParser extends ResponseParser {
    final SettingActivity activity;

    SettingVersionResponseParser(SettingActivity settingactivity) {
        super();
        this.activity = settingactivity;
    }

    @Override
    public Object parse(String s) {
        return parseVersionBean(s);
    }

    public VersionBaseBean parseVersionBean(String s) {
        // Null or empty text gives null rather than a parse attempt.
        if (s != null && !s.equals("")) {
            return JSON.parseObject(s,
                    com.dh.pandacar.entity.VersionBaseBean.class);
        } else {
            return null;
        }
    }
}
