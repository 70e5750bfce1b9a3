package com.dh.pandacar.activity;

import android.widget.ListView;

import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the points list: pull up loads the next page, pull down reloads from
 * page 1.
 */
class PointRefreshListener
		implements
		com.dh.pandacar.handmark.pulltorefresh.library.OnRefreshListener2<ListView> {

	final PointActivity activity;

	PointRefreshListener(PointActivity activity) {
		this.activity = activity;
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The current page is requested first and the counter is incremented afterwards.
		// PointHandler steps it back if the load fails.
		activity.loadPoints(activity.currentPage);
		activity.currentPage++;
	}

	// 下拉刷新，从第一页重新加载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is reset before loading, so a refresh always asks for page 1; the counter then
		// points at page 2, as after the first pull up.
		activity.currentPage = 1;
		activity.loadPoints(activity.currentPage);
		activity.currentPage++;
	}

}
