/*
 * Opens the tapped banner's link in PubWebViewActivity, passing its address as "weburl" and its
 * title as "webtitle". Nothing happens when the address is empty or CommonUtils.linkify rejects
 * it.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dh.pandacar.dhutils.CommonUtils;

class BannerItemClickListener implements View.OnClickListener {
    final BannerPagerAdapter pagerAdapter;
    private final int position;

    BannerItemClickListener(BannerPagerAdapter parent, int position){
        this.pagerAdapter=parent;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // position is the pager's virtual index, so it is reduced modulo the banner count to pick
        // the real entry; with 3 banners, position 7 maps to entry 1.
        if (!TextUtils.isEmpty(pagerAdapter.activity.bannerList.get(position % pagerAdapter.activity.bannerList.size()).getHtmlAdd()) && CommonUtils.linkify(pagerAdapter.activity.bannerList.get(position % pagerAdapter.activity.bannerList.size()).getHtmlAdd())) {
            // 轮播图跳内嵌网页
            Intent webIntent = new Intent(pagerAdapter.activity, PubWebViewActivity.class);
            webIntent.putExtra("weburl", pagerAdapter.activity.bannerList.get(position % pagerAdapter.activity.bannerList.size()).getHtmlAdd());
            webIntent.putExtra("webtitle", pagerAdapter.activity.bannerList.get(position % pagerAdapter.activity.bannerList.size()).getTitleName());
            pagerAdapter.activity.startActivity(webIntent);
        }
    }
}
