/*
 * Caches one car type row's name and radio views, kept as the row's tag.
 */
package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class CarTypeViewHolder {
  TextView nameText;
  RadioButton radioButton;
  final CarTypeListAdapter adapter;

  CarTypeViewHolder(CarTypeListAdapter adapter) {
    this.adapter = adapter;
  }
}
