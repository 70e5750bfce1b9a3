/*
 * Parses a comment reply into a BaseBean with fastjson, first logging the raw text under the "yyy"
 * tag.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class CommentResponseParser extends ResponseParser {
    final PublishCommentActivity activity;

    CommentResponseParser(PublishCommentActivity publishCommentActivity) {
        this.activity = publishCommentActivity;// 构造函数
    }

    @Override
    public Object parse(String str) {
        return parseBaseBean(str);
    }

    public BaseBean parseBaseBean(String str) {
        if (str == null || str.equals(""))
            return null;
        AppLogger.debug("yyy", str + "");
        // Any parse exception is printed and turned into null rather than thrown, just as null or
        // empty input gives null.
        try {
            return JSON.parseObject(str, BaseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
