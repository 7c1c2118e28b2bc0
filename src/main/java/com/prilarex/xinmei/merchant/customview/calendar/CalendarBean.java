/*
 * Holds one month's grid cells as a list of DateBean, in the order CalendarHelper builds them.
 */
package com.prilarex.xinmei.merchant.customview.calendar;

import java.util.List;

/**
 * 一个月的月历：按星期排好的格子（周日在前）。
 */
public class CalendarBean {
    private final List<DateBean> dateBeans;

    public CalendarBean(List<DateBean> dateBeans) {
        this.dateBeans = dateBeans;
    }

    public List<DateBean> getDateBeans() {
        return dateBeans;
    }
}
