/*
 * ResponseParser for the splash screen's login reply. It never throws: null or empty text and
 * every parse exception all give null.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

/**
 * Parses the automatic login reply of the splash screen.
 */
class LoginCallback extends ResponseParser {
    final SplashActivity activity;

    LoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String response) {
        // The literal is compared first, so a null response reaches the null check without
        // throwing.
        if (response == null || "".equals(response)) {
            return null;
        }
        try {
            return JSON.parseObject(response, SimpleBaseBean.class);
        } catch (Exception ex) {
            // The stack trace is printed and the failure is reported as a null result rather than
            // an exception.
            ex.printStackTrace();
            return null;
        }
    }
}
