/*
 * Converts between date text, Date objects and epoch timestamps in milliseconds or seconds, and
 * builds Chinese relative labels such as today or yesterday plus a time. Most text-based methods
 * parse through textToDate, which returns null on empty or unparsable text. They then format
 * through getTextTime(Date, String), which passes null back unchanged. The relative-day methods
 * subtract dayNumber values of the parsed date and of now, so their differences count calendar
 * days in the default time zone. The class has no fields, and each call builds its own Calendar or
 * SimpleDateFormat.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public class DateTimeUtils {

    /**
     * 比较时间大小
     */
    public static int compareDate(String dateA, String dateB, String format) {
        // Both texts are parsed with the same pattern and compared by epoch milliseconds, giving
        // 1, -1 or 0 in the manner of a comparator.
        final DateFormat df = new SimpleDateFormat(format);
        try {
            Date parsedA = df.parse(dateA);
            Date parsedB = df.parse(dateB);
            if (parsedA.getTime() > parsedB.getTime()) {
                return 1;
            } else if (parsedA.getTime() < parsedB.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            // Any failure, including unparsable or null text, is logged and falls through to 0, so
            // a failed parse returns the same result as equal times.
            exception.printStackTrace();
        }
        return 0;
    }

    public static String format(String pattern, long milliseconds) {
        // The long overload of format treats the number as epoch milliseconds in the default time
        // zone.
        return new SimpleDateFormat(pattern).format(milliseconds);
    }

    public static String formatDate(String text, String defFormat, String format) {
        // Empty or null text gives a fixed placeholder string instead of null. Other text is
        // parsed with defFormat and re-rendered with format, and a failed parse comes back as null
        // from getTextTime.
        if (TextUtils.isEmpty(text)) {
            return "暂无";

        }
        Date date = textToDate(text, defFormat);
        return getTextTime(date, format);
    }

    public static String getChineseDate(String currentTime, String currentTimeFormat) {
        // Only null is short-circuited here; empty text goes on to textToDate. The output is year,
        // month and day separated by slashes.
        if (currentTime == null) {
            return null;
        }
        Date date = textToDate(currentTime, currentTimeFormat);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE).format(date);

    }

    public static String getChineseTime(String currentTime, String currentTimeFormat) {
        if (currentTime == null) {
            return null;
        }
        Date date = textToDate(currentTime, currentTimeFormat);
        // The output is the year and the two-digit month, each followed by its Chinese unit
        // character.
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINESE).format(date);

    }

    public static int getCurrentDay() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Each getCurrent method builds a fresh Calendar in the default time zone, so the value
        // follows the device settings at the moment of the call.
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取当前时间 点数
     */
    public static int getCurrTime(String currentTime) {
        // Characters 11 and 12 are read as the hour, which matches text laid out as yyyy-MM-dd
        // HH:mm. Text shorter than 13 characters throws from substring, and non-digits there throw
        // from parseInt.
        String result = currentTime.substring(11, 13);
        return Integer.parseInt(result);
    }

    public static int getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.MONTH is zero-based, so 1 is added to give 1 for January through 12 for
        // December.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Same zero-based adjustment, applied to the given date instead of now.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return cal.get(Calendar.YEAR);
    }

    /**
     * 获取当前时间戳
     */
    public static Long getCurrTimeStemp() {
        Date date = new Date();
        return date.getTime();
    }

    public static String getCurrentTime() {
        // Minute precision; seconds are not included.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sDateFormat.format(new Date());
    }

    /**
     * 返回今天如：今天14：00
     */
    public static String getDateChineseName(String date, String dateFormat) {
        // A null from textToDate, meaning empty or unparsable text, returns null before any
        // calendar work.
        Date textToDate = textToDate(date, dateFormat);
        if (textToDate == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        int textToDay = dayNumber(calendar);
        // The one Calendar is reused: it first holds the parsed date, then now, and dayNumber
        // reads each value before it is overwritten.
        calendar.setTime(new Date());
        int currentDay = dayNumber(calendar);
        // The difference is in calendar days from the default calendar, and only -2..2 get a
        // word prefix. Anything else falls back to the full yyyy/MM/dd HH:mm form.
        int difference = textToDay - currentDay;
        if (difference == 0) {
            // Each label word is followed by the 24-hour time, so a date tomorrow at 14:05 gives
            // the tomorrow word followed by 14:05.
            return "今天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == 1) {
            return "明天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == 2) {
            return "后天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == -1) {
            return "昨天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == -2) {
            return "前天" + getTextTime(textToDate, "HH:mm");
        } else {
            return getTextTime(textToDate, "yyyy/MM/dd HH:mm");
        }
    }

    /**
     * 返回今天如：今天
     */
    public static String getDateChineseNameNoHM(String date, String dateFormat, String outFormat) {
        Date textToDate = textToDate(date, dateFormat);
        if (textToDate == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        int textToDay = dayNumber(calendar);
        calendar.setTime(new Date());
        int currentDay = dayNumber(calendar);
        int difference = textToDay - currentDay;
        // Only today and yesterday get a word, with no time. Every other day, tomorrow included,
        // is rendered with outFormat.
        if (difference == 0) {
            return "今天";
        } else if (difference == -1) {
            return "昨天";
        } else {
            return getTextTime(textToDate, outFormat);
        }
    }

    /**
     * 返回今天如：今天14：00
     */
    public static String getDateChineseNameTwo(String date, String dateFormat, String outFormat) {
        Date textToDate = textToDate(date, dateFormat);
        if (textToDate == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        int textToDay = dayNumber(calendar);
        calendar.setTime(new Date());
        int currentDay = dayNumber(calendar);
        int difference = textToDay - currentDay;
        // Today and yesterday get the word plus HH:mm. All other days, tomorrow included, use
        // outFormat.
        if (difference == 0) {
            return "今天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == -1) {
            return "昨天" + getTextTime(textToDate, "HH:mm");
        } else {
            return getTextTime(textToDate, outFormat);
        }
    }

    /**
     * 返回今天如：今日14：00
     */
    public static String getDateChineseOrNumName(String date, String dateFormat) {
        Date textToDate = textToDate(date, dateFormat);
        if (textToDate == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        int timeStampDay = dayNumber(calendar);
        calendar.setTime(new Date());
        int currentDay = dayNumber(calendar);
        int difference = timeStampDay - currentDay;
        // Only today and tomorrow are labelled, with the 今日/明日 wording. Yesterday and every other
        // day fall back to the dash-separated pattern with time.
        if (difference == 0) {
            return "今日" + getTextTime(textToDate, "HH:mm");
        } else if (difference == 1) {
            return "明日" + getTextTime(textToDate, "HH:mm");
        } else {
            return getTextTime(textToDate, "yyyy-MM-dd HH:mm");
        }
    }

    /**
     * 获得日期的月份
     */
    public static int getDateMonth(String date, String dateFormat) {
        Date textToDate = textToDate(date, dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        // Zero-based month adjusted to the range 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 获得日期的年份
     */
    public static int getDateYear(String date, String dateFormat) {
        Date textToDate = textToDate(date, dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        return calendar.get(Calendar.YEAR);
    }

    public static String getDayChinese(String dateStr) {
        // Text is always parsed as yyyy-MM-dd HH:mm, and empty or unparsable input returns an
        // empty string.
        Date date = textToDate(dateStr, "yyyy-MM-dd HH:mm");

        if (null == date) {
            return "";
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int dateOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The year is read from the text before the first hyphen rather than from the parsed
            // date, so the text must begin with the year digits.
            String strYear = dateStr.split("-")[0];
            int year = Integer.parseInt(strYear);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
            int duration = dateOfYear - currentDay;
            // The output pattern depends only on the year. An earlier year keeps the year in the
            // output, while the current or a later year drops it.
            if (currentYear > year) {
                return getTextTime(date, "yyyy年MM月dd日 HH:mm");
            } else {
                return getTextTime(date, "MM月dd日 HH:mm");
            }
        }
    }

    /**
     * 返回今天如：今天，其余返回 yyyy/MM/dd
     */
    public static String getDayChineseName(String date, String dateFormat) {
        // Same calendar-day rule as getDateChineseName, but the label stands alone without a time,
        // and other days use yyyy/MM/dd.
        Date textToDate = textToDate(date, dateFormat);
        if (textToDate == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        int textToDay = dayNumber(calendar);
        calendar.setTime(new Date());
        int currentDay = dayNumber(calendar);
        int difference = textToDay - currentDay;
        if (difference == 0) {
            return "今天";
        } else if (difference == 1) {
            return "明天";
        } else if (difference == 2) {
            return "后天";
        } else if (difference == -1) {
            return "昨天";
        } else if (difference == -2) {
            return "前天";
        } else {
            return getTextTime(textToDate, "yyyy/MM/dd");
        }
    }

    public static String getFriendlyTime(String date, String formatter) {
        // Empty date text or an empty pattern returns null rather than a label.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(formatter)) {
            return null;
        }
        Date textToDate = textToDate(date, formatter);
        if (textToDate == null) return null;
        // This is the elapsed milliseconds from the date to now. A future date makes it negative,
        // so every threshold test fails and the just-now word is returned.
        long time = new Date().getTime() - textToDate.getTime();
        // A year is taken as 12 months of 31 days, which is 372 days. The L suffix is needed
        // because 32,140,800,000 and the month's 2,678,400,000 both exceed int range, while a
        // day's 86,400,000 fits.
        long year = 60L * 60 * 24 * 31 * 12 * 1000;
        long month = 60L * 60 * 24 * 31 * 1000;
        long day = 60 * 60 * 24 * 1000;
        long hour = 60 * 60 * 1000;
        long minute = 60 * 1000;
        // Units are checked from largest to smallest and the quotient is truncated. For example,
        // 40 days exceeds one month, giving 40/31 = 1 month ago, and 365 days stays below 372,
        // giving 11 months ago.
        if (time > year) {
            return time / year + "年前";
        } else if (time > month) {
            return time / month + "个月前";
        } else if (time > day) {
            return time / day + "天前";
        } else if (time > hour) {
            return time / hour + "个小时前";
        } else if (time > minute) {
            return time / minute + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static String getSlashDate(String currentTime, String currentTimeFormat) {
        // Null input returns an empty string here, whereas the sibling formatters return null.
        if (currentTime == null) {
            return "";
        }
        Date date = textToDate(currentTime, currentTimeFormat);
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date);

    }

    /**
     * 根据传入的开始时间，返回已耗费时间
     */
    public static String getStartTimePay(String startTime, String format) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(format)) {
            return null;
        }
        Date textToDate = textToDate(startTime, format);
        if (textToDate == null) return null;
        try {
            Date currentTime = new Date(System.currentTimeMillis());
            long diff = currentTime.getTime() - textToDate.getTime();
            // The difference is split into whole days, then the remaining hours, then the
            // remaining minutes; seconds are dropped. For example, 93,780,000 ms gives 1 day, 2
            // hours and 3 minutes.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            StringBuilder time = new StringBuilder();
            // Leading units are omitted: days appear only after a full day has passed, hours only
            // when nonzero and under a day, and minutes are always shown.
            if (days > 0) {
                time = new StringBuilder(MessageFormat.format("已耗时{0}天{1}小时{2}分钟", days, hours, minutes));
            } else if (hours > 0) {
                time = new StringBuilder(MessageFormat.format("已耗时{0}小时{1}分钟", hours, minutes));
            } else {
                time = new StringBuilder(MessageFormat.format("已耗时{0}分钟", minutes));
            }
            return time.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStrTime(long secondsTimestamp, String format) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // The argument is in seconds, so it is multiplied by 1000 to give the milliseconds that
        // Date expects.
        Date date = new Date(secondsTimestamp * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String getTextTime(Date date, String format) {
        // A null date returns null, which is how a parse failure in textToDate reaches callers of
        // the formatting helpers.
        if (date == null) return null;
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        return sDateFormat.format(date);
    }

    public static String getTimeStemp(String timeStr, String format) {
        // Returns the epoch milliseconds as decimal text. Empty or unparsable text gives null.
        if (TextUtils.isEmpty(timeStr)) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) return null;
        return date.getTime() + "";
    }


    //将时间转换为时间戳
    public static Long getTimeString2mill(String pattern, String timeString) {
        //设置时间格式
        SimpleDateFormat sdf;
        //设置时间格式
        sdf = new SimpleDateFormat(pattern);
        // The result is a boxed Long that stays null on parse failure, so callers must check it
        // before unboxing.
        Date parsedDate = null;
        //将时间转化为时间格式
        try {
            parsedDate = sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //将时间转换为时间戳并返回
        return parsedDate == null ? null : parsedDate.getTime();
    }

    public static String getTxtDateFormatTime(String currentTime, String currentTimeFormat) {

        if (currentTime == null) {
            return null;
        }
        Date date = textToDate(currentTime, currentTimeFormat);
        // The text is parsed and re-rendered with the same pattern. Lenient parsing accepts, for
        // example, a one-digit month for MM, and re-rendering pads it to two digits.
        return new SimpleDateFormat(currentTimeFormat).format(date);

    }

    /**
     * 获得当前时间（yyyyMMddHHmm）保留前11位，末位补0
     */
    public static String getWebViewTimeStamp() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");//设置日期格式
        String time = sdf.format(date);
        // The first 11 of the 12 digits, year through the tens of minutes, are kept and the last
        // minute digit becomes 0. For example, minute 37 becomes 30, so the value changes only
        // every ten minutes.
        time = time.substring(0, 11) + "0";
        return time;
    }

    /**
     * 返回周几
     */
    public static String getWeek(String date) {
        // Defaults the input pattern to yyyy-MM-dd HH:mm.
        return getWeek(date, "yyyy-MM-dd HH:mm");
    }

    public static String getYearMonthTime(String currentTime, String currentTimeFormat) {
        if (currentTime == null) {
            return null;
        }
        Date date = textToDate(currentTime, currentTimeFormat);
        // Renders only year and month, joined by a hyphen.
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    //将时间戳转换为时间
    public static String getmill2TimeString(String pattern, long timestamp) {
        // Same output as format(pattern, long): the timestamp is in milliseconds and is rendered
        // in the default time zone.
        Date date = new Date();
        date.setTime(timestamp);
        //设置时间格式
        SimpleDateFormat sdf;
        //设置时间格式
        sdf = new SimpleDateFormat(pattern);
        //将时间转换为时间格式并返回
        return sdf.format(date);
    }

    /**
     * 判断2个时间在同一天
     */
    public static boolean inSameDay(Date date1, Date date2) {
        // One Calendar is reused. Year and day of year are read from date1 before it is reset to
        // date2, both in the default time zone, and the time of day is ignored.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);

        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(date2);

        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        // Both fields must match, because the day of year alone repeats every year.
        if (year1 == year2 && day1 == day2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * (+)n天后日期
     *
     * @param addDays 可为负数
     */
    public static String plusDay(int addDays, String date, String dateFormatter) {
        // The same formatter parses and re-renders, so the result keeps the input's pattern.
        SimpleDateFormat format = new SimpleDateFormat(dateFormatter);
        Date parsedDate = null;
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parsedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            // Calendar.add carries over month and year ends, so adding 1 to the 31st of a 31-day
            // month gives the 1st of the next month. A negative count moves backwards.
            calendar.add(Calendar.DATE, addDays);
            return format.format(calendar.getTime());
        } else {
            // Unparsable text gives an empty string rather than null.
            return "";
        }
    }

    /**
     * (+)n天后日期，格式为 yyyy-MM-dd HH:mm
     *
     * @param addDays 可为负数
     */
    public static String plusDay(int addDays, String date) {
        // Same steps as the three-argument version, with the pattern fixed to yyyy-MM-dd HH:mm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date parsedDate = null;
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parsedDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            calendar.add(Calendar.DATE, addDays);
            return format.format(calendar.getTime());
        } else {
            return "";
        }
    }

    /**
     * 将时间戳转成日期，格式为空时默认为 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String timestamp, String format) {
        if (TextUtils.isEmpty(timestamp)) return "";
        // An empty timestamp gives an empty string, and an empty pattern falls back to one that
        // includes seconds.
        if (TextUtils.isEmpty(format)) format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        // The text must be decimal epoch milliseconds. Long.valueOf throws NumberFormatException
        // for anything else, and that exception is not caught here.
        final Date date = new Date(Long.valueOf(timestamp));
        return sdf.format(date);
    }

    public static String timeStamp2Hours(String timestamp, String format) {
        // The text is parsed with format into epoch milliseconds via getTimeStemp, then only the
        // hour and minute are kept. A failed parse makes getTimeStemp return null, which
        // timeStamp2Date treats as empty, returning an empty string.
        return timeStamp2Date(getTimeStemp(timestamp, format), "HH:mm");
    }

    public static Date textToDate(String date, String dateFormat) {
        // This is the shared parser. Empty text returns null, a ParseException is logged and also
        // yields null, and each call builds its own formatter.
        if (TextUtils.isEmpty(date)) return null;
        SimpleDateFormat sDateFormat = new SimpleDateFormat(dateFormat);
        Date textToDate = null;
        try {
            textToDate = sDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return textToDate;
    }

    /**
     * Days since 1970-01-01 of the calendar's date, so two dates' numbers differ by the calendar
     * days between them, across a year end too.
     */
    public static int dayNumber(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the time fields, so only the year, month and day taken from the given
        // calendar remain, at UTC midnight.
        utc.clear();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Midnight UTC is an exact multiple of a day in milliseconds, so the division is exact;
        // the day after the epoch gives 1. Local offsets or clock changes in the source calendar
        // do not shift the count.
        return (int) (utc.getTimeInMillis() / (1000L * 60 * 60 * 24));
    }

    public static String getWeek(String date, String dateFormat) {
        Date textToDate = textToDate(date, dateFormat);
        if (textToDate == null) return null;
        // EEEE gives the full weekday name in the default locale. The replace only changes text
        // that contains the Chinese weekday prefix, swapping it for the shorter form; other
        // locales pass through unchanged.
        SimpleDateFormat format = new SimpleDateFormat("EEEE");
        String week = format.format(textToDate);
        return week.replace("星期", "周");
    }

    public static String getCurrentTime(String format) {
        // Current time rendered in the caller's pattern and default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        return sDateFormat.format(new java.util.Date());
    }

    public static String getTextTime(String textTime, String formatter) {
        // The text is parsed and re-rendered with the same pattern, returning null on empty or
        // unparsable input.
        if (TextUtils.isEmpty(textTime)) return null;
        Date textToDate = textToDate(textTime, formatter);
        if (textToDate == null) return null;
        SimpleDateFormat sDateFormat = new SimpleDateFormat(formatter);
        return sDateFormat.format(textToDate);
    }

    public static int isThisMonth(int date, int currentMonth) {
        // Only plain month numbers are compared, with no year. For example, date 12 against
        // currentMonth 1 gives 0, the future status.
        int status = 0;
        if (date == currentMonth) {
            //本月
            status = 1;
        } else if (currentMonth > date) {
            //过去时间
            status = 2;
        } else {
            //未来时间
            status = 0;
        }
        return status;
    }

    public static String getDayChineseName(String dateStr) {
        // Text is always parsed as yyyy-MM-dd HH:mm, and a failure returns an empty string.
        Date date = textToDate(dateStr, "yyyy-MM-dd HH:mm");

        if (null == date) {
            return "";
        } else {
            String result = "";
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // These are dayNumber values, so duration counts calendar days even across a month or
            // year end.
            int dateOfYear = dayNumber(calendar);
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            String strYear = dateStr.split("-")[0];
            int year = Integer.parseInt(strYear);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentDay = dayNumber(calendar);
            int duration = dateOfYear - currentDay;
            // The year test runs first, so a date in an earlier year, even yesterday, gets the
            // full form with the year.
            if (currentYear > year) {
                return getTextTime(date, "yyyy年MM月dd日 HH:mm");
            } else {
                // For the current or a later year, yesterday and today get the 昨日/今日 word plus
                // HH:mm, and all other days get month, day and time without the year.
                if (duration == -1) {
                    result = "昨日";
                    result += getTextTime(date, "HH:mm");
                } else if (duration == 0) {
                    result = "今日";
                    result += getTextTime(date, "HH:mm");
                } else {
                    return getTextTime(date, "MM月dd日 HH:mm");
                }
            }
            return result;
        }
    }

    /**
     * 返回今天如：今天14：00，其余按 outFormat 格式化
     */
    public static String getDateChineseName(String date, String dateFormat, String outFormat) {
        Date textToDate = textToDate(date, dateFormat);
        // Empty or unparsable text returns null before any label is chosen.
        if (textToDate == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(textToDate);
        int textToDay = dayNumber(calendar);
        calendar.setTime(new Date());
        int currentDay = dayNumber(calendar);
        // Same calendar-day rule as the two-argument version, but other days use outFormat instead
        // of a fixed pattern.
        int difference = textToDay - currentDay;
        if (difference == 0) {
            return "今天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == 1) {
            return "明天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == 2) {
            return "后天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == -1) {
            return "昨天" + getTextTime(textToDate, "HH:mm");
        } else if (difference == -2) {
            return "前天" + getTextTime(textToDate, "HH:mm");
        } else {
            return getTextTime(textToDate, outFormat);
        }
    }

    /**
     * 获取两个日期之间的月份数
     */
    public static long getDifferMonth(Date date1, Date date2) {
        // Both calendars use the default time zone, and only the year and month fields are read.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // Within one year this is the plain month distance and ignores the day of month. Across
        // years it counts the months left after the earlier date's month, the months into the later
        // date's year and 12 per whole year between, in either order. For example, November to
        // February of the next year gives 1 + 2 + 0 = 3.
        if (year1 == year2) {
            return Math.abs(cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH));
        } else {
            // Earlier and later are chosen by year alone, so the sum holds when date2 has the
            // earlier year. Adjacent years make the whole-year term (1 - 1) * 12 = 0.
            Calendar earlier = year1 < year2 ? cal1 : cal2;
            Calendar later = year1 < year2 ? cal2 : cal1;
            int month1 = 12 - (earlier.get(Calendar.MONTH) + 1);
            int month2 = later.get(Calendar.MONTH) + 1;
            return (Math.abs(year2 - year1) - 1) * 12 + month1 + month2;
        }
    }

    /**
     * 计算两个毫秒时间戳相差的天、时、分、秒
     */
    public static long[] getDistanceTimes(String firstTime, String endTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long diff;
        try {
            // The input is epoch milliseconds as text. Formatting it to second-precision text and
            // parsing it back drops the milliseconds, so each time is truncated to a whole second
            // before differencing.
            one = df.parse(df.format(Long.parseLong(firstTime)));
            Logger.e("df.format(Long.parseLong(str1)) == " + df.format(Long.parseLong(firstTime)));

            two = df.parse(df.format(Long.parseLong(endTime)));
            Logger.e("df.format(Long.parseLong(str2)) == " + df.format(Long.parseLong(endTime)));
            long time1 = one.getTime();
            long time2 = two.getTime();

            // The absolute difference is taken, so the order of the arguments does not matter.
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }

            // Each unit is the total count minus the larger units already taken. For example,
            // 90,061,000 ms gives {1, 1, 1, 1}.
            day = diff / (1000 * 60 * 60 * 24);

            hour = diff / (1000 * 60 * 60) - day * 24;
            min = diff / (1000 * 60) - day * 24 * 60 - hour * 60;
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

        } catch (ParseException e) {
            // A ParseException leaves all four values at 0. NumberFormatException from parseLong
            // is not caught and propagates to the caller.
            e.printStackTrace();
        }
        return new long[]{day, hour, min, sec};
    }

    /**
     * 计算毫秒时间戳与当前时间相差的天、时、分、秒
     */
    public static long[] getDistanceTimes(String timeMillis) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long diff;
        try {
            // Same steps as the two-argument version, with the second time being now, also
            // truncated to a whole second.
            one = df.parse(df.format(Long.parseLong(timeMillis)));
            Logger.e("df.format(Long.parseLong(str1)) == " + df.format(Long.parseLong(timeMillis)));

            two = df.parse(df.format(System.currentTimeMillis()));
            Logger.e("df.format(System.currentTimeMillis())==" + df.format(System.currentTimeMillis()));
            long time1 = one.getTime();
            long time2 = two.getTime();

            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }

            // Worked the same way: 90,061,000 ms of difference gives 1 day, 1 hour, 1 minute and 1
            // second.
            day = diff / (1000 * 60 * 60 * 24);

            hour = diff / (1000 * 60 * 60) - day * 24;
            min = diff / (1000 * 60) - day * 24 * 60 - hour * 60;
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[]{day, hour, min, sec};
    }
}
