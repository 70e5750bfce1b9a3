/*
 * Handles the pick-up date on the special offer screen. A date from today on becomes takeCalendar
 * via adjustCalendar with the deliverEnabled flag, and a default return calendar and day count are
 * derived and written to the texts; an earlier date only updates startDateValid and shows a toast.
 */
package com.dh.pandacar.activity;

import java.util.Calendar;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class SpecialOfferStartDateListener implements DateSelectedCallback {
    final NewSpecialOfferActivity activity;

    SpecialOfferStartDateListener(NewSpecialOfferActivity newSpecialOfferActivity) {
        this.activity = newSpecialOfferActivity;
    }

    @Override
    public void onDateSelected(Calendar chooseDate) {
        this.activity.startDateValid = DensityUtils.isNotBeforeToday(chooseDate.getTime());
        if (this.activity.startDateValid) {
            // deliverEnabled is unboxed here, so it has to be set before a date can be picked.
            this.activity.takeCalendar = DensityUtils.adjustCalendar(chooseDate, this.activity.deliverEnabled.booleanValue());
            // The return calendar is built from a clone of the pick rather than from takeCalendar,
            // and goes through adjustCalendar with false.
            Calendar chooseCal = (Calendar) chooseDate.clone();
            this.activity.takeTimeText.setText(this.activity.takeCalendar.get(Calendar.HOUR_OF_DAY) + ":" + this.activity.formatTwoDigits(this.activity.takeCalendar.get(Calendar.MINUTE)));
            this.activity.takeDateText.setText(this.activity.formatTwoDigits(this.activity.takeCalendar.get(Calendar.MONTH) + 1) + "-" + this.activity.formatTwoDigits(this.activity.takeCalendar.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName(this.activity.takeCalendar.get(Calendar.DAY_OF_WEEK) - 1));
            int chooseCalday = chooseCal.get(Calendar.DAY_OF_MONTH);
            this.activity.returnCalendar = DensityUtils.adjustCalendar(chooseCal, false);
            // The return day is the picked day plus the rentDays value held before this call,
            // which is reset to 7 or 28 only afterwards; on a lenient Calendar, day 30 plus 7
            // rolls into the next month.
            this.activity.returnCalendar.set(Calendar.DAY_OF_MONTH, this.activity.rentDays + chooseCalday);
            if (this.activity.isWeekRental) {
                this.activity.rentDays = 7;
            } else {
                this.activity.rentDays = 28;
            }
            this.activity.rentDaysText.setText(String.valueOf(this.activity.rentDays));
            this.activity.returnTimeText.setText(this.activity.returnCalendar.get(Calendar.HOUR_OF_DAY) + ":" + this.activity.formatTwoDigits(this.activity.returnCalendar.get(Calendar.MINUTE)));
            this.activity.returnDateText.setText(this.activity.formatTwoDigits(this.activity.returnCalendar.get(Calendar.MONTH) + 1) + "-" + this.activity.formatTwoDigits(this.activity.returnCalendar.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName(this.activity.returnCalendar.get(Calendar.DAY_OF_WEEK) - 1));
            return;
        }
        ToastUtils.showToast(this.activity, "不可以选择小于今天的时间", 1000);
    }
}
