/*
 * Dialog confirm handler that cancels one captured order, reaching the activity through the
 * OrderCancelClickListener's adapter, then dismisses the dialog.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.view.ConfirmDialog;

class CancelOrderListener implements View.OnClickListener {

	final OrderCancelClickListener cancelListener;
	private final OrderListBean order;
	private final ConfirmDialog dialog;

	CancelOrderListener(OrderCancelClickListener cancelListener,
			OrderListBean order, ConfirmDialog dialog) {
		this.cancelListener = cancelListener;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The cancel call is made before the dismiss, so the dialog stays open while cancelOrder
		// runs.
		cancelListener.adapter.activity.cancelOrder(order.getOrderId());
		dialog.dismiss();
	}

}
