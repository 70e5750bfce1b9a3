package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;

class OrderTakeCarClickListener implements View.OnClickListener {
    private final OrderProcessingAndConfirmBean.DataEntity entity;
    final ConfirmOrderActivity activity;

    OrderTakeCarClickListener(ConfirmOrderActivity activity, OrderProcessingAndConfirmBean.DataEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }


    @Override
    public void onClick(View v) {
        if (!com.dh.pandacar.xutils.a.a.b.b()) {
            activity.openStoreDetails(entity.getTakeCarID());
        }
    }
}
