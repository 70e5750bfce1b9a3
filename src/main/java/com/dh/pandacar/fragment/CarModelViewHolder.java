/*
 * Caches the name and radio views of one car model row, kept as the row's tag for reuse.
 */
package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class CarModelViewHolder {
  TextView nameText;
  RadioButton radioButton;
  final CarModelListAdapter adapter;

  CarModelViewHolder(CarModelListAdapter adapter) {
    this.adapter = adapter;
  }
}
