/*
 * Reacts to a tap in ChooseShopActivity's area list: it highlights that area, shows its name, and
 * loads that area's shops into the activity's shopsInArea list for the shop adapter.
 */
package com.dh.pandacar.activity;

import android.view.View;
import android.widget.AdapterView;


class ChooseShopAreaClickListener implements AdapterView.OnItemClickListener {
    final ChooseShopActivity activity;

    ChooseShopAreaClickListener(ChooseShopActivity chooseshopactivity) {
        this.activity = chooseshopactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {

        activity.areaAdapter.setSelectedIndex(position);
        activity.tipText.setText(activity.areas
                .get(position).getAreaName());
        activity.areaAdapter.notifyDataSetChanged();
        activity.shopsInArea = activity
                .getShopsByArea(activity.areas.get(position).getAreaId());
        // The shop list is made visible and refreshed only when the area has shops; otherwise its
        // visibility is left as it was.
        if (activity.shopsInArea != null && activity.shopsInArea.size() > 0) {
            activity.shopListView.setVisibility(View.VISIBLE);
            activity.shopAdapter.notifyDataSetChanged();
        }

    }
}
