/*
 * Static wrappers that apply common settings to a Baidu MapView or BaiduMap. They keep no state
 * and act only on the map passed in.
 */
package com.dh.pandacar.dhutils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Small helpers around the Baidu map.
 */
public class BaiduMapUtilByRacer {

	/**
	 * Shows or hides the map's zoom buttons and scale bar.
	 */
	public static void setMapChildrenVisibility(MapView mapView, boolean showZoomControls, boolean showScaleControl) {
		mapView.showZoomControls(showZoomControls);
		mapView.showScaleControl(showScaleControl);
	}

	/**
	 * Moves the map centre to the point, keeping the zoom level.
	 */
	public static void animateTo(LatLng latLng, BaiduMap baiduMap) {
		// The map animates to the point instead of jumping there.
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
	}

	/**
	 * Puts a marker with the icon resource at the point and returns it.
	 */
	public static Marker addMarker(double latitude, double longitude, int iconRes, BaiduMap baiduMap, int zIndex,
			boolean draggable) {
		// The zIndex decides which of two overlapping markers draws on top; draggable lets the
		// user move the marker.
		MarkerOptions options = new MarkerOptions().position(new LatLng(latitude, longitude))
				.icon(BitmapDescriptorFactory.fromResource(iconRes)).zIndex(zIndex).draggable(draggable);
		// addOverlay returns an Overlay, which for MarkerOptions is a Marker; hence the cast.
		return (Marker) baiduMap.addOverlay(options);
	}
}
