/*
 * Formats, parses and compares dates for display. The pattern-based format and parse methods share
 * one lazily created SimpleDateFormat, and each applies its pattern and then uses the formatter
 * while holding the DateUtil class lock. The formatter keeps the last applied pattern, so an
 * apply-then-use pair must not interleave with another thread's. The relative-time path parses a
 * string with parseCalendar, measures it against now, and falls back to formatCalendar for older
 * times. The days-ago helpers move today's calendar back by a day count and build strings or
 * integers by hand.
 */
package com.evberix.mobile.user.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类，使用SimpleDateFormat实现。
 * 
 */
public class DateUtil {
	public static final String FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
	public static final String FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
	public static final String FORMAT_HMS = "HH:mm:ss";
	public static final String FORMAT_HM = "HH:mm";
	public static final String FORMAT_YMD = "yyyy-MM-dd";
	public static final String FORMAT_MD_HM = "MM-dd HH:mm";

	/**
	 * Created on first use by getFormatter and reused by the four synchronized format and parse
	 * methods; its pattern changes on every call.
	 */
	private static SimpleDateFormat sharedFormatter;

	public static final long getCurrentMillis() {
		return Calendar.getInstance().getTimeInMillis();
	}

	/**
	 * Under an hour shows minutes with a prime, otherwise hours plus the remaining minutes: 45
	 * gives 45' and 135 gives 2h15'.
	 */
	public static String formatMinutes(int minutes) {
		if (minutes < 60) {
			return minutes + "'";
		}
		int hours = minutes / 60;
		minutes = minutes % 60;
		return hours + "h" + minutes + "'";
	}

	public static String formatDaysAgo(int daysAgo, String lang,
			boolean hasWeekDay) {
		Date date = new Date();
		Calendar oCalendar = Calendar.getInstance();
		oCalendar.setTime(date);
		int calendarDay = oCalendar.get(Calendar.DAY_OF_MONTH);
		// A day below 1 is accepted because Calendar is lenient by default and rolls back into
		// earlier months: on day 3 with daysAgo 5 the value -2 lands near the end of the previous
		// month.
		oCalendar.set(Calendar.DAY_OF_MONTH, calendarDay - daysAgo);
		int year = oCalendar.get(Calendar.YEAR);
		int month = oCalendar.get(Calendar.MONTH) + 1;
		int day = oCalendar.get(Calendar.DAY_OF_MONTH);
		int dayOfWeek = oCalendar.get(Calendar.DAY_OF_WEEK);
		String weekDay[] = { "日", "一", "二", "三", "四", "五","六" };
		String weekEnDay[] = { "Sunday", "Monday", "Tuesday", "Wednesday",
				"Thursday", "Friday", "Saturday" };

		String StringDate = "";
		if (!hasWeekDay) {
			StringDate = year + "-"
					+ (month < 10 ? ("0" + month) : month) + "-"
					+ (day < 10 ? ("0" + day) : day);
		} else {
			// DAY_OF_WEEK runs from 1 for Sunday to 7, so index dayOfWeek - 1 picks the matching
			// name in either array; only lang "zh" selects the Chinese layout, and any other
			// value, including null, gets the English one.
			if ("zh".equals(lang)) {
				StringDate = year + "年"
						+ month
						+ "月"
						+ day
						+ "日"
						+ "  " + "星期"
						+ weekDay[dayOfWeek - 1];
			} else {
				StringDate = year
						+ "-"
						+ (month < 10 ? ("0" + month) : month)
						+ "-"
						+ (day < 10 ? ("0" + day) : day)
						+ "  " + weekEnDay[dayOfWeek - 1];
			}
		}
		return StringDate;
	}

	/**
	 * Expands a yyMMdd number into yyyy-MM-dd with a fixed 20 prefix: 70809 splits into 7, 8 and
	 * 9, each padded to two digits, giving 2007-08-09.
	 */
	public static String formatCompactDate(long date) {
		return "20"
				+ (date / 10000 <= 9 ? "0" + date / 10000 : "" + date / 10000)
				+ "-"
				+ (date % 10000 / 100 <= 9 ? "0" + date % 10000 / 100 : ""
						+ date % 10000 / 100)
				+ "-"
				+ (date % 10000 % 100 <= 9 ? "0" + date % 10000 % 100 : ""
						+ date % 10000 % 100);
	}

	public static synchronized String formatMillis(long millis, String format) {
		SimpleDateFormat formatter = getFormatter();
		formatter.applyPattern(format);
		return formatter.format(millis);
	}

	public static String formatNow(String format) {
		// Only the calendar uses Locale.CHINA; the text itself comes from formatDate's shared
		// formatter.
		Calendar oCalendar = Calendar.getInstance(Locale.CHINA);
		return formatDate(oCalendar.getTime(), format);
	}

	/**
	 * 将时间计算成已经过去多少时间了，不能大于当前系统时间
	 * 
	 * @param source
	 * @return String
	 * @throws DateException
	 */
	public static String getRelativeTimeFromNow(Calendar source)
			throws DateException {

		return getRelativeTime(source, Calendar.getInstance());
	}

	/**
	 * 将 Calendar 按指定格式转成字符串
	 * 
	 * @param source
	 * @param format
	 * @return String
	 */
	public static synchronized String formatCalendar(Calendar source,
			String format) {
		SimpleDateFormat formatter = getFormatter();
		formatter.applyPattern(format);
		return formatter.format(source.getTime());
	}

