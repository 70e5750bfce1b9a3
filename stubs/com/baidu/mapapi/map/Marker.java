// Stand-in for the Baidu map SDK's Marker: a point on the map with an icon and a title.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
	private final LatLng position;
	private final BitmapDescriptor icon;
	final int zIndex;
	final boolean draggable;
	private String title;

	Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
		this.position = position;
		this.icon = icon;
		this.zIndex = zIndex;
		this.draggable = draggable;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
