/*
 * Toggles one rent-way row for RentWayListAdapter, storing the bean's rent id as rentWay in
 * ScreenCarFirstTypeActivity's static reqBean, or null when unchosen. All other rows are then
 * unchosen and the adapter notified, so at most one rent way stays chosen.
 */
package com.dh.pandacar.fragment;

import android.view.View;

import com.dh.pandacar.activity.ScreenCarFirstTypeActivity;
import com.dh.pandacar.entity.RentWayBean;

class RentWayItemClickListener implements View.OnClickListener {
  
  private final RentWayBean rentWay;
  private final int position;
  final RentWayListAdapter adapter;
  
  RentWayItemClickListener(RentWayListAdapter adapter, RentWayBean rentWay, int position) {
    this.adapter = adapter;
    this.rentWay = rentWay;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (rentWay.isChoose()) {
      rentWay.setChoose(false);
      ScreenCarFirstTypeActivity.reqBean.setRentWay(null);
    } else {
      rentWay.setChoose(true);
      ScreenCarFirstTypeActivity.reqBean.setRentWay(rentWay.getRentId());
    }

    for (int i = 0; i < adapter.rentWays.size(); i++) {
      if (i != position) {
        adapter.rentWays.get(i).setChoose(false);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
