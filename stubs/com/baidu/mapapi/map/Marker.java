// Stand-in for the Baidu map SDK's Marker: a point on the map with a title.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
	private final LatLng position;
	private String title;

	Marker(LatLng position) {
		this.position = position;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
