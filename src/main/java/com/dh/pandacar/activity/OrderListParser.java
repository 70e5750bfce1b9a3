/*
 * Turns an order-list response string into ParseOrderListBeanData with fastjson. parse is the
 * ResponseParser hook and delegates to parseOrderList, which yields null for null or empty content
 * and lets any parsing exception reach its caller.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.ParseOrderListBeanData;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class OrderListParser extends ResponseParser {

    final OrderListActivity activity;

    OrderListParser(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String content) {
        return parseOrderList(content);
    }

    /**
     * @function 将订单获取的字符串解析成相应的Bean对象
     */
    public ParseOrderListBeanData parseOrderList(String content) {
        if (content != null && !content.equals("")) {
            return JSON.parseObject(content, ParseOrderListBeanData.class);
        } else
            return null;

    }
}
