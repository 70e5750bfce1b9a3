/*
 * Caches one price row's name and radio views, kept as the row's tag.
 */
package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class PriceViewHolder {
  TextView nameText;
  RadioButton radioButton;
  final PriceListAdapter adapter;

  PriceViewHolder(PriceListAdapter adapter) {
    this.adapter = adapter;
  }
}
