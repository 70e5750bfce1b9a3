// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon (no map is drawn, so it holds nothing).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
