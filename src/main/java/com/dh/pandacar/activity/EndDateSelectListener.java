/*
 * Validates a return date picked by the user against the activity's startCalendar. If it is
 * accepted, it becomes endCalendar and the day count, time and date labels are updated. A pick
 * that is not later than the start is tried again one year ahead, so a month and day earlier than
 * the start are read as falling in the following year. Rejected picks reset dayCount to 1 and show
 * an error toast without changing endCalendar.
 */
package com.dh.pandacar.activity;

import java.util.Calendar;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.xutils.common.util.DensityUtils;

	class EndDateSelectListener implements DateSelectedCallback {
		final ChooseShopInMapActivity activity ;
		EndDateSelectListener(ChooseShopInMapActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onDateSelected(Calendar calendar) {
			// The adjusted copy is used for comparison and storage, while the labels below are
			// built from the raw calendar passed in.
			Calendar actualEndCal = DensityUtils.adjustCalendar(calendar, false);
			int year = calendar.get(Calendar.YEAR);
			
			activity.endAfterStart = DensityUtils.isLater(activity.startCalendar.getTime(), actualEndCal.getTime());
			if(activity.endAfterStart){
				activity.dayCount = DensityUtils.daysBetween(activity.startCalendar.getTime(), actualEndCal.getTime());
				// The span must be 1 to 89 days; a span of 0, or of 90 or more, is rejected with
				// selectTimeError.
				if(activity.dayCount>0&&activity.dayCount<=89){
					activity.endCalendar = actualEndCal;
					activity.dayCountText.setText(String.valueOf(activity.dayCount));
					activity.endTimeText.setText(calendar.get(Calendar.HOUR_OF_DAY) + ":" +  activity.formatTwoDigits(calendar.get(Calendar.MINUTE)));
					activity.endDateText.setText(activity.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "-" + activity.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName( calendar.get(Calendar.DAY_OF_WEEK)-1 ));
				}
				else{
					activity.dayCount = 1;
					ToastUtils.showToast(activity,activity.getResources().getString(R.string.selectTimeError));
				}
			}
			else{
				// Example: start 12-30 and a pick of 01-02 in the same year is not later, so the
				// pick becomes 01-02 of the next year and is checked again.
				year = year + 1;
				actualEndCal.set(Calendar.YEAR, year);
				activity.dayCount = DensityUtils.daysBetween(activity.startCalendar.getTime(), actualEndCal.getTime());
				
				if(DensityUtils.isLater(activity.startCalendar.getTime(), actualEndCal.getTime())){
					if(activity.dayCount>0&&activity.dayCount<=89){
						activity.endCalendar = actualEndCal;
						activity.dayCount = DensityUtils.daysBetween(activity.startCalendar.getTime(), activity.endCalendar.getTime());
						activity.dayCountText.setText(String.valueOf(activity.dayCount));
						activity.endTimeText.setText(calendar.get(Calendar.HOUR_OF_DAY) + ":" + activity.formatTwoDigits(calendar.get(Calendar.MINUTE)));
						activity.endDateText.setText(activity.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "-" + activity.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName( calendar.get(Calendar.DAY_OF_WEEK)-1 ));
					}
					else{
						activity.dayCount=1;
						ToastUtils.showToast(activity, activity.getResources().getString(R.string.selectTimeError2));
					}
				}else{
					activity.dayCount = 1;
					ToastUtils.showToast(activity,activity.getResources().getString(R.string.selectTimeError2),1000);
				}
			}
		}
	}
