/*
 * Parses the body of an order request into a BaseBean for the network layer; parse only forwards
 * to parseBaseBean.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class BaseResponseParser extends ResponseParser {
    final OrderDetailActivity activity;

    BaseResponseParser(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public Object parse(String response) {
        return parseBaseBean(response);
    }

    public BaseBean parseBaseBean(String response) {
        // A null or empty body yields null and never reaches fastjson.
        return (response == null || response.equals("")) ? null : JSON.parseObject(response, BaseBean.class);
    }
}
