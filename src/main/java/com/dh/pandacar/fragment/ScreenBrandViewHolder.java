/*
 * Caches the letter header, name and radio views of one row in BrandFirstListAdapter, kept as the
 * row's tag.
 */
package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class ScreenBrandViewHolder {
  TextView letterText;
  TextView nameText;
  RadioButton radioButton;
  final BrandFirstListAdapter adapter;

  ScreenBrandViewHolder(BrandFirstListAdapter adapter) {
    this.adapter = adapter;
  }
}
