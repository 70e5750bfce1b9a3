/*
 * Backs the rent-way list in ScreenByRentWayFragment, one row per RentWayBean with its text and a
 * radio button checked from its choose flag. Each getView binds a new RentWayItemClickListener,
 * which updates the flags and reqBean, then calls notifyDataSetChanged so all rows repaint.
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
import com.dh.pandacar.entity.RentWayBean;

import java.util.List;

/**
 * 租车方式
 */
public class RentWayListAdapter extends BaseAdapter {

  private Context context;
  /**
   * Must not be null, since getCount calls size() on it; the click listener clears the other rows'
   * flags in place.
   */
  List<RentWayBean> rentWays;
  
  final ScreenByRentWayFragment fragment;
  
  public RentWayListAdapter(ScreenByRentWayFragment fragment, Context context, List<RentWayBean> rentWays) {
    super();
    this.fragment = fragment;
    this.rentWays = rentWays;
    this.context = context;
  }
  
  public int getCount() {
    return this.rentWays.size();
  }
  
  public Object getItem(int position) {
    return rentWays.get(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    RentWayViewHolder viewHolder;
    final RentWayBean rentWay = rentWays.get(position);
    LayoutInflater inflater = LayoutInflater.from(context);
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_screen_choose_add, null);
      viewHolder = new RentWayViewHolder(this);
      viewHolder.radioButton = (RadioButton)convertView.findViewById(R.id.screen_choose);
      viewHolder.nameText = (TextView) convertView.findViewById(R.id.brandName);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (RentWayViewHolder) convertView.getTag();
    }
    
    // The row label is the bean's rentWay text, while the click listener stores its rent id.
    viewHolder.nameText.setText(rentWay.getRentWay());
    convertView.setOnClickListener(new RentWayItemClickListener(this, rentWay, position));
    
    // Both states are set because a recycled row may still show a previous row's check.
    if (rentWay.isChoose()) {
      viewHolder.radioButton.setChecked(true);
    } else {
      viewHolder.radioButton.setChecked(false);
    }
    return convertView;
  }
  
}
