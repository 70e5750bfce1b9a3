/*
 * Toggles one price-range row for PriceListAdapter and copies its low and high bounds into
 * ScreenCarTypeActivity's static screenFilter. It then unchooses every other row and redraws, so
 * at most one range stays chosen.
 */
package com.dh.pandacar.fragment;

import android.view.View;

import com.dh.pandacar.activity.ScreenCarTypeActivity;
import com.dh.pandacar.entity.PriceBean;

/**
 * 租金点击事件
 */
class PriceItemClickListener implements View.OnClickListener {
  
  private final PriceBean price;
  private final int position;
  final PriceListAdapter adapter;
  
  PriceItemClickListener(PriceListAdapter adapter, PriceBean price, int position) {
    this.adapter = adapter;
    this.price = price;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (price.isChoose()) {
      price.setChoose(false);
      // Clearing uses 0 for both bounds and -1 for show_price_double as the unset values.
      ScreenCarTypeActivity.screenFilter.setLow_price(0d);
      ScreenCarTypeActivity.screenFilter.setHigh_price(0d);
      ScreenCarTypeActivity.screenFilter.setShow_price_double(-1d);
    } else {
      price.setChoose(true);
      
      ScreenCarTypeActivity.screenFilter.setLow_price(price.getLow_price());
      ScreenCarTypeActivity.screenFilter.setHigh_price(price.getHigh_price());
      
      // A high bound of exactly 500 yields show_price_double 600; any other, e.g. 200, is copied
      // unchanged.
      if (price.getHigh_price() == 500) {
        ScreenCarTypeActivity.screenFilter.setShow_price_double(600d);
      } else {
        ScreenCarTypeActivity.screenFilter.setShow_price_double(price.getHigh_price());
      }
      
    }

    for (int i = 0; i < adapter.prices.size(); i++) {
      if (i != position) {
        adapter.prices.get(i).setChoose(false);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
