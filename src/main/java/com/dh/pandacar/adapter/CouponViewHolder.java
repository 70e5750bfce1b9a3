/*
 * Holds the layouts and the name, date and price text views of one recycled coupon row, with its
 * adapter.
 */
package com.dh.pandacar.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CouponViewHolder {
    final CouponAdapter adapter;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    TextView nameText;
    TextView dateText;
    TextView priceText;

    CouponViewHolder(CouponAdapter couponAdapter) {
        adapter = couponAdapter;
    }
}
