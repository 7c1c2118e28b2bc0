/*
 * Builds the data and header for the schedule month view. initCalendarData turns a "yyyy-MM"
 * string into one CalendarBean whose cells begin with blank padding up to the month's first
 * weekday, then hold each day. initCalendarView adds a separate row of seven equal-width weekday
 * labels in the same Sunday-first order, so cells and header line up in seven columns.
 */
package com.prilarex.xinmei.merchant.customview.calendar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilarex.xinmei.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 排班月历的数据与表头。
 */
public class CalendarHelper {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * yearMonth（"yyyy-MM"）那个月的月历：先补到周日的空格，再是每一天；今天以前的日子不可选。
     */
    public static List<CalendarBean> initCalendarData(String yearMonth) {
        Calendar month = Calendar.getInstance();
        try {
            // Parsing "yyyy-MM" leaves the calendar on day 1 of that month, which the padding loop
            // below relies on.
            month.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(yearMonth));
        } catch (ParseException e) {
            // A string that does not parse becomes an IllegalArgumentException whose message is
            // the string itself.
            throw new IllegalArgumentException(yearMonth, e);
        }
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH) + 1;
        Calendar today = Calendar.getInstance();
        int todayKey = key(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        List<DateBean> dateBeans = new ArrayList<>();
        // DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4) gets three blank
        // cells with day 0, and one starting on a Sunday gets none.
        for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            dateBeans.add(new DateBean(year, monthOfYear, 0, false));
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            dateBeans.add(new DateBean(year, monthOfYear, day, key(year, monthOfYear, day) >= todayKey));
        }
        List<CalendarBean> list = new ArrayList<>();
        // The returned list always holds exactly this one month.
        list.add(new CalendarBean(dateBeans));
        return list;
    }

    /**
     * Turns a date into a comparable int: year Y, month 3, day 5 gives Y*10000 + 305. Since
     * month*100 + day stays below 10000, int order matches date order.
     */
    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * 在 container 里放一行星期表头（日 一 … 六），与月历的 7 列对齐。
     */
    public void initCalendarView(LinearLayout container, Context context) {
        // Clears container first, so repeated calls leave a single header row.
        container.removeAllViews();
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (String weekDay : WEEK_DAYS) {
            TextView textView = new TextView(context);
            textView.setText(weekDay);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, padding, 0, padding);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_929292));
            header.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(header);
    }
}
