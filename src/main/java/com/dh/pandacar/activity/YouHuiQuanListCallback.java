/*
 * Handles one coupon-list request for YouHuiQuanActivity, keyed by the page number it was built
 * with. It forwards the rows to the activity's handler as a first-page, load-more or no-data
 * message, stores the server's total in totalCount, and turns pull-up loading on or off. Errors
 * post a no-data message only for pages after the first.
 */
package com.dh.pandacar.activity;

import android.os.Message;

import com.dh.pandacar.entity.YouHuiQuanListBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.List;
import com.dh.pandacar.dhutils.ToastUtils;

class YouHuiQuanListCallback implements RequestCallback<YouHuiQuanListBean> {
    final YouHuiQuanActivity activity;
    private final int page;

    YouHuiQuanListCallback(YouHuiQuanActivity youhuiquanactivity, int i) {
        activity = youhuiquanactivity;
        page = i;
    }

    /**
     * A data error posts nothing, so neither the page counter nor the list is touched.
     */
    @Override
    public void onResponseDataError(Request<YouHuiQuanListBean> request) {
    }

    @Override
    public void onStatusCodeError(Request<YouHuiQuanListBean> request, int i) {
        onRequestError(request, null);
    }

    @Override
    public void onResponse(Request<YouHuiQuanListBean> request, Response<YouHuiQuanListBean> response) {
        if (response != null && response.getResult() != null) {
            YouHuiQuanListBean bean = response.getResult();
            if (bean.getResultcode().equals("1")) {
                // The total must be a decimal integer string, since Integer.parseInt throws
                // otherwise.
                activity.totalCount = Integer.parseInt(bean.getData().getTotal());
                List list = bean.getData().getRows();
                if ((list != null) && (list.size() > 0)) {
                    activity.couponList.onRefreshComplete();
                    // Pull-up stays enabled while the requested page is below totalCount: page 2
                    // with a total of 5 enables it, and page 5 disables it.
                    if (this.page < activity.totalCount) {
                        activity.couponList.setPullLoadEnabled(true);
                    } else {
                        activity.couponList.setPullLoadEnabled(false);
                    }
                    if (this.page == 1) {
                        Message msg = activity.handler.obtainMessage();
                        msg.what = 65552;
                        msg.obj = bean.getData().getRows();
                        activity.handler.sendMessage(msg);
                    } else {
                        Message msg = activity.handler.obtainMessage();
                        msg.what = 65554;
                        msg.obj = bean.getData().getRows();
                        activity.handler.sendMessage(msg);
                    }
                } else {
                    // Carrying the page in arg1 lets the handler tell an empty later page, which
                    // only rolls back the counter, from an empty first page, which clears the tab.
                    activity.handler.obtainMessage(65553, page, 0).sendToTarget();
                }
            } else {
                ToastUtils.showToast(this.activity, bean.getMessage());
                // A non-success code sends arg1 0, which the handler treats like an empty first
                // page even when a later page was requested.
                activity.handler.sendEmptyMessage(65553);
            }
        } else {
            onRequestError(request, null);
        }
    }

    @Override
    public void onRequestError(Request<YouHuiQuanListBean> request, RequestError requesterror) {
        // 第一页没有下拉刷新在进行；之后的页回退页码并结束加载
        if (page > 1)
            activity.handler.obtainMessage(65553, page, 0).sendToTarget();
    }
}
