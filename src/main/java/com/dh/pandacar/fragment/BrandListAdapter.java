/*
 * Backs the brand list in ScreenByBrandFragment. Each row shows the brand name, a radio button
 * mirroring the bean's choose flag, and a letter header shown only on the first row of its
 * sort-letter group. Clicks go to a BrandItemClickListener created on each bind, which edits the
 * flags and calls notifyDataSetChanged so getView repaints. The section methods also serve
 * SectionSelectListener, which maps a tapped index letter to a row.
 */
package com.dh.pandacar.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.BrandBean;

import java.util.List;

/**
 * 筛选列表适配器
 */
public class BrandListAdapter extends BaseAdapter implements SectionIndexer {
  
  private Context context;
  /**
   * Shared with BrandItemClickListener, which reads and edits the beans' choose flags directly.
   */
  List<BrandBean> brands;
  
  final ScreenByBrandFragment fragment;
  
  public BrandListAdapter(ScreenByBrandFragment fragment, Context context, List<BrandBean> brands) {
    super();
    this.fragment = fragment;
    this.brands = brands;
    this.context = context;
  }
  
  public int getCount() {
    return this.brands.size();
  }
  
  public Object getItem(int position) {
    return brands.get(position);
  }
  
  public long getItemId(int position) {
    return position;
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    BrandViewHolder viewHolder;
    final BrandBean brand = brands.get(position);
    LayoutInflater inflater = LayoutInflater.from(context);
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_screen_choose, null);
      viewHolder = new BrandViewHolder(this);
      viewHolder.letterText = (TextView) convertView.findViewById(R.id.screen_brand_letter);
      viewHolder.radioButton = (RadioButton)convertView.findViewById(R.id.screen_choose);
      viewHolder.nameText = (TextView) convertView.findViewById(R.id.brandName);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (BrandViewHolder) convertView.getTag();
    }

    // The section is the char code of the row's first sort letter, e.g. 'B' gives 66. The header
    // shows only when this row is the first whose upper-cased letter has that code.
    final int section = getSectionForPosition(position);
    
    if (position == getPositionForSection(section)) {
      viewHolder.letterText.setVisibility(View.VISIBLE);
      viewHolder.letterText.setText(brand.getBrandSortLetters());
    } else {
      viewHolder.letterText.setVisibility(View.GONE);
    }
    viewHolder.nameText.setText(brand.getBrandName());
    // A new listener is bound on every getView, so a recycled row always carries the current bean
    // and position.
    convertView.setOnClickListener(new BrandItemClickListener(this, brand, position));
    
    // Both states are set explicitly because a recycled row may still show a previous row's check.
    if (brand.isChoose()) {
      viewHolder.radioButton.setChecked(true);
    } else {
      viewHolder.radioButton.setChecked(false);
    }
    return convertView;
  }
  
  public Object[] getSections() {
    return null;
  }
  /**
   * 根据ListView的当前位置获取分类的首字母的Char ascii值
   */
  public int getSectionForPosition(int position) {
    return brands.get(position).getBrandSortLetters().charAt(0);
  }
  /**
   * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
   */
  public int getPositionForSection(int section) {
    // Linear scan that returns the first match. For rows with letters B, B, C, section 'C' gives
    // 2, and a letter no row starts with gives -1.
    for (int i = 0; i < getCount();i++) {
      String sortStr = brands.get(i).getBrandSortLetters();
      char firstChar = sortStr.toUpperCase().charAt(0);
      if (firstChar == section) {
        return i;
      }
    }
    return -1;
  }
}
