/*
 * Formats epoch-millisecond times and Dates into strings using shared SimpleDateFormat patterns,
 * parses those strings back, and compares dates by calendar day in the device's default time zone.
 * Most formatting helpers go through getTime(long, SimpleDateFormat). isToday strips the time of
 * day by formatting to "yyyy-MM-dd" and parsing the result back. The class also rounds the current
 * time up to a half-hour slot and builds a rough "ago" label.
 */
package com.raldato.motorcade.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils {
    /**
     * Index 0 is Sunday, so weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1] gives the matching day character.
     */
    public static final String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Each formatter is built once at class load with the locale current at that moment, so a
     * later locale change does not affect it.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_TIME = new SimpleDateFormat(
            "MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_NO_SS = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_HOUR_MINUTE = new SimpleDateFormat(
            "HH:mm", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT_ONLY_TIME = new SimpleDateFormat(
            "HH:mm:ss", Locale.getDefault());

    public static final int TIME_TYPE_NORMAL = 11;//常规时间
    public static final int TIME_TYPE_time_stamp = 22;//时间戳

    /**
     * Throwing here blocks instantiation even through reflection, so the class is used only
     * through its static members.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * @return 当前系统时间(long型)
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * Moves now forward 30 minutes, then snaps to a :00 or :30 mark. For example, 10:10 becomes
     * 10:40, and since 40 > 30 the result is 11:00; 10:55 becomes 11:25, giving 11:30. Seconds and
     * milliseconds are kept.
     */
    public static long getHalfHourByNow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 30);

        int min = calendar.get(Calendar.MINUTE);

        if (min > 30) {
            // Calendar.add carries into the next day, so 23:10 gives 23:40, then 00:40 of the next
            // day, then 00:00.
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
        } else {
            calendar.set(Calendar.MINUTE, 30);
        }

        return calendar.getTimeInMillis();
    }

    /**
     * @return 当前系统时间(String型)
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat sdf) {
        return getTime(getCurrentTimeInLong(), sdf);
    }

    /**
     * @param timeInLong 时间(long型)
     * @return 指定Long型时间的(String型)
     */
    public static String getTime(long timeInLong) {
        return getTime(timeInLong, DEFAULT_DATE_FORMAT);
    }

    /**
     * @param timeInLong 时间(long型)
     * @return 指定Long型时间的(String型)
     */
    public static String getTime(long timeInLong, SimpleDateFormat sdf) {
        return sdf.format(new Date(timeInLong));
    }

    public static String getSimpleDateStringByDate(Date date) {
        return getTime(date.getTime(), DATE_FORMAT_DATE);
    }

    /**
     * The hour and minute of date, e.g. "09:05".
     */
    public static String getHourMinuteByDate(Date date) {
        return DATE_FORMAT_HOUR_MINUTE.format(date);
    }

    /**
     * DateFormat.parse reads only the leading "yyyy-MM-dd" and ignores any trailing text; a
     * non-matching start throws ParseException. Lenient parsing rolls out-of-range fields, so
     * month 13 becomes January of the next year.
     */
    public static Date getDateBySimpleDateString(String time) throws Exception {
        return DATE_FORMAT_DATE.parse(time);
    }

    public static Date getDateByDateString(String time) throws Exception {
        return DEFAULT_DATE_FORMAT.parse(time);
    }

    /**
     * Only the hour-of-day fields are subtracted, as an absolute value, and minutes are used only
     * when the hours match. For example, now 14:10 against 12:50 gives "2小时以前", and 14:10 against
     * 14:55 gives "45分钟以前".
     */
    public static String getSubDateString(Date date) {
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(date);

        int currentHour = current.get(Calendar.HOUR_OF_DAY);
        int targetHour = target.get(Calendar.HOUR_OF_DAY);

        int subHour = currentHour - targetHour;

        if (subHour == 0) {
            int currentMinute = current.get(Calendar.MINUTE);
            int targetMinute = target.get(Calendar.MINUTE);
            int subMinute = currentMinute - targetMinute;

            subMinute = Math.abs(subMinute);

            return subMinute + "分钟以前";

        } else {
            subHour = Math.abs(subHour);
            return subHour + "小时以前";
        }
    }

    /**
     * @param date
     * @return 判断date 在今天
     */
    public static boolean isToday(Date date) {

        // Format-then-parse puts both values at midnight of their day, so compareTo is 0 only for
        // the same calendar date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date today = null;
        try {
            today = sdf.parse(sdf.format(new Date()));
            date = getDateBySimpleDateString(getSimpleDateStringByDate(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (today.compareTo(date) == 0) {
            return true;
        } else {
            return false;
        }


    }


    /**
     * @param date
     * @return 判断date 在今天
     */
    public static boolean isToday(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date today;
        Date targetDate;
        // Text that does not start with a "yyyy-MM-dd" date makes the method return false instead
        // of throwing.
        try {
            today = sdf.parse(sdf.format(new Date()));
            targetDate = getDateBySimpleDateString(date);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (today.compareTo(targetDate) == 0) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * @param date
     * @param ankerDate
     * @return 判断date与ankerDate属于同一天
     */
    public static boolean isTheSameDay(Date date, Date ankerDate) {

        // DAY_OF_YEAR repeats every year, so YEAR must match too; both are read in the default
        // time zone.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(ankerDate);

        if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)) {
            return true;
        } else {
            return false;
        }
    }


}
