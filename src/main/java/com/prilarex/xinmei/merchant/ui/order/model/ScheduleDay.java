/*
 * Describes one schedule day: a raw date, display date and weekday texts, work start and end
 * times, and a selection marker. Getters turn null strings into empty ones and a null isSelect
 * into 0. The setters, however, store values exactly as given, so a field can hold null even
 * though reads never return it.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

public class ScheduleDay {

    private String date;

    private Integer isSelect;

    private String showDate;

    private String showWeek;

    private String workEndTime;

    private String workStartTime;

    public String getDate() {
        return date == null ? "" : date;
    }

    /**
     * An unset isSelect reads as 0, the same as an explicit 0.
     */
    public Integer getIsSelect() {
        return isSelect == null ? 0 : isSelect;
    }

    public String getShowDate() {
        return showDate == null ? "" : showDate;
    }

    public String getShowWeek() {
        return showWeek == null ? "" : showWeek;
    }

    public String getWorkEndTime() {
        return workEndTime == null ? "" : workEndTime;
    }

    public String getWorkStartTime() {
        return workStartTime == null ? "" : workStartTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setShowWeek(String showWeek) {
        this.showWeek = showWeek;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }
}
