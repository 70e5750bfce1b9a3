/*
 * Moves the CalendarView forward one month when the next button is tapped, then updates the title
 * text and the shared DialogUtils.currentMonth.
 */
package com.dh.pandacar.view;

import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

// 下一月按钮点击监听器
class NextMonthClickListener implements View.OnClickListener {
	private final CalendarView calendarView;
	private final TextView titleView;

	NextMonthClickListener(CalendarView cv, TextView tv) {
		this.calendarView = cv;
		this.titleView = tv;
	}

	@Override
	public void onClick(View view) {
		// When currentMonth is above Calendar.MONTH plus 3, nextMonth(-1) is called instead, and
		// the title and currentMonth stay as they are.
		if (DialogUtils.currentMonth > (Calendar.getInstance().get(Calendar.MONTH) + 3)) {
			calendarView.nextMonth(-1);
		} else {
			// nextMonth(0) returns a year-month string: "YYYY-7" gives the title YYYY年7月 and sets
			// currentMonth to 7.
			String[] parts = calendarView.nextMonth(0).split("-");
			titleView.setText(new StringBuilder(String.valueOf(parts[0]))
					.append("年").append(parts[1]).append("月").toString());
			
			try {
				// If the month part is not a number, currentMonth keeps its old value while the
				// title has already changed.
				DialogUtils.currentMonth = Integer.parseInt(parts[1]);
			} catch (Exception e) {
				// Ignore parsing errors
			}
		}
	}
}
