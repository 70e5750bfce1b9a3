/*
 * Holds the title, value and amount text views, the detail and header layouts and the arrow icon
 * shared by fee group and child rows, with the owning adapter.
 */
package com.dh.pandacar.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FeeViewHolder {
    final FeeExpandableAdapter adapter;
    TextView titleText;
    TextView valueText;
    TextView amountText;
    LinearLayout detailLayout;
    RelativeLayout headerLayout;
    ImageView arrowIcon;

    FeeViewHolder(FeeExpandableAdapter feeExpandableAdapter) {
        adapter = feeExpandableAdapter;
    }
}
