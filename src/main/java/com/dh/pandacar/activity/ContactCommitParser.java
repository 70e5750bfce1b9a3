/*
 * Turns the raw JSON body of the contact submission into a CommitBean with fastjson for
 * ContactCommitCallback. Null or empty input yields null without parsing. A parse failure prints
 * its stack trace and also yields null instead of throwing.
 */
package com.dh.pandacar.activity;

import com.alibaba.fastjson.JSON;
import com.dh.pandacar.entity.CommitBean;
import com.dh.pandacar.framework.net.fgview.ResponseParser;

class ContactCommitParser extends ResponseParser {
    final ContactInformationActivity activity;

    ContactCommitParser(ContactInformationActivity parent){
        this.activity = parent;
    }
    @Override
    public Object parse(String json) {
        return parseCommit(json);
    }
    public CommitBean parseCommit(String json){
        if (json != null && !json.equals("")) {
            try {
                return JSON.parseObject(json, CommitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
