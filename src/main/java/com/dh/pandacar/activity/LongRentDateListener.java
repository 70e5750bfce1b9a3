/*
 * Checks a date picked on the long rent screen and writes it to the time text when it is today or
 * later; an earlier date shows a toast instead.
 */
package com.dh.pandacar.activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.view.DateSelectedCallback;

class LongRentDateListener implements DateSelectedCallback {
    final LongRentActivity activity;

    LongRentDateListener(LongRentActivity longRentActivity) {
        this.activity = longRentActivity;
    }

    @Override
    public void onDateSelected(Calendar chooseDate) {
        Date current = null;
        Date choose = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Both dates are formatted to "yyyy-MM-dd" and parsed back, which drops the time of day so
        // only calendar days are compared.
        String currentDate = format.format(new Date(System.currentTimeMillis()));
        String chooseDateString = format.format(chooseDate.getTime());
        try {
            choose = format.parse(chooseDateString);
            current = format.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: today at any hour gives a difference of 0 and is accepted; yesterday gives a
        // negative difference and reaches the toast.
        if (choose.getTime() - current.getTime() >= 0) {
            this.activity.timeText.setText(chooseDate.get(Calendar.YEAR) + "-" + (chooseDate.get(Calendar.MONTH) + 1) + "-" + chooseDate.get(Calendar.DAY_OF_MONTH));
            return;
        }
        ToastUtils.showToast(this.activity.getApplicationContext(), "请选择正确的时间", 1);
    }
}
