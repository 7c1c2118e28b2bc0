/*
 * Holds one selectable day entry: a date, time and week string, an Integer type and a selected
 * flag. The string fields read back as an empty string instead of null, both through the setters
 * and the getters, so callers can use them without null checks.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.model;

public class DaySlot {
    private String date;
    private String time;
    private Integer type;
    private String week;
    private boolean selected;

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    /**
     * Unlike the string getters, this one can return null, and unboxing that null into an int
     * throws.
     */
    public Integer getType() {
        return type;
    }

    public String getWeek() {
        return week == null ? "" : week;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWeek(String week) {
        this.week = week == null ? "" : week;
    }
}
