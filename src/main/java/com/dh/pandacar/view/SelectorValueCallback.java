/*
 * Callback that receives the index and the string value of the selector's chosen item.
 */
package com.dh.pandacar.view;

// 选择器值回调接口
public interface SelectorValueCallback {
	void onValueSelected(int position, String value);
}
