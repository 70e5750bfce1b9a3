/*
 * Parses the home banner reply into a HomeBaseBean for HomeListCallback. Non-empty JSON is first
 * stored under the preference key "Key_banner_Info" and then parsed, so the raw text is kept even
 * when fastjson fails. Null or empty input and parse errors return null.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.HomeBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;
import com.dh.pandacar.xutils.core.util.PrefUtil;

// 进行轮播图选择解析
class HomeBannerParser extends ResponseParser {
    final HomeActivity activity;

    HomeBannerParser(HomeActivity parent){
        this.activity =parent;
    }
    @Override
    public Object parse(String json) {
        return parseHomeBean(json);
    }
    public HomeBaseBean parseHomeBean(String json) {
        if (json != null && !json.equals("")) {
            try {
                // 存一份banner数据
                PrefUtil.putString("Key_banner_Info", json);
                return JSON.parseObject(json, HomeBaseBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
