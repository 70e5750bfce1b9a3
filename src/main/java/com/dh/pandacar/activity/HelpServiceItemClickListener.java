/*
 * Opens the tapped HelpServiceActivity entry in PubWebViewActivity, passing its title as
 * "webtitle" and its URL as "weburl". Unlike HelpItemClickListener it has no fallback screen, so
 * an entry with an empty URL still opens the web view. DensityUtils.isFastClick filters quick
 * repeat taps.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.view.View;

import com.dh.pandacar.entity.HelpServiceBean;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class HelpServiceItemClickListener implements View.OnClickListener {
    final HelpServiceListAdapter adapter;
    private final HelpServiceBean serviceBean;

    HelpServiceItemClickListener(HelpServiceListAdapter parent, HelpServiceBean serviceBean){
        this.adapter=parent;
        this.serviceBean = serviceBean;
    }
    @Override
    public void onClick(View v) {
        if (!DensityUtils.isFastClick()) {
            Intent intent = new Intent();
            intent.setClass(adapter.serviceActivity, PubWebViewActivity.class);
            intent.putExtra("webtitle",serviceBean.getStr_zhinan());
            intent.putExtra("weburl", serviceBean.getStr_zhinan_url());
            adapter.serviceActivity.startActivityByIntent(intent);
        }
    }
}
