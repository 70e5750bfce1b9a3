/*
 * Parses raw comment-list text into a CommentDataBean with fastjson, and parse delegates to
 * parseCommentData. The raw text is logged under tag "yyy" before parsing. The result is null for
 * null or empty text, and also when fastjson throws, in which case the stack trace is printed.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.CommentDataBean;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class CommentParser extends ResponseParser {
    final CommentListActivity activity;

    CommentParser(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parse(String response) {
        return parseCommentData(response);
    }

    public CommentDataBean parseCommentData(String response) {
        if (response != null && !response.equals("")) {
            AppLogger.debug("yyy",
                    "" + response);
            try {
                return JSON.parseObject(response,
                        CommentDataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
