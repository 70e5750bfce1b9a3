/*
 * Backs the car model list in ScreenByCarModelseFragment, one row per CarTypeBean with its name
 * and a radio button checked from the bean's choose flag. Each bind attaches a new
 * CarModelItemClickListener, which flips the flags and calls notifyDataSetChanged so getView
 * repaints every row.
 */
package com.dh.pandacar.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.CarTypeBean;

import java.util.List;

/**
 * 车型
 */
public class CarModelListAdapter extends BaseAdapter {

  private Context context;
  /**
   * Must not be null, since getCount calls size() on it; CarModelItemClickListener walks and edits
   * it in place.
   */
  List<CarTypeBean> carModels;
  
  final ScreenByCarModelseFragment fragment;
  
  public CarModelListAdapter(ScreenByCarModelseFragment fragment, Context context, List<CarTypeBean> carModels) {
    super();
    this.fragment = fragment;
    this.carModels = carModels;
    this.context = context;
  }
  
  public int getCount() {
    return this.carModels.size();
  }
  
  public Object getItem(int position) {
    return carModels.get(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    CarModelViewHolder viewHolder;
    final CarTypeBean carModel = carModels.get(position);
    LayoutInflater inflater = LayoutInflater.from(context);
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_screen_choose_add, null);
      viewHolder = new CarModelViewHolder(this);
      viewHolder.radioButton = (RadioButton)convertView.findViewById(R.id.screen_choose);
      viewHolder.nameText = (TextView) convertView.findViewById(R.id.brandName);
      convertView.setTag(viewHolder);
    } else {
      // A recycled row's tag holds the holder created with it, so the view lookups run only once
      // per row view.
      viewHolder = (CarModelViewHolder) convertView.getTag();
    }
    
    viewHolder.nameText.setText(carModel.getName());
    convertView.setOnClickListener(new CarModelItemClickListener(this, carModel, position));
    
    // Both states are set because a recycled row may still show another row's check.
    if (carModel.isChoose()) {
      viewHolder.radioButton.setChecked(true);
    } else {
      viewHolder.radioButton.setChecked(false);
    }
    return convertView;
  }
  
}
