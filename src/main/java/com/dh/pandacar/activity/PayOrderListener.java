/*
 * Starts payment for one order-list row. Past the double-click guard, it saves the order's id,
 * number, creation date and deposit in PrefUtil under fixed keys, then opens PaymentCenterActivity
 * from the adapter's context.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.view.View;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.core.util.PrefUtil;

class PayOrderListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	private final OrderListBean order;

	PayOrderListener(OrderListAdapter adapter, OrderListBean order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			// An order with a null id shows an error toast and nothing is saved or opened.
			if (order.getOrderId() != null) {
				// The intent carries no extras; these four preference entries are the only order
				// data this listener passes on.
				PrefUtil.putString("pay_order_id", order.getOrderId());
				PrefUtil.putString("pay_order_no", order.getOrderNo());
				PrefUtil.putString("create_order_time", order.getCreateDate());
				PrefUtil.putString("pay_money", order.getOrderDeposit());
				Intent intent = new Intent(adapter.context, PaymentCenterActivity.class);
				adapter.context.startActivity(intent);
			} else {
				ToastUtils.showToast(adapter.context, "订单错误", 1500);
			}
		}
	}

}
