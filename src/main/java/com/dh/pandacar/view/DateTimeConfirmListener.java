/*
 * Confirm-button listener that writes the pickers' year, month, day, hour and minute into the
 * given Calendar, reports that Calendar, then dismisses the dialog.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.view.View;

import com.dh.pandacar.dhutils.datepicker.DatePicker;
import com.dh.pandacar.dhutils.datepicker.TimePicker;

import java.util.Calendar;

// 确认按钮监听器
class DateTimeConfirmListener implements View.OnClickListener {
	/**
	 * The caller's Calendar is changed in place, so the caller sees the new fields even without a
	 * callback; fields not set here keep their old values.
	 */
	private final Calendar calendar;
	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private final DateSelectedCallback callback;
	private final Dialog dialog;

	DateTimeConfirmListener(Calendar cal, DatePicker dp, TimePicker tp,
			DateSelectedCallback cb, Dialog d) {
		this.calendar = cal;
		this.datePicker = dp;
		this.timePicker = tp;
		this.callback = cb;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		calendar.set(Calendar.YEAR, datePicker.getYear());
		calendar.set(Calendar.MONTH, datePicker.getMonth());
		calendar.set(Calendar.DATE, datePicker.getDay());
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
		calendar.set(Calendar.MINUTE, timePicker.getMinute());
		
		// With no callback the click still updates the calendar and closes the dialog.
		if (callback != null) {
			callback.onDateSelected(calendar);
		}
		
		dialog.dismiss();
	}
}
