/*
 * Formats times relative to now, shifted by whole days or hours, as a date or a date-time string
 * in US locale.
 */
package com.galnotor.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {
    private static final String TAG = "TimeUtil";

    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Calendar.add carries across boundaries: one day before March 1 gives the last day of
     * February.
     */
    private static String format(int field, int amount, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    public static String getYestoday() {
        return format(Calendar.DAY_OF_MONTH, -1, DAY_FORMAT);
    }

    public static String getBeforeYestoday() {
        return format(Calendar.DAY_OF_MONTH, -2, DAY_FORMAT);
    }

    public static String getLastHour() {
        return format(Calendar.HOUR_OF_DAY, -1, TIME_FORMAT);
    }

    public static String getCurrentTime() {
        // An amount of 0 leaves the time unchanged, so this is the current moment.
        return format(Calendar.HOUR_OF_DAY, 0, TIME_FORMAT);
    }
}
