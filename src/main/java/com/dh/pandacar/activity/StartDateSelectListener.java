/*
 * Applies a start date chosen by the user. Dates before today are rejected with a toast and leave
 * everything unchanged. Otherwise the adjusted date becomes startCalendar and the return date is
 * reset to the following day, so the day count is always 1. Refreshing the start labels, end
 * labels and day count together means EndDateSelectListener always measures from the current
 * start.
 */
package com.dh.pandacar.activity;

import java.util.Calendar;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.xutils.common.util.DensityUtils;

	class StartDateSelectListener implements DateSelectedCallback{
		final ChooseShopInMapActivity activity ;
		StartDateSelectListener(ChooseShopInMapActivity activity) {
			this.activity=activity;
		}
		
		@Override
		public void onDateSelected(Calendar calendar) {
			activity.startNotInPast=DensityUtils.isNotBeforeToday(calendar.getTime());
			if(activity.startNotInPast){
				activity.startCalendar = DensityUtils.adjustCalendar(calendar, activity.useCurrentTime);
				Calendar startCa = (Calendar) calendar.clone();
				Calendar endCal = DensityUtils.adjustCalendar(startCa, activity.useCurrentTime);
				int year = calendar.get(Calendar.YEAR);
				// The hour comes from the raw picked calendar but the minute from the adjusted
				// startCalendar, so the label shows the adjusted minutes.
				activity.startTimeText.setText(calendar.get(Calendar.HOUR_OF_DAY) + ":" +  activity.formatTwoDigits(activity.startCalendar.get(Calendar.MINUTE)));
				activity.startDateText.setText(activity.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "-" + activity.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName( calendar.get(Calendar.DAY_OF_WEEK)-1 ));
				int day = endCal.get(Calendar.DAY_OF_MONTH);
				activity.endCalendar = DensityUtils.adjustCalendar( endCal ,false);
				// Setting DAY_OF_MONTH to day + 1 relies on Calendar's lenient rollover; for
				// example, January 31 becomes February 1.
				activity.endCalendar.set(Calendar.DAY_OF_MONTH, day + 1);
				activity.dayCount = 1;
				activity.dayCountText.setText(String.valueOf(activity.dayCount));
				activity.endTimeText.setText(activity.endCalendar.get(Calendar.HOUR_OF_DAY) + ":" +  activity.formatTwoDigits(activity.endCalendar.get(Calendar.MINUTE)));
				activity.endDateText.setText(activity.formatTwoDigits(activity.endCalendar.get(Calendar.MONTH) + 1) + "-" + activity.formatTwoDigits(activity.endCalendar.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName( activity.endCalendar.get(Calendar.DAY_OF_WEEK)-1 ));
			}else{
				ToastUtils.showToast(activity, activity.getResources().getString(R.string.startTimeError), 1000);
			}
		}
	}
