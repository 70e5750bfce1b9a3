/*
 * Binds a list of store beans to rows showing each store's name and address, reusing rows through
 * a view holder kept in the row's tag.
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
import com.dh.pandacar.entity.ShopBean;

import java.util.List;

public class ShopAdapter extends BaseAdapter {

    /** 上下文 */
    private Context context;
    /** 门店集合 */
    private List<ShopBean> shops = null;

    /**
     * 构造函数
     */
    public ShopAdapter(Activity activity, List<ShopBean> shops) {
        this.context = activity;
        this.shops = shops;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder = null;
        if (convertView == null) {
            holder = new ShopViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_shop, null);
            // The name and address views are looked up in the shop row layout by the same ids that
            // the area row uses.
            holder.storeNameText = (TextView) convertView.findViewById(R.id.TextView_AreaName);
            holder.addressText = (TextView) convertView.findViewById(R.id.TextView_AreaChildName);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }

        // Both fields are set on every call, so a recycled row never keeps the previous store's
        // text; a null list entry throws NullPointerException.
        holder.storeNameText.setText(shops.get(position).getStoreName());
        holder.addressText.setText(shops.get(position).getAddr());

        return convertView;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so callers can cast the item to ShopBean.
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
