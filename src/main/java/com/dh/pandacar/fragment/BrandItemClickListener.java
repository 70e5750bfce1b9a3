/*
 * Single-choice toggle for BrandListAdapter rows that stores only the brand name in
 * ScreenCarTypeActivity's static screenFilter, or null when the tapped row is unchosen.
 */
package com.dh.pandacar.fragment;

import android.view.View;

import com.dh.pandacar.activity.ScreenCarTypeActivity;
import com.dh.pandacar.entity.BrandBean;

class BrandItemClickListener implements View.OnClickListener {
  
  private final BrandBean brand;
  private final int position;
  final BrandListAdapter adapter;
  
  BrandItemClickListener(BrandListAdapter adapter, BrandBean brand, int position) {
    this.adapter = adapter;
    this.brand = brand;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (brand.isChoose()) {
      brand.setChoose(false);
      ScreenCarTypeActivity.screenFilter.setBrand(null);
    } else {
      brand.setChoose(true);
      ScreenCarTypeActivity.screenFilter.setBrand(brand.getBrandName());
    }

    // Clearing every other row after the toggle keeps at most one brand chosen;
    // notifyDataSetChanged then redraws the radio buttons from the flags.
    for (int i = 0; i < adapter.brands.size(); i++) {
      if (i != position) {
        adapter.brands.get(i).setChoose(false);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
