/*
 * One cell of the month grid. Year, month (from 1) and day are fixed, with day 0 marking a blank
 * padding cell. The selectable flag is set at creation, while the check flag changes with the
 * current selection.
 */
package com.prilarex.xinmei.merchant.customview.calendar;

/**
 * 月历里的一格。月初前的空格 shownDay 为 ""。month 从 1 起；fomartTag 为 "yyyy-MM-dd"，
 * 与排班数据的日期对得上。
 */
public class DateBean {
    private final int year;
    private final int month;
    private final int day;
    private final boolean canSelect;
    private boolean check;

    public DateBean(int year, int month, int day, boolean canSelect) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.canSelect = canSelect;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** 格子里显示的日，空格为 ""。 */
    public String getShownDay() {
        return day > 0 ? String.valueOf(day) : "";
    }

    /** 两位的日，如 "07"。 */
    public String getDayStr() {
        // For a blank cell (day 0) this gives "00"; getFomartTag avoids that by checking day
        // first.
        return day < 10 ? "0" + day : String.valueOf(day);
    }

    public String getFomartTag() {
        // Month and day are zero-padded, so month 3, day 7 ends in "-03-07".
        return day > 0 ? year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + getDayStr() : "";
    }

    /** 今天及以后的日子可选，空格和过去的日子不可选。 */
    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
