/*
 * Caches a brand row's views, stored as the row's tag, so recycled rows skip findViewById lookups.
 */
package com.dh.pandacar.activity;

import android.widget.RadioButton;
import android.widget.TextView;

class BrandViewHolder {
    final BrandAdapter adapter;
    TextView brandNameView;
    TextView letterView;
    RadioButton radioButton;

    BrandViewHolder(BrandAdapter brandAdapter) {
        this.adapter = brandAdapter;// 构造函数
    }
}
