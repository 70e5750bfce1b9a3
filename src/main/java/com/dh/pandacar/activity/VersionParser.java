/*
 * Converts the version-check JSON into a VersionBaseBean with fastjson for VersionCheckCallback.
 * Null or empty text returns null. A parse exception is printed and also returns null, so no
 * exception leaves parse.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.VersionBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class VersionParser extends ResponseParser {
    final HomeActivity activity;

    VersionParser(HomeActivity parent){
     this.activity = parent;
     }
    @Override
    public Object parse(String json) {
        return parseVersionBean(json);
    }
    public VersionBaseBean parseVersionBean(String json) {
        if (json != null && !"".equals(json)) {
            try {
                return JSON.parseObject(json, VersionBaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
