/*
 * Caches one brand row's letter, name and radio views, kept as the row's tag for reuse.
 */
package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class BrandViewHolder {
  TextView letterText;
  TextView nameText;
  RadioButton radioButton;
  final BrandListAdapter adapter;

  BrandViewHolder(BrandListAdapter adapter) {
    this.adapter = adapter;
  }
}
