package com.dh.pandacar.fragment;

import android.widget.RadioButton;
import android.widget.TextView;

/**
 * viewholder
 */
class ScreenBrandViewHolder {
  /**
   * Child views of one brand row, kept for reuse between bindings.
   */
  TextView letterText;
  TextView nameText;
  RadioButton radioButton;
  final BrandListAdapter2 adapter;

  ScreenBrandViewHolder(BrandListAdapter2 adapter) {
    this.adapter = adapter;
  }
}
