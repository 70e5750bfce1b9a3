/*
 * Converts the raw reply text of the confirm-order requests into a SimpleBaseBean with fastjson.
 * Null, empty or unparsable text yields null.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ConfirmOrderLoginParser extends ResponseParser {
    final ConfirmOrderActivity activity;

    ConfirmOrderLoginParser(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String response) {
        // Delegating lets callers use parseSimpleBean directly and get a typed result without a
        // cast.
        return parseSimpleBean(response);
    }

    public SimpleBaseBean parseSimpleBean(String response) {
        if (response != null && !response.equals("")) {
            try {
                SimpleBaseBean orderProcessingAndConfirmBean = JSON.parseObject(response,
                        SimpleBaseBean.class);
                return orderProcessingAndConfirmBean;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
