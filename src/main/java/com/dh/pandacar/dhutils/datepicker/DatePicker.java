/*
 * A date picker view built from year, month, day and weekday NumberPickers inflated from
 * date_picker. The Calendar in calendar holds the selected date: the Day, Month and Year listeners
 * write a changed value into it and call refreshPickers, which pushes every field back into the
 * pickers and resets the day range to the length of the current month. The weekday picker is
 * disabled and only follows the date. The getters read the calendar, not the pickers.
 */
package com.dh.pandacar.dhutils.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dh.pandacar.R;

import java.util.Calendar;

public class DatePicker extends FrameLayout {
    private NumberPicker dayPicker;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker weekPicker;
    private TextView timeLabelLeft;
    private TextView timeLabelRight;

    private String[] years;
    private String[] months;
    private String[] days;
    private String[] weekdays;
    /**
     * Package-visible so the listeners can write to it; it is the one place the selected date is
     * held.
     */
    Calendar calendar;
    private Context context;

    private boolean yearVisible;
    private boolean monthVisible;
    private boolean dayVisible;
    private boolean weekVisible;
    private boolean timeVisible;

    /**
     * Returns the live object, so a caller sees later picker changes in it.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * The pickers keep showing the old date until refreshPickers runs, for example through
     * setCalendar or a picker change.
     */
    public void setCalendarWithoutRefresh(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * true hides the hour and minute labels, and false shows them.
     */
    public void setTimePickerVisible(boolean visible) {
        timeVisible = visible;
        if (timeVisible) {
            timeLabelLeft.setVisibility(View.GONE);
            timeLabelRight.setVisibility(View.GONE);
        } else {
            timeLabelLeft.setVisibility(View.VISIBLE);
            timeLabelRight.setVisibility(View.VISIBLE);

        }
    }

    public void setWeekVisible(boolean visible) {
        weekVisible = visible;
        if (weekVisible) {
            weekPicker.setVisibility(View.VISIBLE);
        } else {
            weekPicker.setVisibility(View.GONE);
        }
    }

    /**
     * GONE removes the picker from the layout, so the remaining pickers take its space.
     */
    public void setYearVisible(boolean visible) {
        yearVisible = visible;
        if (yearVisible) {
            yearPicker.setVisibility(View.VISIBLE);
        } else {
            yearPicker.setVisibility(View.GONE);
        }
    }

    public void setMonthVisible(boolean visible) {
        monthVisible = visible;
        if (monthVisible) {
            monthPicker.setVisibility(View.VISIBLE);
        } else {
            monthPicker.setVisibility(View.GONE);
        }
    }

    public void setDayVisible(boolean visible) {
        dayVisible = visible;
        if (dayVisible) {
            dayPicker.setVisibility(View.VISIBLE);
        } else {
            dayPicker.setVisibility(View.GONE);
        }
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // getCalendar returns this field, which is still null during construction, so the picker
        // always starts at the current date and time.
        calendar = getCalendar();
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // The label arrays are built before inflation because the pickers take them as displayed
        // values right after.
        initMonths();
        initDays();
        initWeekdays();
        initYears();

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.date_picker, this, true);

        dayPicker = (NumberPicker) findViewById(R.id.day);

        monthPicker = (NumberPicker) findViewById(R.id.month);
        yearPicker = (NumberPicker) findViewById(R.id.year);
        weekPicker = (NumberPicker) findViewById(R.id.weekday);
        // Disabled so the weekday cannot be picked directly; it only mirrors the date.
        weekPicker.setEnabled(false);

        timeLabelLeft = (TextView) findViewById(R.id.hour_label);

        timeLabelRight = (TextView) findViewById(R.id.minute_label);

        // refreshPickers at the end of the constructor replaces this range and value with the
        // current month's length and day.
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(20);
        dayPicker.setDisplayedValues(days);
        dayPicker.setFormatter(NumberPicker.TWO_DIGIT_FORMATTER);

        // 0 to 11 matches Calendar.MONTH, which counts January as 0, so a picker value goes
        // straight into the calendar; months holds one label per value.
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(months);
        monthPicker.setValue(calendar.get(Calendar.MONTH));

        // 151 values, one per entry of years, where years[i] is the label for 1950 + i, so
        // years[61] is "2011年".
        yearPicker.setMinValue(1950);
        yearPicker.setMaxValue(2100);
        yearPicker.setDisplayedValues(years);
        yearPicker.setValue(calendar.get(Calendar.YEAR));

        // The value is DAY_OF_WEEK minus 1, so Monday (2) becomes 1 and Saturday (7) becomes 6,
        // matching the Monday-first weekdays labels.
        weekPicker.setMinValue(1);
        weekPicker.setMaxValue(7);
        weekPicker.setDisplayedValues(weekdays);
        weekPicker.setValue(calendar.get(Calendar.DAY_OF_WEEK) - 1);

        // Each listener writes its field into calendar and refreshes all pickers, keeping the day
        // range and weekday in step.
        monthPicker.setOnValueChangedListener(new MonthListener(this));
        dayPicker.setOnValueChangedListener(new DayListener(this));
        yearPicker.setOnValueChangedListener(new YearListener(this));
        weekPicker.setOnValueChangedListener(new WeekListener(this));

        refreshPickers();
    }

