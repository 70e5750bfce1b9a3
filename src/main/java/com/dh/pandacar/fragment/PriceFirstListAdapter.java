/*
 * Backs the price list in ScreenByPriceFirstFragment, each row showing a PriceBean's show_price
 * text and a radio button driven by its choose flag. A new PriceFirstItemClickListener is bound on
 * every getView. It updates the flags and the shared request bean, then calls notifyDataSetChanged
 * so every row repaints.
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
import com.dh.pandacar.entity.PriceBean;

import java.util.List;

/**
 * 价格
 */
public class PriceFirstListAdapter extends BaseAdapter {

  private Context context;
  /**
   * Must not be null because getCount calls size(); the click listener reads and edits it in
   * place.
   */
  List<PriceBean> prices;
  
  final ScreenByPriceFirstFragment fragment;
  
  public PriceFirstListAdapter(ScreenByPriceFirstFragment fragment, Context context, List<PriceBean> prices) {
    super();
    this.fragment = fragment;
    this.prices = prices;
    this.context = context;
  }
  
  public int getCount() {
    return this.prices.size();
  }
  
  public Object getItem(int position) {
    return prices.get(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    PriceFirstViewHolder viewHolder;
    final PriceBean price = prices.get(position);
    LayoutInflater inflater = LayoutInflater.from(context);
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_screen_choose_add, null);
      viewHolder = new PriceFirstViewHolder(this);
      viewHolder.radioButton = (RadioButton)convertView.findViewById(R.id.screen_choose);
      viewHolder.nameText = (TextView) convertView.findViewById(R.id.brandName);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (PriceFirstViewHolder) convertView.getTag();
    }
    
    // Only the row's label comes from show_price; the numeric bounds used for filtering are read
    // by the click listener.
    viewHolder.nameText.setText(price.getShow_price());
    convertView.setOnClickListener(new PriceFirstItemClickListener(this, price, position));
    
    if (price.isChoose()) {
      viewHolder.radioButton.setChecked(true);
    } else {
      viewHolder.radioButton.setChecked(false);
    }
    return convertView;
  }
  
}
