/*
 * Parses a car-selection response string into a ParseCarBean with fastjson for ChooseCarActivity.
 * parse delegates to parseCarBean, which returns null for null or empty input, and also returns
 * null after printing the stack trace when parsing throws.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseCarBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ChooseCarParser extends ResponseParser {

    final ChooseCarActivity activity;

    ChooseCarParser(ChooseCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String content) {
        return parseCarBean(content);
    }

    /**
     * @function 将车辆获取的字符串解析成相应的Bean对象
     */
    public ParseCarBean parseCarBean(String content) {

        if (content != null && !"".equals(content))
            try {
                return JSON.parseObject(content,ParseCarBean.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
        return null;

    }

}
