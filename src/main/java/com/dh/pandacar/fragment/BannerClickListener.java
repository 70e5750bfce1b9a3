/*
 * Opens a banner's link in the in-app web page when the banner is tapped. Each listener holds one
 * raw pager position, and that position is mapped onto the fragment's bannerList by modulo, so one
 * banner serves many positions. The banner's title goes to the page along with its address.
 */
package com.dh.pandacar.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dh.pandacar.activity.PubWebViewActivity;
import com.dh.pandacar.dhutils.CommonUtils;

/**
 * 点击轮播图后打开对应的网页
 */

class BannerClickListener implements
		View.OnClickListener {
	
	BannerClickListener(BannerPagerAdapter parent, int position) {
		this.adapter = parent;
		this.position = position;
	}
	final BannerPagerAdapter adapter;
	private final int position;
	@Override
	public void onClick(View v) {
		// The size test must come first, because an empty list would make the modulo divide by
		// zero. The address must be non-empty and must pass CommonUtils.linkify. Example: with 3
		// banners, position 7 reads banner 1.
		if (adapter.fragment.bannerList.size() > 0
				&& !TextUtils.isEmpty(adapter.fragment.bannerList.get(position
						% (adapter.fragment.bannerList.size())).getHtmlAdd())
				&& CommonUtils.linkify(adapter.fragment.bannerList.get(position
						% (adapter.fragment.bannerList.size())).getHtmlAdd())) {
			Intent intent = new Intent(adapter.fragment.getActivity(),
					PubWebViewActivity.class);
			intent.putExtra("weburl", adapter.fragment.bannerList.get(position
					% (adapter.fragment.bannerList.size())).getHtmlAdd());
			intent.putExtra("webtitle", adapter.fragment.bannerList.get(position
					% (adapter.fragment.bannerList.size())).getTitleName());
			adapter.fragment.startActivity(intent);
		}
	}
	
}
