/*
 * Click listener built for a single order row, holding that row's OrderListBean, so each row's
 * button cancels its own order.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.view.ConfirmDialog;

/**
 * Cancel button of one order row: asks for confirmation, then CancelOrderListener cancels the order.
 */
class OrderCancelClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	private final OrderListBean bean;

	OrderCancelClickListener(OrderListAdapter adapter, OrderListBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built on the adapter's activity, because a dialog needs an activity
		// context.
		ConfirmDialog dialog = new ConfirmDialog(adapter.activity);
		// The title and message ask the user to confirm the cancellation. CancelOrderListener
		// receives this listener, the order and the dialog.
		dialog.showConfirm("温馨提示", "确定取消订单吗？", "取消", "确定", new CancelOrderListener(this, bean, dialog));
	}

}
