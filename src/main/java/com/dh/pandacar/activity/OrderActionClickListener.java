/*
 * Handles taps on the primary action button of an order row. For a finished order with comment
 * status "0", the car and order details are copied into the activity's commentBean. That bean is
 * passed as a Parcelable under "ordercomment" to PublishCommentActivity. Orders in success_apply
 * or uncommit state instead get a confirmation dialog whose CancelOrderConfirmListener receives
 * this listener, the order and the dialog. A success_apply order with prepay status "2" gets a
 * different message from the others.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.entity.OrderListCommentBean;
import com.dh.pandacar.view.ConfirmDialog;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class OrderActionClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    private final OrderListBean bean;

    OrderActionClickListener(OrderListAdapter adapter, OrderListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // Rapid repeated taps are ignored, so one burst of taps cannot open the comment screen or
        // the dialog twice.
        if (DensityUtils.isFastDoubleClick()) {
            return;
        }
        // 订单已完成
        if ("order_finish".equals(bean.getOrderStatus()) && "0".equals(bean.getCommentStatus())) {
            // 进入到评论界面
            adapter. activity.commentBean = new OrderListCommentBean();
            // A fresh comment bean is created on each tap, so no field from a previously tapped
            // order carries over.
            adapter. activity.commentBean.setCarBrand(bean.getCarBrand());
            adapter. activity.commentBean.setCarDes(bean.getCarDes());
            adapter. activity.commentBean.setCarImg(bean.getCarImg());
            adapter. activity.commentBean.setCommentStatus(bean.getCommentStatus());
            adapter. activity.commentBean.setOrderId(bean.getOrderId());
            adapter. activity.commentBean.setOrderNo(bean.getOrderNo());
            Intent intent1 = new Intent(adapter. context, PublishCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ordercomment", adapter. activity.commentBean);
            intent1.putExtras(bundle);
            adapter. context.startActivity(intent1);
        } else if ("success_apply".equals(bean.getOrderStatus()) || "uncommit".equals(bean.getOrderStatus())) {
            // Any status other than these two and the uncommented finished case leaves the tap
            // without effect.
            if ("success_apply".equals(bean.getOrderStatus()) && "2".equals(bean.getPrepayStatus())) {
                ConfirmDialog confirmDialog = new ConfirmDialog(adapter. activity);
                confirmDialog.showDialog("",
                        "\u786e\u5b9a\u53d6\u6d88\u8ba2\u5355\u5417\uff1f\u6211\u4eec\u5c06\u5728\u4e09\u4e2a\u5de5\u4f5c\u65e5\u5de6\u53f3\u7ed9\u60a8\u9000\u6b3e\uff01",
                        "", "", new CancelOrderConfirmListener(this,bean,confirmDialog));
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(adapter. activity);
                confirmDialog.showDialog("",
                        "",
                        "", "", new CancelOrderConfirmListener(this,bean,confirmDialog));
            }
        }
    }

}
