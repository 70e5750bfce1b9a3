/*
 * Closes the order filter popup whenever the view it is attached to is touched while the popup is
 * showing. Returning false leaves the touch unconsumed, so the view still gets its normal
 * handling.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {

    final OrderListActivity activity;

    PopupDismissTouchListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity. filterPopup != null && activity. filterPopup.isShowing()) {
            activity. filterPopup.dismiss();
        }

        return false;
    }

}
