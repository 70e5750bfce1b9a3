/*
 * Applies point-list load results to PointActivity. One message replaces the list, one appends to
 * it, and one marks a failure. Pull-up loading stays enabled only while currentPage is at most
 * pageCount. Any exception while handling a message is caught and printed.
 */
package com.dh.pandacar.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

class PointHandler extends Handler {

	final PointActivity activity;

	PointHandler(PointActivity activity) {
		// The no-argument Handler constructor binds this handler to the Looper of the thread that
		// creates it.
		super();
		this.activity = activity;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			switch (msg.what) {
			// 刷新成功，替换列表数据
			case 65552:
				activity.listView.onRefreshComplete();
				if (!TextUtils.isEmpty(activity.keyword)) {
					activity.scoreText.setText(activity.keyword);
				}
				// Example: with pageCount 3 and currentPage 4, the last page is in, so pull-up
				// loading is turned off.
				if (activity.currentPage <= activity.pageCount) {
					activity.listView.setPullLoadEnabled(true);
				} else {
					activity.listView.setPullLoadEnabled(false);
				}
				ArrayList arrayList = (ArrayList) msg.obj;
				// A null or empty list leaves the current items shown.
				if (arrayList != null && arrayList.size() > 0) {
					activity.pointList.clear();
					activity.pointList.addAll(arrayList);
					activity.adapter.notifyDataSetChanged();
				}
				break;
			// 加载失败，回退页码并隐藏列表
			case 65553:
				activity.listView.onRefreshComplete();
				activity.scoreText.setText("0");
				// Example: a failure with currentPage 3 sets it to 2, so the next pull-up asks for
				// that page again. The page never drops below 1.
				if (activity.currentPage > 1) {
					activity.currentPage--;
				}
				// The list is hidden on failure, and neither other case here makes it visible
				// again.
				activity.listView.setVisibility(View.GONE);
				break;
			// 加载更多成功，追加列表数据
			case 65554:
				activity.listView.onRefreshComplete();
				if (activity.currentPage <= activity.pageCount) {
					activity.listView.setPullLoadEnabled(true);
				} else {
					activity.listView.setPullLoadEnabled(false);
				}
				ArrayList arrayList2 = (ArrayList) msg.obj;
				if (arrayList2 != null && arrayList2.size() > 0) {
					activity.pointList.addAll(arrayList2);
					activity.adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
