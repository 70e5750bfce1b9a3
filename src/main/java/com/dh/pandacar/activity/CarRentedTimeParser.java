/*
 * Turns raw response text into a CarRentedTimeBean with fastjson for the request framework, and
 * parse delegates to parseRentedTime. The result is null for null or empty text, and also when
 * fastjson throws, in which case the stack trace is printed.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.CarRentedTimeBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class CarRentedTimeParser extends ResponseParser{

    final ChooseTimeActivity activity;

    CarRentedTimeParser(ChooseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String response) {
        return parseRentedTime(response);
    }

    public CarRentedTimeBean parseRentedTime(String response) {
        if (response != null && !response.equals("")) {
            try {
                return JSON.parseObject(response,
                        CarRentedTimeBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
