/*
 * Binds coupon beans to rows showing name, validity period and price, styling every row by one
 * coupon type shared by the whole list. Types 1, 2 and 3 each pick a background drawable for the
 * right-hand layout plus name and date colours. Types 1 and 2 share the same colours and differ
 * only in background. Rows are recycled through a view holder kept in the row's tag.
 */
package com.dh.pandacar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.YouHuiQuanBean;

import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {

    /** 上下文 */
    private Context context;
    /** 优惠券集合 */
    private ArrayList<YouHuiQuanBean> coupons;
    /** 优惠券类型 */
    private int couponType = 0;

    /**
     * 构造函数
     */
    public CouponAdapter(Context context, ArrayList<YouHuiQuanBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    /**
     * 设置列表优惠券类型
     */
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder = null;
        if (convertView == null) {
            holder = new CouponViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_coupon, null);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.LinearLayout_Left);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.LinearLayout_Right);
            holder.nameText = (TextView) convertView.findViewById(R.id.TV_YouhuiquanName);
            holder.dateText = (TextView) convertView.findViewById(R.id.TV_YouhuiquanDate);
            holder.priceText = (TextView) convertView.findViewById(R.id.TV_YouhuiquanYuan);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }

        YouHuiQuanBean coupon = coupons.get(position);

        // A null entry leaves the row unbound, so a recycled view still shows the previous coupon.
        if (coupon != null) {
            if (couponType == 1) {
                holder.rightLayout.setBackgroundResource(R.drawable.icon_coupon_wldyhq);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.red_ff5c54));
                holder.dateText.setTextColor(context.getResources().getColor(R.color.coupon_date_text));
            } else if (couponType == 2) {
                holder.rightLayout.setBackgroundResource(R.drawable.icon_coupon_ylyhq);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.red_ff5c54));
                holder.dateText.setTextColor(context.getResources().getColor(R.color.coupon_date_text));
            } else if (couponType == 3) {
                holder.rightLayout.setBackgroundResource(R.drawable.icon_coupon_gqyhq);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.red_bg_bd64727b));
                holder.dateText.setTextColor(context.getResources().getColor(R.color.red_bg_bd64727b));
            }

            holder.nameText.setText(coupon.getCouponName());

            // Dashes in both dates become dots and the two are joined by a dash, so x-y-z and
            // u-v-w read as x.y.z-u.v.w after the prefix; a null start or end date throws
            // NullPointerException.
            holder.dateText.setText("有效期:  " + coupon.getCouponStartDate().replace("-", ".") + "-"
                    + coupon.getCouponEndDate().replace("-", "."));

            holder.priceText.setText(coupon.getCouponPrice() + "");
        }

        return convertView;
    }
}
