/*
 * Static helpers with two kinds of state. Each tap guard keeps its own last-tap time under the
 * class lock. Every pickup and return time passes through fitOpeningHours, and pickups first get a
 * minimum lead time.
 */
package com.dh.pandacar.xutils.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.Date;

/**
 * Small shared helpers: repeated-tap guards, dp to px, the rental time rules (stores hand over cars
 * from 9:00 to 19:00 on the half hour), weekday names and the version text.
 */
public class DensityUtils {
    private static final int OPEN_HOUR = 9;
    private static final int CLOSE_HOUR = 19;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String[] WEEK_NAMES = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
    /**
     * Starting 10 s in the past means the first tap never counts as fast, since elapsedRealtime is
     * never negative.
     */
    private static long lastDoubleClickTime = -10000;
    private static long lastFastClickTime = -10000;

    /** True when the previous tap was less than 500 ms ago (the tap is then to be ignored). */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastDoubleClickTime && now - lastDoubleClickTime < 500;
        // The time is stored even for a blocked tap, so tapping every 400 ms stays blocked until a
        // 500 ms pause.
        lastDoubleClickTime = now;
        return fast;
    }

    /** The same guard with a 1 s interval, for buttons that send a request. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastFastClickTime && now - lastFastClickTime < 1000;
        lastFastClickTime = now;
        return fast;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Weekday label for Calendar.DAY_OF_WEEK - 1 (0 = Sunday). */
    public static String getWeekName(int dayOfWeek) {
        // dayOfWeek must be 0..6, or the array access throws.
        return WEEK_NAMES[dayOfWeek];
    }

    /**
     * Pickup time from the chosen one: at least one hour from now (two with delivery), then moved
     * into opening hours on the half hour.
     */
    public static Calendar adjustCalendar(Calendar calendar, boolean deliver) {
        Calendar earliest = Calendar.getInstance();
        // Example: at 17:50 with delivery the earliest time is 19:50, which fitOpeningHours moves
        // to 9:00 the next day.
        earliest.add(Calendar.HOUR_OF_DAY, deliver ? 2 : 1);
        return fitOpeningHours(calendar.before(earliest) ? earliest : calendar);
    }

    /** Return time: the chosen time moved into opening hours on the half hour. */
    public static Calendar adjustReturnTime(Calendar calendar, boolean deliver) {
        return fitOpeningHours(calendar);
    }

    private static Calendar fitOpeningHours(Calendar calendar) {
        // Works on a clone, so the caller's Calendar is never changed.
        Calendar result = (Calendar) calendar.clone();
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        int minute = result.get(Calendar.MINUTE);
        if (minute % 30 != 0) {
            // Seconds are dropped first, then the minutes round up to the next half hour.
            // Calendar.add carries into the hour or day, so 18:50 becomes 19:00.
            result.add(Calendar.MINUTE, 30 - minute % 30);
        }
        int hour = result.get(Calendar.HOUR_OF_DAY);
        // 19:00 itself is allowed and 19:30 is not. 19:10 rounds to 19:30, rolls to the next day,
        // and with hour now taken as 0 it lands on 9:00.
        if (hour > CLOSE_HOUR || (hour == CLOSE_HOUR && result.get(Calendar.MINUTE) > 0)) {
            result.add(Calendar.DATE, 1);
            hour = 0;
        }
        // Early times such as 7:15 (rounded to 7:30) become 9:00 the same day.
        if (hour < OPEN_HOUR) {
            result.set(Calendar.HOUR_OF_DAY, OPEN_HOUR);
            result.set(Calendar.MINUTE, 0);
        }
        return result;
    }

    /** False when the date lies before today. */
    public static boolean isNotBeforeToday(Date date) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Compared against today's midnight, so any time today counts.
        return !date.before(today.getTime());
    }

    /** True when end lies after start. */
    public static boolean isLater(Date start, Date end) {
        return end.after(start);
    }

    /** Rental days from start to end: every begun 24 hours counts as a day. */
    public static int daysBetween(Date start, Date end) {
        long millis = end.getTime() - start.getTime();
        // Any remainder adds a day: 25 h gives 1 + 1 = 2, and exactly 48 h gives 2. A negative
        // span rounds toward zero, so -25 h gives -1.
        return (int) (millis / DAY_MILLIS + (millis % DAY_MILLIS > 0 ? 1 : 0));
    }

    /** The version text shown on the About screen. */
    public static String getVersionName(Context context) {
        try {
            return "当前版本：V" + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
