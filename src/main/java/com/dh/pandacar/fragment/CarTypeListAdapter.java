/*
 * Backs the car type list in ScreenByCarFirstModelseFragment, showing each CarTypeBean's name
 * beside a radio button driven by its choose flag. Taps go to a CarTypeItemClickListener made on
 * each bind; it edits the flags and calls notifyDataSetChanged, which makes getView redraw all
 * rows.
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
public class CarTypeListAdapter extends BaseAdapter {

  private Context context;
  /**
   * Must not be null, since getCount calls size() on it; CarTypeItemClickListener walks it to
   * clear the other rows.
   */
  List<CarTypeBean> carTypes;
  
  final ScreenByCarFirstModelseFragment fragment;
  
  public CarTypeListAdapter(ScreenByCarFirstModelseFragment fragment, Context context, List<CarTypeBean> carTypes) {
    super();
    this.fragment = fragment;
    this.carTypes = carTypes;
    this.context = context;
  }
  
  public int getCount() {
    return this.carTypes.size();
  }
  
  public Object getItem(int position) {
    return carTypes.get(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    CarTypeViewHolder viewHolder;
    final CarTypeBean carType = carTypes.get(position);
    LayoutInflater inflater = LayoutInflater.from(context);
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_screen_choose_add, null);
      viewHolder = new CarTypeViewHolder(this);
      viewHolder.radioButton = (RadioButton)convertView.findViewById(R.id.screen_choose);
      viewHolder.nameText = (TextView) convertView.findViewById(R.id.brandName);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (CarTypeViewHolder) convertView.getTag();
    }
    
    viewHolder.nameText.setText(carType.getName());
    // Binding a fresh listener here keeps the captured bean and position in step with a recycled
    // row.
    convertView.setOnClickListener(new CarTypeItemClickListener(this, carType, position));
    
    // Both branches are needed because a recycled row may still show a previous row's check.
    if (carType.isChoose()) {
      viewHolder.radioButton.setChecked(true);
    } else {
      viewHolder.radioButton.setChecked(false);
    }
    return convertView;
  }

}
