/*
 * Caches the name and radio views of one price row, kept as the row's tag for reuse.
 */
package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class PriceFirstViewHolder {
  TextView nameText;
  RadioButton radioButton;
  final PriceFirstListAdapter adapter;

  PriceFirstViewHolder(PriceFirstListAdapter adapter) {
    this.adapter = adapter;
  }
}
