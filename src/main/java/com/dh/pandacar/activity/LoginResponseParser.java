/*
 * Parses the login response body into a SimpleBaseBean with fastjson for the network layer; parse
 * only delegates to parseLogin.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.SimpleBaseBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class LoginResponseParser extends ResponseParser {
    final LoginActivity activity;

    LoginResponseParser(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String response) {
        return parseLogin(response);
    }

    public SimpleBaseBean parseLogin(String responseString) {
        SimpleBaseBean responseBean = null;
        // Null or empty input yields null, and so does any exception thrown while parsing, after
        // its stack trace is printed.
        if (responseString != null && !"".equals(responseString)) {
            try {
                responseBean = JSON.parseObject(responseString, SimpleBaseBean.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return responseBean;
    }
}
