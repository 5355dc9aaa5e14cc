/*
 * Wires wheel views into date and time picker dialogs. Each public method builds a start Calendar
 * from the default values, gives every wheel an adapter and a starting index, and sets OK to
 * format the selected indices into the TextView and dismiss the dialog; Cancel only dismisses. The
 * date wheels share a listener that rebuilds the day wheel when the year or month changes, so the
 * day count follows the month. initWheelTimePicker instead lists every day of one year on a single
 * wheel.
 */
package com.dorratec.view.wheel;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期、时间滚轮的初始化：确定时把选中的值写入TextView并关闭对话框，取消只关闭对话框
 */
public class AbWheelUtil {

	/** 时间滚轮的年份个数 */
	private static final int TIME_YEAR_COUNT = 120;

	/** 连续的数字 */
	private static class NumericAdapter implements AbWheelAdapter {
		/**
		 * Wheel index 0 maps to mMin, so an index is turned into its value by adding mMin.
		 */
		private final int mMin;
		private final int mMax;
		private final String mFormat;

		NumericAdapter(int min, int max, String format) {
			mMin = min;
			mMax = max;
			mFormat = format;
		}

		@Override
		public int getItemsCount() {
			// Inclusive range: 1 to 12 gives 12 items.
			return mMax - mMin + 1;
		}

		@Override
		public String getItem(int index) {
			return String.format(Locale.US, mFormat, mMin + index);
		}

		@Override
		public int getMaximumLength() {
			// Uses the text length of the last item: 1 to 12 with "%02d" gives "12", length 2.
			return getItem(getItemsCount() - 1).length();
		}
	}

