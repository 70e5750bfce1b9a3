/*
 * Toggles one car type row for CarTypeListAdapter and writes it into ScreenCarFirstTypeActivity's
 * static reqBean. Choosing sets carType to the bean's name and modelId to its series, and
 * unchoosing nulls both. Every other row is then unchosen and the adapter notified, so at most one
 * type stays chosen.
 */
package com.dh.pandacar.fragment;

import android.view.View;

import com.dh.pandacar.activity.ScreenCarFirstTypeActivity;
import com.dh.pandacar.entity.CarTypeBean;

class CarTypeItemClickListener implements View.OnClickListener {
  
  private final CarTypeBean carType;
  private final int position;
  final CarTypeListAdapter adapter;
  
  CarTypeItemClickListener(CarTypeListAdapter adapter, CarTypeBean carType, int position) {
    this.adapter = adapter;
    this.carType = carType;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (carType.isChoose()) {
      carType.setChoose(false);
      ScreenCarFirstTypeActivity.reqBean.setCarType(null);
      ScreenCarFirstTypeActivity.reqBean.setModelId(null);
    } else {
      carType.setChoose(true);
      ScreenCarFirstTypeActivity.reqBean.setCarType(carType.getName());
      ScreenCarFirstTypeActivity.reqBean.setModelId(carType.getSeries());
    }

    for (int i = 0; i < adapter.carTypes.size(); i++) {
      if (i != position) {
        adapter.carTypes.get(i).setChoose(false);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
