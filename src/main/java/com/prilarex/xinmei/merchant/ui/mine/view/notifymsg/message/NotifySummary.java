/*
 * Holds a notification summary made of a date-time string, a count and a type. The date-time
 * getter and setter turn null into an empty string, while num and type are nullable Integers that
 * callers must check.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message;

public class NotifySummary {

    private String dateTime;
    private Integer num;
    private Integer type;

    public String getDateTime() {
        return dateTime == null ? "" : dateTime;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getType() {
        return type;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime == null ? "" : dateTime;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
