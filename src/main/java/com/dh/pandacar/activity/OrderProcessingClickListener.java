/*
 * Click handler that calls exitToHome on its OrderProcessingActivity; the clicked view is not
 * read.
 */
package com.dh.pandacar.activity;

import android.view.View;

class OrderProcessingClickListener implements View.OnClickListener {

	final OrderProcessingActivity owner;

	OrderProcessingClickListener(OrderProcessingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exitToHome();
	}

}
