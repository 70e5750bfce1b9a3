// Stand-in for the Baidu map SDK's MapStatus: the map's centre and zoom level (no map is drawn, so it holds nothing).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	public static class Builder {
		public Builder target(LatLng target) {
			return this;
		}

		public Builder zoom(float zoom) {
			return this;
		}

		public MapStatus build() {
			return new MapStatus();
		}
	}
}
