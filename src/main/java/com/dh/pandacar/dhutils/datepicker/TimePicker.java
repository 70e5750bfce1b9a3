/*
 * An hour and minute picker that keeps its choice in calendar. The minute picker steps in quarter
 * hours, and the hour picker shows 8–20 or 9–19 in 24-hour mode, or 1–12 with an am/pm switch
 * otherwise, chosen by the system 24-hour setting at construction. updateHourPicker copies
 * calendar into the pickers and runs on construction, from setLimited9To19 and from setCalendar,
 * while a click on the am/pm switch moves calendar by 12 hours.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import com.dh.pandacar.R;

import java.util.Calendar;

public class TimePicker extends FrameLayout implements View.OnClickListener {

    private NumberPicker hour;

    private NumberPicker minute;
    private String[] hours;
    private String[] minutes;
    private Context context;
    Calendar calendar;

    /**
     * Only affects 24-hour mode, where true narrows the hour range from 8–20 to 9–19.
     */
    boolean limited9To19 = false;
    private TextSwitcher amPmSwitcher;
    /**
     * Tracks the am/pm switch in 12-hour mode; getHour adds 12 when it is false.
     */
    boolean isAm = true;

    boolean is24Hour;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        calendar = Calendar.getInstance();

        initMinutes();
        initHours();

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.time_picker, this, true);

        hour = (NumberPicker) findViewById(R.id.hour);
        minute = (NumberPicker) findViewById(R.id.minute);
        amPmSwitcher = (TextSwitcher) findViewById(R.id.ampm);

        // Minute values 0–7 index into minutes, whose labels repeat 00, 15, 30 and 45 twice;
        // updateHourPicker sets the value to MINUTE / 15.
        minute.setMinValue(0);
        minute.setMaxValue(7);
        minute.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);
        minute.setDisplayedValues(minutes);
        hour.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);
        // Read before updateHourPicker runs, so the first layout matches the system setting;
        // setIs24Hour later does not redraw the pickers.
        is24Hour = DateFormat.is24HourFormat(context);
        amPmSwitcher.setOnClickListener(this);

        minute.setOnValueChangedListener(new MinuteChangeListener(this));
        hour.setOnValueChangedListener(new HourChangeListener(this));
        updateHourPicker(limited9To19);

    }

    public void setLimited9To19(boolean limited9To19) {
        this.limited9To19 = limited9To19;
        updateHourPicker(this.limited9To19);
    }

    /**
     * For an hour argument of 1, the minute picker is pinned to a single 00 value and the calendar
     * minute is reset to 0; any other hour restores the full quarter-hour range.
     */
    void updateMinuteRange(int hour) {
        if (hour == 1) {
            minute.setMinValue(0);
            minute.setMaxValue(0);
            minute.setValue(0);
            calendar.set(Calendar.MINUTE, 0);
            // Still eight entries, with only the first shown as "00".
            minute.setDisplayedValues(new String[]{"00", "", "", "", "", "", "", ""});
        } else {
            initMinutes();
            minute.setMinValue(0);
            minute.setMaxValue(7);
            minute.setDisplayedValues(minutes);
        }
    }

    private void initMinutes() {
        minutes = new String[8];
        minutes[0] = "00";
        minutes[1] = "15";
        minutes[2] = "30";
        minutes[3] = "45";
        minutes[4] = "00";
        minutes[5] = "15";
        minutes[6] = "30";
        minutes[7] = "45";
    }

    private void initHours() {
        hours = new String[13];
        hours[0] = "08";
        hours[1] = "09";
        hours[2] = "10";
        hours[3] = "11";
        hours[4] = "12";
        hours[5] = "13";
        hours[6] = "14";
        hours[7] = "15";
        hours[8] = "16";
        hours[9] = "17";
        hours[10] = "18";
        hours[11] = "19";
        hours[12] = "20";
    }

    public TimePicker(Context context) {
        this(context, null);
    }


    /**
     * Rebuilds the hour labels and range for the current mode, then sets both pickers from
     * calendar.
     */
    private void updateHourPicker(boolean limited9To19) {
        System.out.println(calendar.getTime());
        int minuteValue = 0;
        if (is24Hour) {
            if (limited9To19) {
                hours = new String[11];
                hours[0] = "09";
                hours[1] = "10";
                hours[2] = "11";
                hours[3] = "12";
                hours[4] = "13";
                hours[5] = "14";
                hours[6] = "15";
                hours[7] = "16";
                hours[8] = "17";
                hours[9] = "18";
                hours[10] = "19";

                // The 9–19 range has 11 values, one per hours entry, so hour 9 shows "09" and hour
                // 19 shows "19".
                hour.setMinValue(9);
                hour.setMaxValue(19);
                hour.setDisplayedValues(hours);
            } else {
                hours = new String[13];
                hours[0] = "08";
                hours[1] = "09";
                hours[2] = "10";
                hours[3] = "11";
                hours[4] = "12";
                hours[5] = "13";
                hours[6] = "14";
                hours[7] = "15";
                hours[8] = "16";
                hours[9] = "17";
                hours[10] = "18";
                hours[11] = "19";
                hours[12] = "20";
                hour.setMinValue(8);
                hour.setMaxValue(20);
                hour.setDisplayedValues(hours);
            }
            hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            amPmSwitcher.setVisibility(View.GONE);
        } else {
            hour.setMinValue(1);
            hour.setMaxValue(12);
            // Calendar.HOUR gives 0 at midnight and at noon, shown here as 12, so 00:30 and 12:30
            // both show 12, with am or pm taken from AM_PM.
            hour.setValue(calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR));
            if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
                isAm = false;
                amPmSwitcher.setText("pm");
            } else {
                isAm = true;
                amPmSwitcher.setText("am");
            }
            amPmSwitcher.setVisibility(View.VISIBLE);
        }
        // This local holds the calendar minute, while this.minute below is the picker. Minute 37
        // gives 37 / 15 = 2, shown as "30", so the value rounds down to the quarter hour.
        int minute = calendar.get(Calendar.MINUTE);
        if (minute < 0) {
            minuteValue = 0;
        } else {
            minuteValue = minute / 15;
        }
        this.minute.setValue(minuteValue);

    }

    public void setIs24Hour(boolean is24Hour) {
        this.is24Hour = is24Hour;
    }

    /**
     * Get the set hour. Formats to 24 hour based hour
     */
    public int getHour() {
        // In 12-hour mode 12 counts as 0, and "pm" adds 12; e.g. 3 pm is 15, 12 pm is 12, 12 am is 0.
        if (!is24Hour && !isAm) {
            return this.hour.getCurrentValue() % 12 + 12;
        } else if (!is24Hour) {
            return this.hour.getCurrentValue() % 12;
        } else {
            return hour.getCurrentValue();
        }
    }

    /**
     * Reads calendar rather than the minute picker, so it returns whatever the listeners and
     * updateMinuteRange last wrote there.
     */
    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Copies only the hour and minute into the picker's own calendar, so the caller's object is
     * not kept and the date part stays unchanged.
     */
    public void setCalendar(Calendar cal) {
        calendar.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
        updateHourPicker(limited9To19);
    }

    @Override
    public void onClick(View v) {
        // Rolling HOUR_OF_DAY by 12 wraps within 0–23 without touching the date, so 15:00 rolled
        // by -12 becomes 03:00 and 03:00 rolled by 12 becomes 15:00. The hour picker value itself
        // is not changed here.
        isAm = !isAm;
        if (isAm) {
            calendar.roll(Calendar.HOUR_OF_DAY, -12);
            amPmSwitcher.setText("am");
        } else {
            calendar.roll(Calendar.HOUR_OF_DAY, 12);
            amPmSwitcher.setText("pm");
        }
    }
}
