/*
 * Callback that receives a single picked calendar day together with the dialog it came from.
 */
package com.dh.pandacar.view;

import android.app.Dialog;

import java.util.Calendar;

// 日历选择回调接口
public interface CalendarSelectionCallback {
	void onCalendarPicked(Calendar calendar, Dialog dialog);
}
