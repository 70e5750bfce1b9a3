/*
 * Click handler that forwards every click to the order detail screen's returnToHome method,
 * ignoring the clicked view.
 */
package com.dh.pandacar.activity;

import android.view.View;

class OrderDetailRetryListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailRetryListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.returnToHome();
    }
}
