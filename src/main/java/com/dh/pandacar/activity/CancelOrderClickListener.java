/*
 * Handles the order detail screen's action button, choosing between opening the comment screen and
 * asking to cancel, based on the order's status, comment and prepay codes. For a comment it fills
 * the activity's shared orderCommentBean and passes it as a parcelable extra; for a cancel it
 * opens a ConfirmDialog whose confirm listener later calls back into the activity through this
 * listener's activity field.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dh.pandacar.entity.OrderDeailBean;
import com.dh.pandacar.entity.OrderListCommentBean;
import com.dh.pandacar.view.ConfirmDialog;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    private final OrderDeailBean bean;

    CancelOrderClickListener(OrderDetailActivity orderDetailActivity, OrderDeailBean bean) {
        this.activity = orderDetailActivity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Status "07" with comment status "0" opens the comment screen; any other combination
        // outside statuses "01", "04" and "05" makes the click do nothing.
        if ("07".equals(this.bean.getOrderStatus()) && "0".equals(this.bean.getCommentStatus())) {
            this.activity.orderCommentBean = new OrderListCommentBean();
            this.activity.orderCommentBean.setCarBrand(this.bean.getCarBrand());
            this.activity.orderCommentBean.setCarDes(this.bean.getCarDes());
            this.activity.orderCommentBean.setCarImg(this.bean.getCarImg());
            this.activity.orderCommentBean.setCommentStatus(this.bean.getCommentStatus());
            // The order id comes from the activity, not the bean, so it is the same id the cancel
            // and pay paths use.
            this.activity.orderCommentBean.setOrderId(this.activity.orderId);
            this.activity.orderCommentBean.setOrderNo(this.bean.getOrderNo());
            Intent intent = new Intent(this.activity, PublishCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ordercomment", this.activity.orderCommentBean);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } else if ("01".equals(this.bean.getOrderStatus()) || "04".equals(this.bean.getOrderStatus()) || "05".equals(this.bean.getOrderStatus())) {
            // Statuses "01" and "05" with prepay status "2" get the dialog that mentions a refund
            // in about three working days; status "04" always gets the plain one.
            if (("01".equals(this.bean.getOrderStatus()) && "2".equals(this.bean.getPrepayStatus())) || ("05".equals(this.bean.getOrderStatus()) && "2".equals(this.bean.getPrepayStatus()))) {
                ConfirmDialog confirm = new ConfirmDialog(this.activity);
                confirm.showConfirm("温馨提示", "确定取消订单吗？我们将在三个工作日左右给您退款！", "取消", "确定", new CancelPrepayConfirmListener(this, confirm));
                return;
            }
            ConfirmDialog confirm = new ConfirmDialog(this.activity);
            confirm.showConfirm("温馨提示", "确定取消订单吗？", "取消", "确定", new CancelConfirmListener(this, confirm));
        }
    }
}
