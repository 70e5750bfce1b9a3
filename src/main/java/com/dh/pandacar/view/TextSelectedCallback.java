/*
 * Callback that receives the chosen text as a plain string.
 */
package com.dh.pandacar.view;

// 选择器值选择回调接口
public interface TextSelectedCallback {
	public abstract void onTextSelected(String value);
}
