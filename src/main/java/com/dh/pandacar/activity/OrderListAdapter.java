/*
 * Renders the order list for OrderListActivity from the list given at construction, which the
 * adapter holds by reference. Changes the activity makes to that list show after
 * notifyDataSetChanged. Each row reuses a cached OrderListViewHolder and fills in the order
 * number, car brand, description, take and return times and car image. It then sets the status
 * text, its colour and the visibility of the cancel and action buttons from the order status and
 * prepay status. Every bind attaches fresh OrderActionClickListener, OrderCancelClickListener and
 * OrderDetailListener instances to the action button, cancel button and row.
 */
package com.dh.pandacar.activity;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.OrderListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * @function 用来显示订单列表
 */
public class OrderListAdapter extends BaseAdapter {

    /**
     * Context used to inflate rows, and also by OrderActionClickListener to start activities.
     */
    Context context;
    /**
     * Assigned directly from the constructor argument, not copied, so size and contents follow the
     * caller's list.
     */
    private ArrayList<OrderListBean> beans;

    final OrderListActivity activity;

    public OrderListAdapter(OrderListActivity activity,Context context, ArrayList orders) {
        this.activity = activity;
        this.context = context;
        this.beans = orders;
    }


    @Override
    public int getCount() {
        // The count reads the backing list directly, so the caller must call notifyDataSetChanged
        // after changing it.
        return this.beans.size();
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
    public View getView(int position, View v, ViewGroup parent) {
        OrderListViewHolder holder = null;
        // A null convertView means no recycled row is available. In that case a row is inflated,
        // its views are looked up once and the holder is stored as the tag; recycled rows take the
        // holder back from the tag.
        if (v == null) {
            holder = new OrderListViewHolder(this);
            v = LayoutInflater. from(this.context).inflate(R. layout. order_item, null);

            holder.payButton = (Button) v. findViewById(R.id. pay_button);
            holder.cancelButton = (Button) v. findViewById(R.id. cancel_button);
            holder.orderNoText = (TextView) v. findViewById(R.id. order_no_text);
            holder.dateText = (TextView) v. findViewById(R.id. date_text);
            // Holder field names do not match what they show: priceText holds the car brand,
            // statusText the car description, and routeText and carText the take and return times.
            holder.priceText = (TextView) v. findViewById(R.id. car_name_text);
            holder.statusText = (TextView) v. findViewById(R.id. car_remark_text);
            holder.routeText = (TextView) v. findViewById(R.id. car_taken_at_text);
            holder.carText = (TextView) v. findViewById(R.id. car_drop_at_text);
            holder.carImage = (SimpleDraweeView) v. findViewById(R.id. order_car_image);

            v.setTag(holder);
        } else {
            holder = (OrderListViewHolder) v. getTag();
        }
        // A null entry skips all binding, so a recycled row keeps the content it was last bound
        // to.
        OrderListBean bean = (OrderListBean) this.beans.get(position);
        if (null != bean) {
            activity. cancelOrderId = bean.getOrderId();
            holder.orderNoText.setText(bean.getOrderNo());
            holder.priceText.setText(bean.getCarBrand());
            holder.statusText.setText(bean.getCarDes());
            holder.routeText.setText("" + bean.getTakeTime());
            holder.carText.setText("" + bean.getReturnTime());
            holder.carImage.setImageURI(Uri. parse(bean.getCarImg()));
            // 订单状态为使用中
            if ("rented".equals(bean.getOrderStatus())) {
                holder.dateText.setText("");
                holder.dateText.setTextColor(activity. getResources().getColor(R.color. status_text_blue));
                holder.cancelButton.setVisibility(View.GONE);
            } else if ("order_finish".equals(bean.getOrderStatus())) // 订单已完成
            {
                holder.dateText.setText("");
                holder.dateText.setTextColor(activity. getResources().getColor(R.color. status_text_orange));
                holder.cancelButton.setVisibility(View.GONE);
            } else if ("returned".equals(bean.getOrderStatus())) // 订单已还车
            {
                holder.dateText.setText("");
                holder.dateText.setTextColor(activity. getResources().getColor(R.color. status_text_blue));
                holder.cancelButton.setVisibility(View.GONE);
            } else if ("order_cancel".equals(bean.getOrderStatus())) // 订单已取消
            {
                holder.dateText.setText("");
                holder.dateText.setTextColor(activity. getResources().getColor(R.color. status_text_green));
                holder.cancelButton.setVisibility(View.GONE);
            } else if ("success_apply".equals(bean.getOrderStatus())) // 申请成功
            {
                holder.dateText.setTextColor(activity. getResources().getColor(R.color. status_text_orange));
                // The deposit defaults to 0 when it is missing or not a number, which hides the
                // cancel button below. For example, null or "abc" gives 0, while "200" gives 200.0
                // and keeps the button visible.
                double depositCount = 0;
                try {
                    depositCount = Double. parseDouble(bean.getOrderDeposit());
                } catch (Exception e) {

                }

                // Prepay status "1" or "3" keeps the cancel button only when the deposit is
                // positive, and "2" hides it. Any other prepay value sets only the colour and
                // leaves the text and button as the recycled row had them.
                if ("1".equals(bean.getPrepayStatus())) {
                    holder.dateText.setText("\u7533\u8bf7\u6210\u529f    \u672a\u652f\u4ed8");
                    if (depositCount <= 0) {
                        holder.cancelButton.setVisibility(View.GONE);
                    } else {

                        holder.cancelButton.setVisibility(View.VISIBLE);
                    }

                } else if ("3".equals(bean.getPrepayStatus())) {
                    holder.dateText.setText("\u7533\u8bf7\u6210\u529f    \u652f\u4ed8\u5931\u8d25");
                    if (depositCount <= 0) {
                        holder.cancelButton.setVisibility(View.GONE);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                    }
                } else if ("2".equals(bean.getPrepayStatus())) {
                    // 支付成功 隐藏取消订单按钮
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.dateText.setText("\u7533\u8bf7\u6210\u529f    \u652f\u4ed8\u6210\u529f");
                }
            } else if ("uncommit".equals(bean.getOrderStatus())) // 待提交
            {
                holder.dateText.setText("");
                holder.dateText.setTextColor(activity. getResources().getColor(R.color. status_text_orange));
                holder.cancelButton.setVisibility(View.GONE);
            }

            // The action button is shown for the same cases that OrderActionClickListener acts on:
            // a finished order with comment status "0", and success_apply or uncommit orders.
            if ("order_finish".equals(bean.getOrderStatus()) && "0".equals(bean.getCommentStatus())) {
                // 显示评论按钮
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("");
            } else if ("success_apply".equals(bean.getOrderStatus()) || "uncommit".equals(bean.getOrderStatus())) {
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("");
            } else {
                holder.payButton.setVisibility(View.GONE);
            }

            // New listeners are attached on every bind, so a recycled row's buttons and click act
            // on the order now shown.
            holder.payButton.setOnClickListener(new OrderActionClickListener(this,bean));
            holder.cancelButton.setOnClickListener(new OrderCancelClickListener(this,bean));

            v.setOnClickListener(new OrderDetailListener(this,bean));

        }

        return v;
    }

}
