/*
 * Turns a raw response string into a BaseBean with fastjson for the order-list screen's requests.
 * parse is the ResponseParser entry point and hands straight to parseBaseBean, which returns null
 * for null or empty content.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class BaseBeanParser extends ResponseParser {

    final OrderListActivity activity;

    BaseBeanParser(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String content) {
        return parseBaseBean(content);
    }

    /**
     * @function 将请求获取的字符串解析成相应的Bean对象
     */
    public BaseBean parseBaseBean(String content) {
        if (content != null && !content.equals("")) {
            return JSON.parseObject(content, BaseBean.class);
        } else
            return null;

    }

}
