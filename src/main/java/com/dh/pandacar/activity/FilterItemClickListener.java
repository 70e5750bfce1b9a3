/*
 * Reacts to a choice in the order filter popup by showing the chosen label, setting the activity's
 * currentStatus and reloading orders, then closing the popup. Each load uses that status's own
 * page counter and request code. Positions 0 to 6 map in order to all, success_apply, uncommit,
 * rented, returned, order_finish and order_cancel.
 */
package com.dh.pandacar.activity;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final OrderListActivity activity;
    /**
     * Labels shown in the popup, indexed by the same position as the status mapping, so there must
     * be an entry for each clickable position.
     */
    private final String[] labels;

    FilterItemClickListener(OrderListActivity activity, String[] labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity. filterText.setText(labels[position]);

        // The page counter is not reset here, so the request carries whatever page number that
        // status's counter currently holds.
        if (position == 0) {
            activity. currentStatus = "all";
            activity. loadOrders(activity. allPage, "100");
        } else if (1 == position) {
            activity. currentStatus = "success_apply";
            activity. loadOrders(activity. confirmPage, "10");
        } else if (2 == position) {
            activity. currentStatus = "uncommit";
            activity. loadOrders(activity. applyPage, "04");
        } else if (3 == position) {
            activity. currentStatus = "rented";
            activity. loadOrders(activity. rentedPage, "02");
        } else if (4 == position) {
            activity. currentStatus = "returned";
            activity. loadOrders(activity. returnedPage, "03");
        } else if (5 == position) {
            activity. currentStatus = "order_finish";
            activity. loadOrders(activity. finishedPage, "07");
        } else if (6 == position) {
            activity. currentStatus = "order_cancel";
            activity. loadOrders(activity. cancelledPage, "06");
        }
        // A position above 6 changes no status and loads nothing, but still closes the popup.
        activity. filterPopup.dismiss();
    }

}
