/*
 * On a click, opens store details for the take-car ID of the entity captured at construction.
 * Clicks that DensityUtils.isFastDoubleClick flags as a rapid repeat are dropped.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.entity.OrderProcessingAndConfirmDataEntity;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class OrderTakeCarClickListener implements View.OnClickListener {
    private final OrderProcessingAndConfirmDataEntity entity;
    final ConfirmOrderActivity activity;

    OrderTakeCarClickListener(ConfirmOrderActivity activity, OrderProcessingAndConfirmDataEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }


    @Override
    public void onClick(View v) {
        if (!DensityUtils.isFastDoubleClick()) {
            // The entity is fixed when the listener is created, so later changes to the activity's
            // order data do not change which store opens.
            activity.openStoreDetails(entity.getTakeCarID());
        }
    }
}