    /**
     * One label per year from 1950 to 2100 inclusive: index 0 is "1950年" and index 150 is "2100年".
     */
    private void initYears() {
        years = new String[151];
        for (int i = 0; i < years.length; i++) {
            years[i] = (1950 + i) + "年";
        }
    }

    private void initMonths() {
        months = new String[12];
        months[0] = "01月";
        months[1] = "02月";
        months[2] = "03月";
        months[3] = "04月";
        months[4] = "05月";
        months[5] = "06月";
        months[6] = "07月";
        months[7] = "08月";
        months[8] = "09月";
        months[9] = "10月";
        months[10] = "11月";
        months[11] = "12月";
    }

    private void initDays() {
        days = new String[31];
        days[0] = "01日";
        days[1] = "02日";
        days[2] = "03日";
        days[3] = "04日";
        days[4] = "05日";
        days[5] = "06日";
        days[6] = "07日";
        days[7] = "08日";
        days[8] = "09日";
        days[9] = "10日";
        days[10] = "11日";
        days[11] = "12日";
        days[12] = "13日";
        days[13] = "14日";
        days[14] = "15日";
        days[15] = "16日";
        days[16] = "17日";
        days[17] = "18日";
        days[18] = "19日";
        days[19] = "20日";
        days[20] = "21日";
        days[21] = "22日";
        days[22] = "23日";
        days[23] = "24日";
        days[24] = "25日";
        days[25] = "26日";
        days[26] = "27日";
        days[27] = "28日";
        days[28] = "29日";
        days[29] = "30日";
        days[30] = "31日";
    }

    private void initWeekdays() {
        weekdays = new String[7];
        weekdays[0] = "周一";
        weekdays[1] = "周二";
        weekdays[2] = "周三";
        weekdays[3] = "周四";
        weekdays[4] = "周五";
        weekdays[5] = "周六";
        weekdays[6] = "周日";
    }

    final void refreshPickers() {
        // Debug print of the current month and its day count.
        System.out.println("Month: " + calendar.get(Calendar.MONTH) + " Max: "
                + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The range is set before the value so the day fits the current month; for April the
        // maximum becomes 30, and for a leap-year February it becomes 29.
        dayPicker.setMinValue(calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        // Same DAY_OF_WEEK minus 1 mapping as in the constructor.
        weekPicker.setValue(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    /**
     * Get day, from in [1-31]
     */
    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Get month, from in [0-11]
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * Get year like: 2011
     */
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Keeps a reference to the passed Calendar, so later picker changes modify that same object,
     * and then redraws all pickers from it.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        refreshPickers();
    }
}
