/*
 * Maps the order-processing response body to an OrderProcessingAndConfirmBean with fastjson.
 * parse() exists only to pass that bean to the request framework as an Object.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class SelectionServiceResponseParser extends ResponseParser {
    final SelectionServiceActivity activity;

    SelectionServiceResponseParser(SelectionServiceActivity selectionserviceactivity) {
        super();
        this.activity = selectionserviceactivity;
    }

    @Override
    public Object parse(String s) {
        return parseOrderProcessingBean(s);
    }

    public OrderProcessingAndConfirmBean parseOrderProcessingBean(String s) {
        // A null or empty body comes back as null, which the order callback treats as a failed
        // request.
        if (s != null && !s.equals("")) {
            return JSON
                    .parseObject(s, com.dh.pandacar.entity.OrderProcessingAndConfirmBean.class);
        } else {
            return null;
        }
    }
}
