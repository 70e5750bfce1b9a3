/*
 * Closes the shop info window when the user taps the Baidu map or a map POI. It also clears
 * selectedShop so that no shop stays selected once the window is gone. Taps change nothing while
 * infoWindow is null.
 */
package com.dh.pandacar.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class ChooseShopMapClickListener implements BaiduMap.OnMapClickListener {
    final ChooseShopInMapActivity activity;

    ChooseShopMapClickListener(ChooseShopInMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        if (activity.infoWindow != null) {
            activity.baiduMap.hideInfoWindow();
            activity.selectedShop = null;
        }
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (activity.infoWindow != null) {
            activity.baiduMap.hideInfoWindow();
            activity.selectedShop = null;
        }

    }
}
