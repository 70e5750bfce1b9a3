/*
 * Handles a tap in a ChooseShopActivity list whose posted shops are taken from searchAdapter. It
 * posts a rental or offer ShopChangeEvent on a new thread according to the activity's extras, then
 * closes the activity.
 */
package com.dh.pandacar.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopSubClickListener implements AdapterView.OnItemClickListener {
    final ChooseShopActivity activity;

    ShopSubClickListener(ChooseShopActivity chooseshopactivity) {
        activity = chooseshopactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // An extra counts only when its value equals its own key, and SHORT_RENT wins if both are
        // set. With neither extra, nothing is posted but the activity still finishes.
        if (activity.getIntent().getStringExtra("SHORT_RENT") != null
                && "SHORT_RENT".equals(activity.getIntent()
                .getStringExtra("SHORT_RENT"))) {
            new Thread(new ShopSubRentEventRunnable(this, position)).start();
        } else if (activity.getIntent().getStringExtra(
                "SPECIAL_OFFER") != null
                && "SPECIAL_OFFER".equals(activity.getIntent()
                .getStringExtra("SPECIAL_OFFER"))) {
            new Thread(new ShopSubOfferEventRunnable(this, position)).start();
        }
        activity.finish();
    }
}
