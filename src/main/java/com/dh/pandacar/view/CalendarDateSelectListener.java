/*
 * Handles a day being picked in a CalendarView inside a dialog. In multi-select mode it only
 * toasts the formatted start and end dates. In single mode it turns the picked Date into a
 * Calendar and hands it, with the dialog, to the CalendarSelectionCallback, checking it against
 * the month stored in DialogUtils.currentMonth.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// 日历日期选择监听器
class CalendarDateSelectListener implements DateSelectListener {
	private final CalendarView calendarView;
	private final Context context;
	private final SimpleDateFormat dateFormat;
	private final CalendarSelectionCallback callback;
	private final Dialog dialog;

	CalendarDateSelectListener(CalendarView cv, Context ctx, SimpleDateFormat sdf,
			CalendarSelectionCallback cb, Dialog d) {
		this.calendarView = cv;
		this.context = ctx;
		this.dateFormat = sdf;
		this.callback = cb;
		this.dialog = d;
	}

	@Override
	public void onDatesSelected(Date startDate, Date endDate,
			Date selectedDate, int index) {
		
		// In multi-select mode nothing goes to the callback; the toast reads start, 到, end, each
		// formatted with dateFormat.
		if (calendarView.isSelectMore()) {
			Toast.makeText(context,
					new StringBuilder(String.valueOf(dateFormat.format(startDate)))
							.append("到").append(dateFormat.format(endDate))
							.toString(), Toast.LENGTH_SHORT).show();
		} else {
			// Date.getMonth() is zero-based, so adding 1 puts it on the 1-to-12 scale of
			// currentMonth; when the months differ, the pick is ignored.
			if (DialogUtils.currentMonth == startDate.getMonth() + 1) {
				Calendar selectedCalendar = Calendar.getInstance();
				selectedCalendar.setTime(selectedDate);
				callback.onCalendarPicked(selectedCalendar, dialog);
			}
		}
	}
}
