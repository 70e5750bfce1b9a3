/*
 * Toggles one brand row in the first-step brand list and writes the choice into
 * ScreenCarFirstTypeActivity's static reqBean. Choosing stores the brand name and id, and
 * unchoosing clears both to null. Every other row is then unchosen and the adapter redrawn, so at
 * most one brand stays chosen.
 */
package com.dh.pandacar.fragment;

import android.view.View;

import com.dh.pandacar.activity.ScreenCarFirstTypeActivity;
import com.dh.pandacar.entity.BrandBean;

class BrandChooseListener implements View.OnClickListener {
  
  private final BrandBean brand;
  private final int position;
  final BrandFirstListAdapter adapter;
  
  BrandChooseListener(BrandFirstListAdapter adapter, BrandBean brand, int position) {
    this.adapter = adapter;
    this.brand = brand;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (brand.isChoose()) {
      brand.setChoose(false);
      ScreenCarFirstTypeActivity.reqBean.setBrandName(null);
      ScreenCarFirstTypeActivity.reqBean.setBrandId(null);
    } else {
      brand.setChoose(true);
      ScreenCarFirstTypeActivity.reqBean.setBrandName(brand.getBrandName());
      ScreenCarFirstTypeActivity.reqBean.setBrandId(brand.getBrandId());
    }

    for (int i = 0; i < adapter.brands.size(); i++) {
      if (i != position) {
        adapter.brands.get(i).setChoose(false);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
