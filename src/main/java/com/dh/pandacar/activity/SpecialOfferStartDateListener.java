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
            this.activity.takeCalendar = DensityUtils.adjustCalendar(chooseDate, this.activity.deliverEnabled.booleanValue());
            Calendar chooseCal = (Calendar) chooseDate.clone();
            this.activity.takeCalendar.get(1);
            this.activity.takeTimeText.setText(new StringBuilder(String.valueOf(this.activity.takeCalendar.get(11))).append(":").append(this.activity.formatTwoDigits(this.activity.takeCalendar.get(12))).toString());
            this.activity.takeDateText.setText(new StringBuilder(String.valueOf(this.activity.formatTwoDigits(this.activity.takeCalendar.get(2) + 1))).append("-").append(this.activity.formatTwoDigits(this.activity.takeCalendar.get(5))).append(" ").append(DensityUtils.getWeekName(this.activity.takeCalendar.get(7) - 1)).toString());
            int chooseCalday = chooseCal.get(5);
            this.activity.returnCalendar = DensityUtils.adjustCalendar(chooseCal, false);
            this.activity.returnCalendar.set(5, this.activity.rentDays + chooseCalday);
            if (this.activity.isWeekRental) {
                this.activity.rentDays = 7;
            } else {
                this.activity.rentDays = 28;
            }
            this.activity.rentDaysText.setText(String.valueOf(this.activity.rentDays));
            this.activity.returnTimeText.setText(new StringBuilder(String.valueOf(this.activity.returnCalendar.get(11))).append(":").append(this.activity.formatTwoDigits(this.activity.returnCalendar.get(12))).toString());
            this.activity.returnDateText.setText(new StringBuilder(String.valueOf(this.activity.formatTwoDigits(this.activity.returnCalendar.get(2) + 1))).append("-").append(this.activity.formatTwoDigits(this.activity.returnCalendar.get(5))).append(" ").append(DensityUtils.getWeekName(this.activity.returnCalendar.get(7) - 1)).toString());
            return;
        }
        ToastUtils.showToast(this.activity, "不可以选择小于今天的时间", 1000);
    }
}