	/**
	 * 年月日三个滚轮，年份从startYear起共endYearOffset年，开始时选中默认日期
	 */
	public static void initWheelDefaultDatePicker(final Dialog dialog, final TextView mText, final AbWheelView mWheelViewY,
			final AbWheelView mWheelViewM, final AbWheelView mWheelViewD, Button okBtn, Button cancelBtn,
			int defaultYear, int defaultMonth, int defaultDay, final int startYear, int endYearOffset, boolean initStart) {
		Calendar start = startDate(defaultYear, defaultMonth, defaultDay, 0, 0);
		// endYearOffset is passed as the number of years, so the year wheel covers startYear
		// through startYear + endYearOffset - 1.
		initDateWheels(mWheelViewY, mWheelViewM, mWheelViewD, start, startYear, endYearOffset);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Indices are converted back to values: with startYear 1950, year index 40 and
				// month index 2 become "1990-03-..".
				mText.setText(String.format(Locale.US, "%d-%02d-%02d", startYear + mWheelViewY.getCurrentItem(),
						mWheelViewM.getCurrentItem() + 1, mWheelViewD.getCurrentItem() + 1));
				dialog.dismiss();
			}
		});
		setCancel(dialog, cancelBtn);
	}

	/**
	 * 月日、时、分三个滚轮，月日为defaultYear的每一天
	 */
	public static void initWheelTimePicker(final Dialog dialog, final TextView mText, final AbWheelView mWheelViewMD,
			final AbWheelView mWheelViewHH, final AbWheelView mWheelViewMM, Button okBtn, Button cancelBtn,
			final int defaultYear, int defaultMonth, int defaultDay, int defaultHour, int defaultMinute, boolean initStart) {
		// Calendar is lenient, so defaults past a month's end roll over: month 2, day 30 in a
		// non-leap year reads back as March 2.
		final Calendar start = startDate(defaultYear, defaultMonth, defaultDay, defaultHour, defaultMinute);
		final Calendar year = Calendar.getInstance();
		// clear() drops the current time of day, so year holds exactly midnight on January 1.
		year.clear();
		year.set(start.get(Calendar.YEAR), Calendar.JANUARY, 1);
		// 365 or 366 items, one per day of the year.
		final int days = year.getActualMaximum(Calendar.DAY_OF_YEAR);
		mWheelViewMD.setAdapter(new AbWheelAdapter() {
			@Override
			public int getItemsCount() {
				return days;
			}

			@Override
			public String getItem(int index) {
				// year is cloned on every call because add() mutates the Calendar and the other
				// items and the OK handler still need the original.
				Calendar day = (Calendar) year.clone();
				day.add(Calendar.DAY_OF_YEAR, index);
				return new SimpleDateFormat("MM-dd", Locale.US).format(day.getTime());
			}

			@Override
			public int getMaximumLength() {
				return 5;
			}
		});
		// DAY_OF_YEAR is 1-based: March 1 in a leap year is day 61, so index 60.
		mWheelViewMD.setCurrentItem(start.get(Calendar.DAY_OF_YEAR) - 1);
		initTimeWheels(mWheelViewHH, mWheelViewMM, start);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar day = (Calendar) year.clone();
				day.add(Calendar.DAY_OF_YEAR, mWheelViewMD.getCurrentItem());
				// Seconds are always written as 00 because there is no seconds wheel.
				mText.setText(String.format(Locale.US, "%s %02d:%02d:00",
						new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()),
						mWheelViewHH.getCurrentItem(), mWheelViewMM.getCurrentItem()));
				dialog.dismiss();
			}
		});
		setCancel(dialog, cancelBtn);
	}

	/**
	 * 年、月、日、时、分五个滚轮，年份从defaultYear起
	 */
	public static void initWheelTimePickerFive(final Dialog dialog, final TextView mText, final AbWheelView mWheelViewY,
			final AbWheelView mWheelViewM, final AbWheelView mWheelViewD, final AbWheelView mWheelViewHH,
			final AbWheelView mWheelViewMM, Button okBtn, Button cancelBtn, final int defaultYear, int defaultMonth,
			int defaultDay, int defaultHour, int defaultMinute, boolean initStart) {
		Calendar start = startDate(defaultYear, defaultMonth, defaultDay, defaultHour, defaultMinute);
		// Here the year wheel starts at defaultYear and spans TIME_YEAR_COUNT years, so the start
		// year is at index 0.
		initDateWheels(mWheelViewY, mWheelViewM, mWheelViewD, start, defaultYear, TIME_YEAR_COUNT);
		initTimeWheels(mWheelViewHH, mWheelViewMM, start);
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mText.setText(String.format(Locale.US, "%d-%02d-%02d %02d:%02d:00", defaultYear + mWheelViewY.getCurrentItem(),
						mWheelViewM.getCurrentItem() + 1, mWheelViewD.getCurrentItem() + 1,
						mWheelViewHH.getCurrentItem(), mWheelViewMM.getCurrentItem()));
				dialog.dismiss();
			}
		});
		setCancel(dialog, cancelBtn);
	}

	/**
	 * Takes a 1-based month and converts it to Calendar's 0-based month; clear() zeroes seconds
	 * and milliseconds.
	 */
	private static Calendar startDate(int year, int month, int day, int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute);
		return calendar;
	}

	/** 年月日滚轮，月份或年份改变时日的个数跟着改变 */
	private static void initDateWheels(final AbWheelView wheelY, final AbWheelView wheelM, final AbWheelView wheelD,
			Calendar start, final int startYear, int yearCount) {
		// The year wheel is not made cyclic here; setCurrentItem clamps an out-of-range year to
		// the first or last entry.
		wheelY.setAdapter(new NumericAdapter(startYear, startYear + yearCount - 1, "%d"));
		wheelY.setCurrentItem(start.get(Calendar.YEAR) - startYear);
		wheelM.setAdapter(new NumericAdapter(1, 12, "%02d"));
		wheelM.setCyclic(true);
		// Calendar.MONTH is 0-based, which matches the month wheel's index directly.
		wheelM.setCurrentItem(start.get(Calendar.MONTH));
		wheelD.setCyclic(true);
		final Runnable updateDays = new Runnable() {
			@Override
			public void run() {
				Calendar month = Calendar.getInstance();
				month.clear();
				// The wheel indices are used as is because Calendar months are 0-based too.
				month.set(startYear + wheelY.getCurrentItem(), wheelM.getCurrentItem(), 1);
				// Swapping the adapter lets setAdapter clamp the selected day: day 31 becomes 28
				// when switching to a 28-day February.
				wheelD.setAdapter(new NumericAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
			}
		};
		// The day adapter has to exist before setCurrentItem below, because setCurrentItem does
		// nothing on a wheel without items.
		updateDays.run();
		wheelD.setCurrentItem(start.get(Calendar.DAY_OF_MONTH) - 1);
		AbOnWheelChangedListener listener = new AbOnWheelChangedListener() {
			@Override
			public void onChanged(AbWheelView wheel, int oldValue, int newValue) {
				updateDays.run();
			}
		};
		// The listeners are added only after the initial indices are set, so setup runs updateDays
		// just once, explicitly.
		wheelY.addChangingListener(listener);
		wheelM.addChangingListener(listener);
	}

	private static void initTimeWheels(AbWheelView wheelHH, AbWheelView wheelMM, Calendar start) {
		wheelHH.setAdapter(new NumericAdapter(0, 23, "%02d"));
		wheelHH.setCyclic(true);
		wheelHH.setCurrentItem(start.get(Calendar.HOUR_OF_DAY));
		wheelMM.setAdapter(new NumericAdapter(0, 59, "%02d"));
		wheelMM.setCyclic(true);
		wheelMM.setCurrentItem(start.get(Calendar.MINUTE));
	}

	/**
	 * Shared by all pickers: Cancel closes the dialog and leaves the TextView unchanged.
	 */
	private static void setCancel(final Dialog dialog, Button cancelBtn) {
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
