/*
 * Shows an info window with the store name when a shop marker on the Baidu map is tapped. It also
 * records that shop as the activity's selectedShop, so tapping the window opens that store's
 * details. Taps on the activity's own location marker do nothing.
 */
package com.dh.pandacar.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.dh.pandacar.R;

	class MarkerClickListener implements OnMarkerClickListener{
		final ChooseShopInMapActivity activity ;
		MarkerClickListener(ChooseShopInMapActivity activity) {
			this.activity=activity;
		}
		@Override
		public boolean onMarkerClick(Marker marker) {
			if(!marker.equals(activity.locationMarker)){
				try {
					// The title is taken as the shop's index into the activity's shopList, so the
					// window and selectedShop both need an entry at listOffset.
					String title = marker.getTitle();
					activity.listOffset = Integer.parseInt(title);
				} catch (Exception e) {
					// 标题不是数字时沿用上次的门店索引
				}
				activity.infoWindowView = LayoutInflater.from(activity).inflate(R.layout.marker_store_infowindow, null);
				activity.infoWindowTitle = (TextView) activity.infoWindowView.findViewById(R.id.tv_title);
				activity.infoWindowTitle.setText(activity.shopList.get(activity.listOffset).getStoreName());
				activity.infoWindow = new InfoWindow(activity.infoWindowView, marker.getPosition(), -90);
				activity.selectedShop=activity.shopList.get(activity.listOffset);
				activity.baiduMap.showInfoWindow(activity.infoWindow);
				// A new InfoWindowClickListener is attached on each tap, so its click always uses
				// the selectedShop set just above.
				activity.infoWindowView.setOnClickListener(new InfoWindowClickListener(this));
			}
			// Returning true marks every marker tap as handled, including taps on the location
			// marker.
			return true;
		}
	}
