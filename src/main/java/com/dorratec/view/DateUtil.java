/*
 * Formats dates as text, falling back to the year-month-day pattern when no pattern is given.
 */
package com.dorratec.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	public static final String DAY_PATTERN = "yyyy-MM-dd";

	/**
	 * 今天的日期 yyyy-MM-dd
	 */
	public static String getCurrentDay() {
		return getDate(new Date(), null);
	}

	/**
	 * 按格式转换日期，格式为null时用 yyyy-MM-dd
	 */
	public static String getDate(Date date, String pattern) {
		// Locale.US keeps the digits and month names the same whatever the device locale is.
		return new SimpleDateFormat(pattern == null ? DAY_PATTERN : pattern, Locale.US).format(date);
	}
}
