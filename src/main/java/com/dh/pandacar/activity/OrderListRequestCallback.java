/*
 * Receives the order-list reply for one requested page and hands the result to OrderListActivity's
 * handler. On result code "1" with data, it records the total page count as currentPage, clears
 * currentOrders for page 1, and posts the orders as a first-page or later-page message. An empty
 * page only sets the list's empty view. A reply with any other result code posts failure message
 * 1048850 and toasts the server message. A missing reply or any error callback posts the same
 * failure message without a toast.
 */
package com.dh.pandacar.activity;

import android.os.Message;

import com.dh.pandacar.entity.ParseOrderListBeanData;
import com.dh.pandacar.framework.log.AppLogger;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;
import com.dh.pandacar.dhutils.ToastUtils;

class OrderListRequestCallback implements RequestCallback<ParseOrderListBeanData> {

    final OrderListActivity activity;
    /**
     * The page this request asked for: 1 means the reply replaces the list, and any other value
     * means it is appended.
     */
    private final int page;

    OrderListRequestCallback(OrderListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(Request<ParseOrderListBeanData> request, Response<ParseOrderListBeanData> response) {
        if (response != null && response.getResult() != null) {
            ParseOrderListBeanData bean = response.getResult();
            if ("1".equals(bean.getResultcode()) && bean.getData() != null) {

                ArrayList beans = bean.getData().getReturnData();

                // currentPage changes only for a positive total. For example, a total of "4" makes
                // it 4, while "0" or a missing total leaves the previous value.
                if(bean.getData()!=null&&bean.getData().getTotalPage()!=null&&Integer.parseInt(bean.getData().getTotalPage())>0)
                    activity. currentPage = Integer.parseInt(bean.getData().getTotalPage());

                if (page == 1) {
                    // Clearing happens here, before the handler runs, which is why the first-page
                    // handler appends to currentOrders instead of clearing it.
                    activity. currentOrders.clear();
                }

                if (beans != null && beans.size() > 0) {
                    AppLogger.debug(beans.size() + "");
                    if (page == 1) {
                        // 设置界面
                        Message msg = activity. handler.obtainMessage();
                        msg.what = 1048834;
                        msg.obj = beans;
                        activity. handler.sendMessage(msg);

                    } else {
                        // 设置界面
                        Message msg = activity. handler.obtainMessage();
                        msg.what = 1048866;
                        msg.obj = beans;
                        activity. handler.sendMessage(msg);
                    }

                } // 如果数据为空则显示空界面
                else {
                    // An empty page posts no message to the handler; only the list's empty view is
                    // set.
                    activity. orderListView.setEmptyView(activity. emptyLayout);
                }
            } else {
                activity. orderListView.setEmptyView(activity.emptyLayout);
                activity.handler.sendEmptyMessage(1048850);
                ToastUtils.showToast(activity, bean.getMessage());
            }

        } else {
            // A null response or a null result is handled the same way as a data error.
            onResponseDataError(request);
        }
    }

    @Override
    public void onResponseDataError(Request<ParseOrderListBeanData> request) {
        // All error callbacks post the same failure message, so the handler shows the empty layout
        // and leaves the cached orders untouched.
        activity. handler.sendEmptyMessage(1048850);
    }

    @Override
    public void onStatusCodeError(Request<ParseOrderListBeanData> request, int reslutCode) {
        activity. handler.sendEmptyMessage(1048850);
    }

    @Override
    public void onRequestError(Request<ParseOrderListBeanData> request, RequestError error) {
        activity. handler.sendEmptyMessage(1048850);
    }

}
