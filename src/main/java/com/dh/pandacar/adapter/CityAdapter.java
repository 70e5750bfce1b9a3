/*
 * Lists cities and shows a letter header above the first city of each letter group, using the
 * SectionIndexer methods as its own lookup. A row's section is the character code of its sort
 * letter. The header is shown only when the row is the first index in the list whose upper-cased
 * first letter has that code.
 */
package com.dh.pandacar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.CityBean;

import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer {
    private List<CityBean> cities = null;
    private Context context;

    public CityAdapter(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CityViewHolder viewHolder = null;
        CityBean cityBean = this.cities.get(position);

        if (view == null) {
            viewHolder = new CityViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.listitem_city, null);
            viewHolder.cityNameText = (TextView) view.findViewById(R.id.TextView_CityName);
            viewHolder.letterText = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) view.getTag();
        }

        // Example: with sort letters A, A, B, position 2 gives section 66 and the search below
        // also returns 2, so the B header shows; position 1 gives 65, which maps back to 0, so its
        // header is hidden.
        int section = getSectionForPosition(position);

        //如果位置等于该分类首字母的ascii的位置则把首字母显示出来
        if (position == getPositionForSection(section)) {
            viewHolder.letterText.setVisibility(View.VISIBLE);
            viewHolder.letterText.setText(cityBean.getSortLetters());
        } else {
            viewHolder.letterText.setVisibility(View.GONE);
        }

        viewHolder.cityNameText.setText(this.cities.get(position).getCityName());

        return view;
    }

    /**
     * 获取指定行首字母的Ascii码
     */
    @Override
    public int getSectionForPosition(int position) {
        return this.cities.get(position).getSortLetters().charAt(0);
    }

    /**
     * 获取指定首字母在城市列表中第一次出现的位置
     */
    @Override
    public int getPositionForSection(int section) {

        // Linear scan from the top, so each call costs time in proportion to the list size, and
        // getView calls it for every row; returns -1 when no city starts with the given code.
        for (int j = 0; j < getCount(); j++) {
            CityBean city = this.cities.get(j);

            //判断城市首字母的Unicode值与传入的分类值是否相等
            if (city.getSortLetters().toUpperCase().charAt(0) == section) {
                return j;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
