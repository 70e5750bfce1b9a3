/*
 * Shows BrandBean rows as a list of radio buttons and names, grouped by their first sort letter,
 * with a letter header only above the first row of each group. For each row, getView asks
 * getSectionForPosition for the row's group and getPositionForSection for that group's first row,
 * and compares the two to decide whether the header shows. The two lookups must therefore agree on
 * the letter. Each bind also gives the row a new BrandChooseListener built from this adapter, the
 * bean and its position.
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
 * 品牌源
 * 
 */
public class BrandFirstListAdapter extends BaseAdapter implements SectionIndexer {
	
	/**
	 * Used only to get a LayoutInflater in getView.
	 */
	private Context context;
	
	/**
	 * Must be non-null, because getCount and every lookup use it directly.
	 */
	List<BrandBean> brands;	
	
	final ScreenByBrandFirstFragment fragment; //当前Fragment的引用

	public BrandFirstListAdapter(ScreenByBrandFirstFragment parent, Context context,
			List<BrandBean> brands) {
		this.fragment = parent;
		this.brands = brands;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The same count bounds the scan in getPositionForSection.
		return this.brands.size();
	}

	@Override
	public Object getItem(int position) {
		return this.brands.get(position);
	}

	@Override
	public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandBean model = this.brands.get(position);

		LayoutInflater inflater = LayoutInflater.from(this.context);
		ScreenBrandViewHolder screenBrandViewHolder = null;

		// New rows get a holder stored as the tag. Recycled rows reuse the holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.brand_querylist_item, null);

			screenBrandViewHolder = new ScreenBrandViewHolder(this);
			screenBrandViewHolder.letterText = (TextView) convertView
					.findViewById(R.id.brandgroup);

			screenBrandViewHolder.radioButton = (RadioButton) convertView
					.findViewById(R.id.chooseBrand);

			screenBrandViewHolder.nameText = (TextView) convertView
					.findViewById(R.id.brandlistText);

			convertView.setTag(screenBrandViewHolder);
		} else {
			// Get the view of listViewHolder
			screenBrandViewHolder = (ScreenBrandViewHolder) convertView.getTag();
		}
		// 当前位置所属分组
		int section = getSectionForPosition(position);
		// 当前位置GroupHead的position
		int groupHeadPosition = getPositionForSection(section);
		// 如果当前位置 等于 该分组GroupHead的位置 则显示该分组Head
		if (position == groupHeadPosition) {
			// The header shows only on the first row of each letter group. This requires brands to
			// be sorted by sort letter. Sort letters must also be upper case, because the section
			// uses the raw first character while the lookup upper-cases it.
			screenBrandViewHolder.letterText.setVisibility(View.VISIBLE);// 将字母控件设置为可见
			// 设置字母控件的值
			screenBrandViewHolder.letterText.setText(model.getBrandSortLetters());// 将汉字名字首拼音控件设置为当前项的首拼音字母
		} else {// 否则 隐藏分组head控件
			// GONE rather than INVISIBLE, so rows that are not group heads take no header space.
			screenBrandViewHolder.letterText.setVisibility(View.GONE);// 将字母控件隐藏
		}
		screenBrandViewHolder.nameText.setText(model.getBrandName());

		// A new listener is created on every bind, so a recycled row carries the current model and
		// position.
		convertView.setOnClickListener(new BrandChooseListener(this, model, position));

		// Both states are set explicitly because recycled rows keep the previous row's checked
		// state.
		if (model.isChoose()) {
			screenBrandViewHolder.radioButton.setChecked(true);
		} else {
			screenBrandViewHolder.radioButton.setChecked(false);
		}

		return convertView;
	}

	@Override
	public Object[] getSections() {

		// Returns null. Only the position and section lookups are used.
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The section number is the character code of the first sort letter, for example 'B' gives
		// 66.
		return brands.get(position).getBrandSortLetters().charAt(0);
	}

	// 传入参数为分组字母的ascii码，返回该分组第一项的位置，没有则返回-1
	@Override
	public int getPositionForSection(int section) {
		// Linear scan per call. An empty sort-letter string throws at charAt(0).
		for (int i = 0; i < getCount(); i++) {
			// Example with rows A, A, B: position 1 has section 65, the scan stops at index 0, so
			// that row hides its header; position 2 has section 66, found at index 2, so it shows
			// one.
			String sortStr = brands.get(i).getBrandSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;

			}
		}

		// A result of -1 never equals a position, so getView hides the header for every row in
		// that group.
		return -1;
	}

}
