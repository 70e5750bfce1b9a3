/*
 * Handles the server reply to cancelling one order from the order list. When the result code is
 * "1", it updates the activity's shared currentOrders list according to the active filter. In the
 * "all" view the matching order is only re-marked as order_cancel. In the "success_apply" and
 * "uncommit" views the order is collected into removedOrders and dropped from the list. The
 * adapter is then told to redraw. Every callback path, success or failure, ends by dismissing the
 * progress dialog.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.BaseBean;
import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

class CancelOrderCallback implements RequestCallback<BaseBean> {

    final OrderListActivity activity;
    /**
     * Id of the order being cancelled; each row's order id is compared with it, and rows with an
     * empty id are skipped.
     */
    private final String orderId;

    CancelOrderCallback(OrderListActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(Request<BaseBean> request, Response<BaseBean> response) {
        if (response != null) {
            BaseBean bean = response.getResult();
            // 取消订单成功
            if (bean.getResultcode().equals("1")) {
                ToastUtils. showToast(activity.getApplicationContext(),
                        "", 1);
                // removedOrders is reused scratch space, so it is emptied before this cancellation
                // collects its matches.
                activity. removedOrders.clear();
                // 全部订单中将该订单标记为已取消
                if ("all".equals(activity. currentStatus)) {
                    for (OrderListBean bb : activity. currentOrders) {
                        if (!TextUtils.isEmpty(bb.getOrderId()))
                            if (orderId.equals(bb.getOrderId())) {
                                bb.setOrderStatus("order_cancel");
                            }
                    }
                } else if ("success_apply".equals(activity. currentStatus)) {
                    for (OrderListBean bb : activity. currentOrders) {
                        if (!TextUtils.isEmpty(bb.getOrderId()))
                            if (orderId.equals(bb.getOrderId())) {
                                activity. removedOrders.add(bb);
                            }
                    }

                    // Removal happens after the loop, because removing from currentOrders while
                    // iterating over it would throw ConcurrentModificationException.
                    activity. currentOrders.removeAll(activity. removedOrders);
                } else if ("uncommit".equals(activity. currentStatus)) {
                    for (OrderListBean bb : activity. currentOrders) {
                        if (!TextUtils.isEmpty(bb.getOrderId()))
                            if (orderId.equals(bb.getOrderId())) {
                                activity. removedOrders.add(bb);
                            }
                    }

                    activity. currentOrders.removeAll(activity. removedOrders);
                }
                // For filters other than the three above, the list is not changed, but the adapter
                // is still told to redraw.
                activity. orderAdapter.notifyDataSetChanged();

            }
        }
        // Reached whether the response was null or the cancel failed, so the progress dialog is
        // closed after any reply.
        DialogUtil. dismissProgress();
    }

    @Override
    public void onResponseDataError(Request<BaseBean> request) {
        // Error paths only notify the user and dismiss the progress dialog; currentOrders and
        // removedOrders are left unchanged.
        ToastUtils.showToast(activity, "");
        DialogUtil. dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<BaseBean> request, int reslutCode) {
        ToastUtils.showToast(activity, "");
        DialogUtil. dismissProgress();
    }

    @Override
    public void onRequestError(Request<BaseBean> request, RequestError error) {
        ToastUtils.showToast(activity, "");
        DialogUtil. dismissProgress();
    }

}
