/*
 * Holds the store name and address text views of one recycled shop row, with its adapter.
 */
package com.dh.pandacar.adapter;

import android.widget.TextView;

class ShopViewHolder {
    final ShopAdapter adapter;
    TextView storeNameText;
    TextView addressText;

    ShopViewHolder(ShopAdapter shopAdapter) {
        adapter = shopAdapter;
    }
}
