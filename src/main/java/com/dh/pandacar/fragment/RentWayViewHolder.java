/*
 * Caches one rent-way row's name and radio views, kept as the row's tag.
 */
package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class RentWayViewHolder {
  TextView nameText;
  RadioButton radioButton;
  final RentWayListAdapter adapter;

  RentWayViewHolder(RentWayListAdapter adapter) {
    this.adapter = adapter;
  }
}
