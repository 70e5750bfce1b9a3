/*
 * Applies order-list results from OrderListRequestCallback to OrderListActivity's views and lists,
 * one message at a time on the Looper this handler was created with. Message code 1048834 carries
 * a first page: the status-specific cache is replaced and its orders are appended to
 * currentOrders, which the callback has already cleared. Code 1048866 carries a later page: it is
 * appended to the cache and currentOrders is rebuilt from the whole cache. Code 1048850 stops the
 * refresh and shows the empty layout. Each status name selects its own cache, so switching filters
 * keeps the other statuses' pages.
 */
package com.dh.pandacar.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dh.pandacar.entity.OrderListBean;

import java.util.ArrayList;
import java.util.List;

class OrderListHandler extends Handler {

    final OrderListActivity activity;

    OrderListHandler(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any exception while handling a message, for example a curpage that is not a number, is
        // caught and printed, and the remaining steps of that message are skipped.
        try {
            switch (msg.what) {
                case 1048834:
                    activity. orderListView.onRefreshComplete();
                    activity. emptyLayout.setVisibility(View.GONE);
                    activity. orderListView.setVisibility(View.VISIBLE);

                    ArrayList beans = (ArrayList) msg.obj;

                    // Pull-up loading stays enabled only while the first bean's curpage is below
                    // currentPage, which the callback sets from the server's total page count. For
                    // example, curpage "2" with 5 total pages keeps it on, while curpage "5" turns
                    // it off.
                    if (Integer. parseInt(((OrderListBean) beans.get(0)).getCurpage()) < activity. currentPage) {
                        activity. orderListView.setPullLoadEnabled(true);
                    } else {
                        activity. orderListView.setPullLoadEnabled(false);
                    }

                    if ("all".equals(activity. currentStatus)) {
                        activity. allOrders.clear();
                        activity. allOrders.addAll(beans);
                        // The page is appended rather than replacing currentOrders, because the
                        // callback clears currentOrders before posting a first page. Note that
                        // success_apply fills applyOrders and uncommit fills confirmOrders.
                        activity. currentOrders.addAll(beans);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("order_cancel".equals(activity. currentStatus)) {
                        activity. cancelledOrders.clear();
                        activity. cancelledOrders.addAll(beans);
                        activity. currentOrders.addAll(beans);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("order_finish".equals(activity. currentStatus)) {
                        activity. finishedOrders.clear();
                        activity. finishedOrders.addAll(beans);
                        activity. currentOrders.addAll(beans);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("rented".equals(activity. currentStatus)) {
                        activity. rentedOrders.clear();
                        activity. rentedOrders.addAll(beans);
                        activity. currentOrders.addAll(beans);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("returned".equals(activity. currentStatus)) {
                        activity. returnedOrders.clear();
                        activity. returnedOrders.addAll(beans);
                        activity. currentOrders.addAll(beans);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("success_apply".equals(activity. currentStatus)) {
                        activity. applyOrders.clear();
                        activity. applyOrders.addAll(beans);
                        activity. currentOrders.addAll(beans);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("uncommit".equals(activity. currentStatus)) {
                        activity. confirmOrders.clear();
                        activity. confirmOrders.addAll(beans);
                        activity. currentOrders.addAll(beans);
                        activity. orderAdapter.notifyDataSetChanged();
                    }

                    // If no status branch matched, currentOrders can still be empty here, and the
                    // empty layout then replaces the list.
                    if (activity. currentOrders != null && activity. currentOrders.size() > 0) {
                        break;
                    } else {
                        activity. emptyLayout.setVisibility(View.VISIBLE);
                        activity. orderListView.setVisibility(View.GONE);
                        break;
                    }
                // On failure, the list is hidden in favour of the empty layout, but the cached
                // orders and currentOrders are kept.
                case 1048850:
                    activity. orderListView.onRefreshComplete();
                    activity. emptyLayout.setVisibility(View.VISIBLE);
                    activity. orderListView.setVisibility(View.GONE);
                    break;
                case 1048866:

                    activity. orderListView.onRefreshComplete();
                    List beans1 = (ArrayList) msg.obj;

                    // Same pull-up check as the first-page case, applied to the newly arrived
                    // page.
                    if (Integer. parseInt(((OrderListBean) beans1.get(0)).getCurpage()) < activity. currentPage) {
                        activity. orderListView.setPullLoadEnabled(true);
                    } else {
                        activity. orderListView.setPullLoadEnabled(false);
                    }

                    // currentOrders is rebuilt from the whole cache. For example, a cache of 10
                    // orders plus a new page of 10 gives 20 rows. It is cleared first so earlier
                    // pages are not listed twice.
                    activity. currentOrders.clear();

                    if ("all".equals(activity. currentStatus)) {
                        activity. allOrders.addAll(beans1);
                        activity. currentOrders.addAll(activity. allOrders);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("order_cancel".equals(activity. currentStatus)) {
                        activity. cancelledOrders.addAll(beans1);
                        activity. currentOrders.addAll(activity. cancelledOrders);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("order_finish".equals(activity. currentStatus)) {
                        activity. finishedOrders.addAll(beans1);
                        activity. currentOrders.addAll(activity. finishedOrders);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("rented".equals(activity. currentStatus)) {
                        activity. rentedOrders.addAll(beans1);
                        activity. currentOrders.addAll(activity. rentedOrders);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("returned".equals(activity. currentStatus)) {
                        activity. returnedOrders.addAll(beans1);
                        activity. currentOrders.addAll(activity. returnedOrders);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("success_apply".equals(activity. currentStatus)) {
                        activity. applyOrders.addAll(beans1);
                        activity. currentOrders.addAll(activity. applyOrders);
                        activity. orderAdapter.notifyDataSetChanged();
                    } else if ("uncommit".equals(activity. currentStatus)) {
                        activity. confirmOrders.addAll(beans1);
                        activity. currentOrders.addAll(activity. confirmOrders);
                        activity. orderAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
