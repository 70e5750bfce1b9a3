/*
 * Drives paging of the order list from pull gestures. For the active currentStatus it picks that
 * status's own page counter on the activity, raises it by one on a pull-up or resets it to 1 on a
 * pull-down, and calls loadOrders with the counter and that status's request code. The page value
 * decides how OrderListRequestCallback treats the reply: page 1 replaces the list and later pages
 * append to it. A status matching none of the seven names makes a pull do nothing.
 */
package com.dh.pandacar.activity;

import android.widget.ListView;

import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dh.pandacar.handmark.pulltorefresh.library.OnRefreshListener2;

class OrderListRefreshListener implements OnRefreshListener2<ListView> {

    final OrderListActivity activity;

    OrderListRefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    // 上拉加载下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The status-to-counter pairing matches FilterItemClickListener: success_apply uses
        // confirmPage and uncommit uses applyPage.
        if ("all".equals(activity. currentStatus)) {
            activity. allPage++;
            AppLogger.debug("" + activity. allPage);
            activity. loadOrders(activity. allPage, "100");
        } else if ("success_apply".equals(activity. currentStatus)) {
            activity. confirmPage++;
            activity. loadOrders(activity. confirmPage, "10");
        } else if ("uncommit".equals(activity. currentStatus)) {
            activity. applyPage++;
            activity. loadOrders(activity. applyPage, "04");
        } else if ("rented".equals(activity. currentStatus)) {
            activity. rentedPage++;
            activity. loadOrders(activity. rentedPage, "02");
        } else if ("returned".equals(activity. currentStatus)) {
            activity. returnedPage++;
            activity. loadOrders(activity. returnedPage, "03");
        } else if ("order_finish".equals(activity. currentStatus)) {
            activity. finishedPage++;
            activity. loadOrders(activity. finishedPage, "07");
        } else if ("order_cancel".equals(activity. currentStatus)) {
            activity. cancelledPage++;
            activity. loadOrders(activity. cancelledPage, "06");
        }
    }

    // 下拉刷新，从第一页重新加载
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if ("all".equals(activity. currentStatus)) {
            activity. allPage = 1;
            AppLogger.debug("" + activity. allPage);
            activity. loadOrders(activity. allPage, "100");
        } else if ("success_apply".equals(activity. currentStatus)) {
            activity. confirmPage = 1;
            activity. loadOrders(activity. confirmPage, "10");
        } else if ("uncommit".equals(activity. currentStatus)) {
            activity. applyPage = 1;
            activity. loadOrders(activity. applyPage, "04");
        } else if ("rented".equals(activity. currentStatus)) {
            activity. rentedPage = 1;
            activity. loadOrders(activity. rentedPage, "02");
        } else if ("returned".equals(activity. currentStatus)) {
            activity. returnedPage = 1;
            activity. loadOrders(activity. returnedPage, "03");
        } else if ("order_finish".equals(activity. currentStatus)) {
            activity. finishedPage = 1;
            activity. loadOrders(activity. finishedPage, "07");
        } else if ("order_cancel".equals(activity. currentStatus)) {
            activity. cancelledPage = 1;
            activity. loadOrders(activity. cancelledPage, "06");
        }
    }

}
