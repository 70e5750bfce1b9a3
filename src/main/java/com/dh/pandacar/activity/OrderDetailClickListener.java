/*
 * Opens OrderDetailActivity for the captured entity's order id, unless DensityUtils reports a fast
 * double click. The start goes through the owner's startActivityByIntent.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.view.View;

import com.dh.pandacar.entity.OrderProcessingAndConfirmDataEntity;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class OrderDetailClickListener implements View.OnClickListener {

	final OrderProcessingActivity owner;
	private final OrderProcessingAndConfirmDataEntity entity;

	OrderDetailClickListener(OrderProcessingActivity owner,
			OrderProcessingAndConfirmDataEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			Intent intent = new Intent(owner, OrderDetailActivity.class);
			// The extra key here is the literal "order_id_key", while OrderDetailListener reads
			// its key from its activity's orderIdKey field.
			intent.putExtra("order_id_key", entity.getOrderId());
			owner.startActivityByIntent(intent);
		}
	}

}
