/*
 * Callback that receives the Calendar filled in from the date and time pickers.
 */
package com.dh.pandacar.view;

import java.util.Calendar;

// 日期选择器回调接口
public interface DateSelectedCallback {
	public abstract void onDateSelected(Calendar calendar);
}
