/*
 * Applies coupon-list results for YouHuiQuanActivity, whose tabs are chosen by selectedState: 1
 * unused, 2 used, 3 expired. Each tab keeps its own cached list and page counter, while coupons is
 * what the adapter shows. YouHuiQuanListCallback sends one of three messages. A first page
 * replaces the tab's cache, a later page is appended, and a no-data message either rolls back a
 * load-more page counter or empties the tab.
 */
package com.dh.pandacar.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class YouHuiQuanHandler extends Handler {
    final YouHuiQuanActivity activity;

    YouHuiQuanHandler(YouHuiQuanActivity couponactivity) {
        this.activity = couponactivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            switch (message.what) {
                default:
                    break;
                case 65553:// 无数据
                    activity.couponList.onRefreshComplete();
                    // currentPage is lowered separately from the per-tab counters below, and this
                    // step never takes it below 1.
                    if (activity.currentPage > 1)
                        activity.currentPage--;
                    if (message.arg1 > 1) {// 加载更多失败或没有数据：回退该标签的页码，保留已加载的优惠券
                        if (activity.selectedState == 1)
                            activity.unusedPage--;
                        else if (activity.selectedState == 2)
                            activity.usedPage--;
                        else if (activity.selectedState == 3)
                            activity.expiredPage--;
                        break;
                    }
                    // This point is reached when arg1 is 1 or less. The callback passes page 1 for
                    // an empty first page and 0 for a rejected result code, and only those cases
                    // clear the shown list, the tab's cache and pull-up loading. An empty page 3,
                    // by contrast, only turns unusedPage 3 back into 2 above.
                    activity.coupons.clear();
                    activity.couponAdapter.notifyDataSetChanged();
                    activity.couponList.setPullLoadEnabled(false);
                    if (activity.selectedState == 2) {
                        activity.usedCoupons.clear();
                        activity.emptyTextView.setText("你没有已使用的优惠券");
                    } else if (activity.selectedState == 3) {
                        activity.expiredCoupons.clear();
                        activity.emptyTextView.setText("你没有已过期的优惠券");
                    }
                    if (activity.selectedState == 1) {
                        activity.unusedCoupons.clear();
                        activity.emptyTextView.setText("你没有未使用的优惠券");
                    }
                    activity.couponList.setEmptyView(activity.emptyLayout);
                    break;
                case 65552:// 第一页数据
                    ArrayList pArrayList = (ArrayList) message.obj;
                    // An empty or null first page changes nothing. Replacing the cache rather than
                    // appending keeps a reload of page 1 from duplicating coupons.
                    if (pArrayList != null && pArrayList.size() > 0) {
                        activity.coupons.clear();
                        if (activity.selectedState == 1) {

                            activity.unusedCoupons.clear();

                            activity.unusedCoupons.addAll(pArrayList);
                        } else if (activity.selectedState == 2) {
                            activity.usedCoupons.clear();

                            activity.usedCoupons.addAll(pArrayList);
                        } else if (activity.selectedState == 3) {
                            activity.expiredCoupons.clear();
                            activity.expiredCoupons.addAll(pArrayList);
                        }
                        activity.coupons.addAll(pArrayList);
                        activity.couponAdapter.notifyDataSetChanged();
                    }
                    break;
                case 65554:// 加载更多
                    ArrayList mArrayList = (ArrayList) message.obj;
                    // For tabs 1 to 3 the shown list is rebuilt from the whole tab cache after
                    // appending. For example, 10 cached rows plus 10 new ones show 20.
                    activity.coupons.clear();
                    if (activity.selectedState == 1) {
                        activity.unusedCoupons.addAll(mArrayList);
                        activity.coupons.addAll(activity.unusedCoupons);
                    } else if (activity.selectedState == 2) {
                        activity.usedCoupons.addAll(mArrayList);
                        activity.coupons.addAll(activity.usedCoupons);
                    } else if (activity.selectedState == 3) {
                        activity.expiredCoupons.addAll(mArrayList);
                        activity.coupons.addAll(activity.expiredCoupons);
                    }
                    activity.couponAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
