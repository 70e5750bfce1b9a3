/*
 * Parses the order detail response body into an OrderDetailBaseBean with fastjson; parse forwards
 * to parseOrderDetail so the network layer gets that bean.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.OrderDetailBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class OrderDetailParser extends ResponseParser {
    final OrderDetailActivity activity;

    OrderDetailParser(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public Object parse(String response) {
        return parseOrderDetail(response);
    }

    public OrderDetailBaseBean parseOrderDetail(String response) {
        // A null or empty body returns null, which the detail listener treats as no update.
        return (response == null || response.equals("")) ? null : JSON.parseObject(response, OrderDetailBaseBean.class);
    }
}
