// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom (no map is drawn, so it holds nothing).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