	/**
	 * 将时间计算成已经过去多少时间了
	 * 
	 * @param source
	 * @return String
	 * @throws DateException
	 */
	public static String getRelativeTime(Calendar source, Calendar target)
			throws DateException {

		// Works in whole seconds with truncating division, so 119 seconds read as 1 minute and 3 h
		// 59 min still reads as 3 hours.
		long elapsedMillis = target.getTimeInMillis() - source.getTimeInMillis();

		long second = elapsedMillis / 1000;
		// A source later than target by a full second or more is rejected; a gap under one second
		// truncates to 0 and reads as just now.
		if (second < 0) {
			throw new DateException("时间超前了" + "-" + second + "秒");
		}

		if (second < 60) {
			return "刚刚";
		} else if (second < 3600) {
			return String.valueOf((second / 60)).concat("分钟前");
		} else if (second < 60 * 60 * 4) {
			return String.valueOf((second / 60 / 60)).concat("小时前");
		} else {

			// From four hours on, times in the same calendar year compare day-of-year numbers: 0,
			// 1 and 2 give today, yesterday and the day before plus HH:mm, and larger gaps give
			// MM-dd HH:mm; across a year boundary only yyyy-MM-dd is shown, even for a time late
			// the previous evening.
			if ((target.get(Calendar.YEAR) - source.get(Calendar.YEAR)) == 0) {
				String result = "";
				switch (target.get(Calendar.DAY_OF_YEAR)
						- source.get(Calendar.DAY_OF_YEAR)) {
				case 0:
					result = "今天 ".concat(formatCalendar(source, FORMAT_HM));
					break;
				case 1:
					result = "昨天 ".concat(formatCalendar(source, FORMAT_HM));
					break;
				case 2:
					result = "前天 ".concat(formatCalendar(source, FORMAT_HM));
					break;
				default:
					result = formatCalendar(source, FORMAT_MD_HM);
					break;
				}
				return result;
			} else {
				return formatCalendar(source, FORMAT_YMD);
			}

		}

	}

	/**
	 * 将日期按指定格式转成字符串
	 * 
	 * @param source
	 * @param format
	 * @return String
	 */
	public static synchronized String formatDate(Date source, String format) {
		SimpleDateFormat formatter = getFormatter();
		formatter.applyPattern(format);
		return formatter.format(source);
	}

	/**
	 * 将字符串按指定格式转成 Calendar (和formatCalendar互为反操作)
	 * 
	 * @param source
	 * @param format
	 * @return Calendar
	 * @throws ParseException
	 */
	public static synchronized Calendar parseCalendar(String source, String format)
			throws ParseException {
		SimpleDateFormat formatter = getFormatter();
		formatter.applyPattern(format);
		// The calendar takes the default time zone and locale and only its time is replaced; text
		// that does not match the pattern throws ParseException from the formatter.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(formatter.parse(source));
		return calendar;
	}

	public static int getDateIntDaysAgo(int daysAgo) {
		Date date = new Date();
		Calendar oCalendar = Calendar.getInstance();
		oCalendar.setTime(date);
		int calendarDay = oCalendar.get(Calendar.DAY_OF_MONTH);
		oCalendar.set(Calendar.DAY_OF_MONTH, calendarDay - daysAgo);
		// year % 1000 drops the century without padding for years 2000 to 2099, so a single-digit
		// year shortens the value: 2005 gives 5 and a result such as 50102, which
		// formatCompactDate pads back to 05.
		int year = oCalendar.get(Calendar.YEAR) % 1000;
		int month = oCalendar.get(Calendar.MONTH) + 1;
		int day = oCalendar.get(Calendar.DAY_OF_MONTH);
		String StringDate = year
				+ (month < 10 ? ("0" + month) : ("" + month))
				+ (day < 10 ? ("0" + day) : ("" + day));
		return Integer.parseInt(StringDate);
	}

	public static long parseDateMillis(String source) {
		// Uses its own local formatter rather than the shared one, so no lock is taken; a string
		// that does not parse is printed and turns into 0.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMD);
		try {
			return simpleDateFormat.parse(source).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static String reformatDate(String source, String srcformat)
			throws DateException, ParseException {

		// Throws ParseException for text that does not match srcformat, and DateException if the
		// parsed time is later than now.
		Calendar calendar = parseCalendar(source, srcformat);

		return getRelativeTimeFromNow(calendar);

	}

	private synchronized static SimpleDateFormat getFormatter() {
		// Lazy creation happens under the class lock, so every caller gets the same instance.
		if (sharedFormatter == null) {
			sharedFormatter = new SimpleDateFormat();
		}
		return sharedFormatter;
	}

	public static String getShortDateDaysAgo(int daysAgo) {
		Date date = new Date();
		Calendar oCalendar = Calendar.getInstance();
		oCalendar.setTime(date);
		int calendarDay = oCalendar.get(Calendar.DAY_OF_MONTH);
		oCalendar.set(Calendar.DAY_OF_MONTH, calendarDay - daysAgo);
		// Builds the year from its last two digits: 2024 gives 4 + 2 * 10 = 24, while years ending
		// in 00 to 09 give one digit and a five-character string.
		int year = oCalendar.get(Calendar.YEAR) % 10
				+ (oCalendar.get(Calendar.YEAR) / 10 % 10) * 10;
		int month = oCalendar.get(Calendar.MONTH) + 1;
		int day = oCalendar.get(Calendar.DAY_OF_MONTH);
		String StringDate = year
				+ (month < 10 ? ("0" + month) : ("" + month))
				+ (day < 10 ? ("0" + day) : ("" + day));
		return StringDate;
	}
}
