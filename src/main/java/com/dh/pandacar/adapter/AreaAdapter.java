/*
 * Binds a list of area beans to rows that show each area's name. The row whose position equals the
 * stored selection index is highlighted, and at most one row can be. Rows are recycled through a
 * view holder kept in the row's tag, so getView rebinds the text, selected state and background on
 * every call.
 */
package com.dh.pandacar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.AreaBean;

import java.util.List;

public class AreaAdapter extends BaseAdapter {

    /** 上下文 */
    private Context context;
    /** 城市区域集合 */
    private List<AreaBean> areas = null;
    /** 选中索引 */
    private int selectedIndex = -1;

    /**
     * 构造函数
     */
    public AreaAdapter(Activity activity, List<AreaBean> areas) {
        this.context = activity;
        this.areas = areas;
    }

    /**
     * 设置列表选中索引
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder = null;
        if (convertView == null) {
            holder = new AreaViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_area, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.TextView_AreaName);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }

        holder.nameText.setText(areas.get(position).getAreaName());

        // Both branches set the selected state and the background because a recycled row may still
        // carry the highlight of the position it showed before.
        if (selectedIndex == position) {
            holder.nameText.setSelected(true);
            holder.nameText.setBackgroundResource(R.color.red_bg_bdbdbdbd);
        } else {
            holder.nameText.setSelected(false);
            holder.nameText.setBackgroundResource(R.color.white);
        }

        convertView.setId(position);

        return convertView;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
