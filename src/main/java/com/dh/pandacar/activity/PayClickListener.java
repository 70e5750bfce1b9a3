/*
 * Opens the payment center for the order shown on the detail screen, handing over the order id,
 * order number, creation time and deposit through preferences rather than intent extras.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.view.View;

import com.dh.pandacar.entity.OrderDeailBean;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;

class PayClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    private final OrderDeailBean bean;

    PayClickListener(OrderDetailActivity orderDetailActivity, OrderDeailBean bean) {
        this.activity = orderDetailActivity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Clicks that isFastDoubleClick flags are dropped, so a quick second tap does not open the
        // payment screen twice.
        if (!DensityUtils.isFastDoubleClick()) {
            Intent intent = new Intent(this.activity, PaymentCenterActivity.class);
            PrefUtil.putString("pay_order_id", this.activity.orderId);
            PrefUtil.putString("pay_order_no", this.bean.getOrderNo());
            PrefUtil.putString("create_order_time", this.bean.getCreateDate());
            PrefUtil.putString("pay_money", this.bean.getOrderDeposit());
            this.activity.startActivity(intent);
        }
    }
}
