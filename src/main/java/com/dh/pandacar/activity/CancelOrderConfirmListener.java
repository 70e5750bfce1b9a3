/*
 * Click handler for a cancel confirmation dialog. It cancels the order it was built with, through
 * the activity reached from the OrderActionClickListener's adapter, and then dismisses the dialog.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.view.ConfirmDialog;

class CancelOrderConfirmListener implements View.OnClickListener {

	final OrderActionClickListener cancelListener;
	private final OrderListBean order;
	private final ConfirmDialog dialog;

	CancelOrderConfirmListener(OrderActionClickListener cancelListener,
			OrderListBean order, ConfirmDialog dialog) {
		this.cancelListener = cancelListener;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Each instance is bound to one captured order; the id is read from it at click time.
		cancelListener.adapter.activity.cancelOrder(order.getOrderId());
		dialog.dismiss();
	}

}
