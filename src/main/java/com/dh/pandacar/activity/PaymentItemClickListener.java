package com.dh.pandacar.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a tap on a payment method row. It moves the adapter's checked row to that position,
 * redraws the list and stores the position in the activity's selectedMethod.
 */
class PaymentItemClickListener implements AdapterView.OnItemClickListener {

	final PaymentCenterActivity activity;

	PaymentItemClickListener(PaymentCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.payMethodAdapter.setSelectedPosition(position);
		activity.payMethodAdapter.notifyDataSetChanged();
		// selectedMethod holds a list position, not a method label, so its meaning follows the
		// adapter's item order.
		activity.selectedMethod = position;
	}

}
