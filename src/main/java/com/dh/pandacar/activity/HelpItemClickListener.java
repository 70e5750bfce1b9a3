/*
 * Opens a help entry from HelpActivity's list. When the entry has a guide URL, that page opens in
 * PubWebViewActivity with the entry's title. Otherwise HelpServiceActivity opens with no extras.
 * DensityUtils.isFastClick gates the tap, so quick repeats start nothing.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dh.pandacar.entity.HelpServiceBean;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class HelpItemClickListener implements View.OnClickListener {
    final HelpServiceAdapter adapter;
    private final HelpServiceBean serviceBean;

    HelpItemClickListener(HelpServiceAdapter parent, HelpServiceBean serviceBean){
        this.adapter = parent;
        this.serviceBean = serviceBean;
    }
    @Override
    public void onClick(View v) {
        if (!DensityUtils.isFastClick()) {
            Intent intent = new Intent();
            // A null or empty URL selects the HelpServiceActivity branch below.
            if (!TextUtils.isEmpty(serviceBean.getStr_zhinan_url())) {
                intent.setClass(adapter.helpActivity, PubWebViewActivity.class);
                intent.putExtra("webtitle",serviceBean.getStr_zhinan());
                intent.putExtra("weburl", serviceBean.getStr_zhinan_url());
            } else {
                intent.setClass(adapter.helpActivity, HelpServiceActivity.class);
            }
            adapter.helpActivity.startActivityByIntent(intent);
        }
    }
}
