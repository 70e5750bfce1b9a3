/*
 * Validates the return date picked on the special offer screen against takeCalendar and, when it
 * is valid, stores it as returnCalendar and updates the day count, time and date texts. Both
 * branches measure days with daysBetween and apply the same rules: 1 to 89 days, at least 7 for
 * week rental and at least 28 otherwise. A pick not later than the pick-up is retried one year
 * ahead. Rejected picks reset rentDays to the minimum for the rental type, show a toast and leave
 * returnCalendar unchanged.
 */
package com.dh.pandacar.activity;

import java.util.Calendar;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.view.DateSelectedCallback;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class SpecialOfferReturnDateListener implements DateSelectedCallback {
    final NewSpecialOfferActivity activity;

    SpecialOfferReturnDateListener(NewSpecialOfferActivity newSpecialOfferActivity) {
        this.activity = newSpecialOfferActivity;
    }

    @Override
    public void onDateSelected(Calendar chooseDate) {
        Calendar returnCal = (Calendar) chooseDate.clone();
        // temp, the calendar returned by adjustCalendar with false, is what gets compared and
        // stored; chooseDate itself only feeds the displayed texts.
        Calendar temp = DensityUtils.adjustCalendar(chooseDate, false);
        int tempYear = chooseDate.get(Calendar.YEAR);
        // confirmedFlag keeps the result of this first comparison even when the next-year retry
        // later succeeds.
        this.activity.confirmedFlag = DensityUtils.isLater(this.activity.takeCalendar.getTime(), temp.getTime());
        if (this.activity.confirmedFlag) {
            this.activity.rentDays = DensityUtils.daysBetween(this.activity.takeCalendar.getTime(), temp.getTime());
            // Example: a return 100 days after the pick-up gives rentDays 100, which is rejected
            // and reset to 7 or 28; a span of 0 days is rejected the same way.
            if (this.activity.rentDays <= 0 || this.activity.rentDays > 89) {
                if (this.activity.isWeekRental) {
                    this.activity.rentDays = 7;
                } else {
                    this.activity.rentDays = 28;
                }
                ToastUtils.showToast(this.activity, "时间超过89天，请重新选择！");
            } else if (this.activity.isWeekRental) {
                // Example for week rental: a 5 day span is reset to 7 with a toast, while a 10 day
                // span is accepted and shown as 10.
                if (this.activity.rentDays >= 7) {
                    this.activity.returnCalendar = temp;
                    this.activity.rentDaysText.setText(String.valueOf(this.activity.rentDays));
                    // The hour is written without padding and the minute through formatTwoDigits,
                    // e.g. 9:05; getWeekName receives DAY_OF_WEEK - 1, so Sunday maps to index 0.
                    this.activity.returnTimeText.setText(chooseDate.get(Calendar.HOUR_OF_DAY) + ":" + this.activity.formatTwoDigits(chooseDate.get(Calendar.MINUTE)));
                    this.activity.returnDateText.setText(this.activity.formatTwoDigits(chooseDate.get(Calendar.MONTH) + 1) + "-" + this.activity.formatTwoDigits(chooseDate.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName(chooseDate.get(Calendar.DAY_OF_WEEK) - 1));
                } else {
                    this.activity.rentDays = 7;
                    ToastUtils.showToast(this.activity, "周租不小于7天，请重新选择！");
                }
            } else if (this.activity.rentDays >= 28) {
                this.activity.returnCalendar = temp;
                this.activity.rentDaysText.setText(String.valueOf(this.activity.rentDays));
                this.activity.returnTimeText.setText(chooseDate.get(Calendar.HOUR_OF_DAY) + ":" + this.activity.formatTwoDigits(chooseDate.get(Calendar.MINUTE)));
                this.activity.returnDateText.setText(this.activity.formatTwoDigits(chooseDate.get(Calendar.MONTH) + 1) + "-" + this.activity.formatTwoDigits(chooseDate.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName(chooseDate.get(Calendar.DAY_OF_WEEK) - 1));
            } else {
                this.activity.rentDays = 28;
                ToastUtils.showToast(this.activity, "月租不小于28天，请重新选择！");
            }
        } else {
            // The chosen date lies before the pick-up date, so try the same day in the next year
            temp.set(Calendar.YEAR, tempYear + 1);
            // Example: a pick-up near the end of a year and a return picked early in that same
            // year give a temp before takeCalendar; moved a year ahead, temp can fall after the
            // pick-up and is then checked like any other span.
            this.activity.rentDays = DensityUtils.daysBetween(this.activity.takeCalendar.getTime(), temp.getTime());
            if (DensityUtils.isLater(this.activity.takeCalendar.getTime(), temp.getTime())) {
                if (this.activity.rentDays <= 0 || this.activity.rentDays > 89) {
                    if (this.activity.isWeekRental) {
                        this.activity.rentDays = 7;
                    } else {
                        this.activity.rentDays = 28;
                    }
                    ToastUtils.showToast(this.activity, "还车时间必须大于取车时间！请重新选择！");
                    return;
                }
                int minimumDays = this.activity.isWeekRental ? 7 : 28;
                if (this.activity.rentDays < minimumDays) {
                    this.activity.rentDays = minimumDays;
                    ToastUtils.showToast(this.activity, this.activity.isWeekRental ? "周租不小于7天，请重新选择！" : "月租不小于28天，请重新选择！");
                    return;
                }
                this.activity.returnCalendar = temp;
                this.activity.rentDays = DensityUtils.daysBetween(this.activity.takeCalendar.getTime(), this.activity.returnCalendar.getTime());
                this.activity.rentDaysText.setText(String.valueOf(this.activity.rentDays));
                this.activity.returnTimeText.setText(chooseDate.get(Calendar.HOUR_OF_DAY) + ":" + this.activity.formatTwoDigits(chooseDate.get(Calendar.MINUTE)));
                this.activity.returnDateText.setText(this.activity.formatTwoDigits(chooseDate.get(Calendar.MONTH) + 1) + "-" + this.activity.formatTwoDigits(chooseDate.get(Calendar.DAY_OF_MONTH)) + " " + DensityUtils.getWeekName(chooseDate.get(Calendar.DAY_OF_WEEK) - 1));
                return;
            }
            // Still not later after the one-year shift: rentDays returns to the minimum and a
            // longer toast is shown.
            if (this.activity.isWeekRental) {
                this.activity.rentDays = 7;
            } else {
                this.activity.rentDays = 28;
            }
            ToastUtils.showToast(this.activity, "还车时间必须大于取车时间！请重新选择！", 1000);
        }
    }
}
