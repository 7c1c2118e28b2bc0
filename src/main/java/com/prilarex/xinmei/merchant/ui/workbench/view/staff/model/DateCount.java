/*
 * Pairs a date string with a count, which is held both as an int and as a separate display string;
 * the two string getters return an empty string when unset.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

public class DateCount {

  private int count;
  private String countStr;
  private String date;

  public int getCount() {
    return count;
  }

  public String getCountStr() {
    return countStr == null ? "" : countStr;
  }

  public String getDate() {
    return date == null ? "" : date;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setCountStr(String countStr) {
    this.countStr = countStr;
  }

  public void setDate(String date) {
    this.date = date;
  }
}
