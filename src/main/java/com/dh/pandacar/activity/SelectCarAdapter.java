/*
 * Feeds the car model list of ScreenByCarModelseActivity to a list view, one row per SelectCarBean
 * showing its dictionary name. Rows reuse recycled views through a SelectCarViewHolder kept as the
 * view tag. Each row's click goes to a SelectCarItemClickListener for that position, which posts
 * the choice and closes the activity.
 */
package com.dh.pandacar.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.SelectCarBean;

import java.util.List;

/**
 * 适配器
 */
public class SelectCarAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list passed in is kept by reference, so entries added to it appear after
     * notifyDataSetChanged(). The item runnable reads entries from it by position.
     */
    List<SelectCarBean> items;
    final ScreenByCarModelseActivity activity;
    int selectedPosition = -1;

    public SelectCarAdapter(
            ScreenByCarModelseActivity screenbycarmodelseactivity, Context context2,
            List list) {
        super();
        this.activity = screenbycarmodelseactivity;
        items = list;
        context = context2;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return (long) i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectCarBean selectcarbean = items.get(position);
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        SelectCarViewHolder selectcarviewholder;
        // Only a fresh row is inflated and has its views looked up. A recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = layoutinflater.inflate(R.layout.select_car_item_layout, null);
            selectcarviewholder = new SelectCarViewHolder(this);
            RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.rb_select_car);
            selectcarviewholder.radioButton = radioButton;
            // The radio button stays hidden and takes no space in the row.
            selectcarviewholder.radioButton.setVisibility(View.GONE);
            TextView nametextview = (TextView) convertView.findViewById(R.id.name);
            selectcarviewholder.nameView = nametextview;
            convertView.setTag(selectcarviewholder);
        } else {
            selectcarviewholder = (SelectCarViewHolder) convertView.getTag();
        }
        selectcarviewholder.nameView.setText(selectcarbean.getDictionariesName());
        // The listener is set again on every bind, so a recycled row points at its new position
        // rather than the one it was first built for.
        convertView.setOnClickListener(new SelectCarItemClickListener(this, position));
        return convertView;
    }
}
