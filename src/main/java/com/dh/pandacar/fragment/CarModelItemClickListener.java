/*
 * Toggles one car model row for CarModelListAdapter and mirrors it into ScreenCarTypeActivity's
 * static screenFilter. Choosing stores the model name as car_modelse and its series as car_type,
 * and unchoosing sets both to null. All other rows are then unchosen and the list redrawn, keeping
 * at most one model chosen.
 */
package com.dh.pandacar.fragment;

import android.view.View;

import com.dh.pandacar.activity.ScreenCarTypeActivity;
import com.dh.pandacar.entity.CarTypeBean;

/**
 * 车型点击事件
 */
class CarModelItemClickListener implements View.OnClickListener {
  
  private final CarTypeBean carModel;
  private final int position;
  final CarModelListAdapter adapter;
  
  CarModelItemClickListener(CarModelListAdapter adapter, CarTypeBean carModel, int position) {
    this.adapter = adapter;
    this.carModel = carModel;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (carModel.isChoose()) {
      carModel.setChoose(false);
      ScreenCarTypeActivity.screenFilter.setCar_modelse(null);
      ScreenCarTypeActivity.screenFilter.setCar_type(null);
    } else {
      carModel.setChoose(true);
      
      ScreenCarTypeActivity.screenFilter.setCar_modelse(carModel.getName());
      ScreenCarTypeActivity.screenFilter.setCar_type(carModel.getSeries());
    }

    for (int i = 0; i < adapter.carModels.size(); i++) {
      if (i != position) {
        adapter.carModels.get(i).setChoose(false);
      }
    }
    adapter.notifyDataSetChanged();
  }
}
