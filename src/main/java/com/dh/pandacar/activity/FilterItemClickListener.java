package com.dh.pandacar.activity;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final OrderListActivity activity;
    private final String[] labels;

    FilterItemClickListener(OrderListActivity activity, String[] labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity. filterText.setText(labels[position]);

        if (position == 0) {
            activity. currentStatus = "all";
            activity. loadOrders(activity. allPage, "");
        } else if (1 == position) {
            activity. currentStatus = "success_apply";
            activity. loadOrders(activity. confirmPage, "");
        } else if (2 == position) {
            activity. currentStatus = "uncommit";
            activity. loadOrders(activity. applyPage, "");
        } else if (3 == position) {
            activity. currentStatus = "rented";
            activity. loadOrders(activity. rentedPage, "");
        } else if (4 == position) {
            activity. currentStatus = "returned";
            activity. loadOrders(activity. returnedPage, "");
        } else if (5 == position) {
            activity. currentStatus = "order_finish";
            activity. loadOrders(activity. finishedPage, "");
        } else if (6 == position) {
            activity. currentStatus = "order_cancel";
            activity. loadOrders(activity. cancelledPage, "");
        }
        activity. filterPopup.dismiss();
    }

}
