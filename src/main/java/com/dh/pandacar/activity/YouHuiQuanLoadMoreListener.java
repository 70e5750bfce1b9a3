/*
 * Drives pull-up paging for YouHuiQuanActivity: each pull raises the page counter of the selected
 * tab and requests that page through loadCoupons.
 */
package com.dh.pandacar.activity;

import android.widget.ListView;

import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase;

class YouHuiQuanLoadMoreListener implements com.dh.pandacar.handmark.pulltorefresh.library.OnRefreshListener2<ListView> {
    final YouHuiQuanActivity activity;

    YouHuiQuanLoadMoreListener(YouHuiQuanActivity couponactivity) {
        activity = couponactivity;
    }

    /**
     * Pull-down is ignored here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> absPullToRefreshBase) {
    }

    // 加载当前标签的下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The counter is raised before the request. If that page comes back empty or fails, the
        // handler's no-data path lowers it again, so unusedPage 3 becomes 4 and returns to 3.
        if (activity.selectedState == 1) {
            activity.unusedPage++;
            activity.loadCoupons(activity.selectedState, activity.unusedPage);
        } else if (activity.selectedState == 2) {
            activity.usedPage++;
            activity.loadCoupons(activity.selectedState, activity.usedPage);
        } else if (activity.selectedState == 3) {
            activity.expiredPage++;
            activity.loadCoupons(activity.selectedState, activity.expiredPage);
        }
    }
}
