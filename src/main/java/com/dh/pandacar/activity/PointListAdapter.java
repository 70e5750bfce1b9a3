/*
 * Renders point history rows: order number, creation date as yyyy-MM-dd, and a signed score
 * colored by score type. Row views are looked up once per inflated row and kept in a
 * PointViewHolder tag, so recycled rows reuse them.
 */
package com.dh.pandacar.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.adapter.BaseListAdapter;
import com.dh.pandacar.entity.PointBean;

import java.text.SimpleDateFormat;

public class PointListAdapter extends BaseListAdapter<PointBean> {
    final PointActivity pointActivity;

    public PointListAdapter(PointActivity pointActivity, Activity activity) {
        super(activity);
        this.pointActivity = pointActivity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PointViewHolder pointViewHolder;
        if (view == null) {
            pointViewHolder = new PointViewHolder(this.pointActivity);
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_point_probationary, null);
            pointViewHolder.remarkView = (TextView) view.findViewById(R.id.remark_textview);
            pointViewHolder.dateView = (TextView) view.findViewById(R.id.order_score_date);
            pointViewHolder.orderNoView = (TextView) view.findViewById(R.id.order_no);
            pointViewHolder.scoreView = (TextView) view.findViewById(R.id.point_value);
            view.setTag(pointViewHolder);
        } else {
            pointViewHolder = (PointViewHolder) view.getTag();
        }
        // Rows are read from pointActivity.pointList by position, so that list needs an entry for
        // each position shown; a null entry leaves the recycled row's old text in place.
        PointBean pointBean = this.pointActivity.pointList.get(i);
        if (pointBean != null) {
            pointViewHolder.orderNoView.setText("" + pointBean.getRentNo());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // With no creation date the date view is not set, so a recycled row keeps its earlier
            // date text.
            if (pointBean.getCreateDate() != null) {
                pointViewHolder.dateView.setText(simpleDateFormat.format(pointBean.getCreateDate()));
            }
            // Score type "1" is shown blue with a plus sign; any other type, null included, is
            // shown in bg_color with a minus, so 20 points become "+20" or "-20".
            if ("1".equals(pointBean.getScoreType())) {
                pointViewHolder.remarkView.setText("");
                pointViewHolder.scoreView.setTextColor(this.pointActivity.getResources().getColor(R.color.common_blue));
                pointViewHolder.scoreView.setText("+" + pointBean.getScores());
            } else {
                pointViewHolder.remarkView.setText("");
                pointViewHolder.scoreView.setTextColor(this.pointActivity.getResources().getColor(R.color.bg_color));
                pointViewHolder.scoreView.setText("-" + pointBean.getScores());
            }
        }
        return view;
    }
}
