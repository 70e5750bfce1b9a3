/*
 * Caches one row's name TextView and RadioButton, so a recycled row skips findViewById on rebind.
 */
package com.dh.pandacar.activity;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 试图对象
 */
class SelectCarViewHolder {
    final SelectCarAdapter adapter;
    TextView nameView;
    RadioButton radioButton;

    SelectCarViewHolder(SelectCarAdapter selectcaradapter) {
        super();
        adapter = selectcaradapter;
    }
}
