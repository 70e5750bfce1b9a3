/*
 * Holds the name text view of one recycled area row, along with its owning adapter.
 */
package com.dh.pandacar.adapter;

import android.widget.TextView;

class AreaViewHolder {
    final AreaAdapter adapter;
    TextView nameText;

    AreaViewHolder(AreaAdapter areaAdapter) {
        adapter = areaAdapter;
    }
}
