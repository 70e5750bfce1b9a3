/*
 * Confirm-button handler for the plain cancel dialog: it asks the order detail screen, reached
 * through the click listener that built the dialog, to cancel its current order and then closes
 * the dialog.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.view.ConfirmDialog;

class CancelConfirmListener implements View.OnClickListener {
    final CancelOrderClickListener clickListener;
    private final ConfirmDialog dialog;

    CancelConfirmListener(CancelOrderClickListener cancelOrderClickListener, ConfirmDialog dialog) {
        this.clickListener = cancelOrderClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.clickListener.activity.cancelOrder(this.clickListener.activity.orderId);
        this.dialog.dismiss();
    }
}
