/*
 * Converts order response text into an OrderProcessingAndConfirmBean with fastjson for the request
 * framework, and parse delegates to parseOrderBean. The result is null when the text is null or
 * empty. It is also null when fastjson throws, in which case the stack trace is printed.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class OrderProcessingParser extends ResponseParser {

    final ConfirmOrderActivity activity;

    OrderProcessingParser(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String response) {
        return parseOrderBean(response);
    }

    public OrderProcessingAndConfirmBean parseOrderBean(String response) {
        if (response != null && !response.equals("")) {
            try {
                OrderProcessingAndConfirmBean orderProcessingAndConfirmBean = JSON.parseObject(response,
                        OrderProcessingAndConfirmBean.class);
                return orderProcessingAndConfirmBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This null reaches OrderConfirmCallback as a null bean, and there the button is simply
        // re-enabled.
        return null;
    }

}
