/*
 * Describes one shift for a staff member: the class name, the names, a date, and start and end
 * times held as strings. getRange formats the two times through DateTimeUtils into a span in
 * parentheses. Setters store values as given, and the getters turn null into an empty string.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;

public class ShiftInfo {

  private String classesName;
  private String craftsmanHead;
  private String employeeName;
  private String realname;
  private String workEndTime;
  private String workStartTime;
  private String date;

  public String getClassesName() {
    return classesName == null ? "" : classesName;
  }

  public String getCraftsmanHead() {
    return craftsmanHead == null ? "" : craftsmanHead;
  }

  public String getDate() {
    return date == null ? "" : date;
  }

  public String getEmployeeName() {
    return employeeName == null ? "" : employeeName;
  }

  /**
   * Reads the times through the getters, so an unset time reaches timeStamp2Hours as an empty
   * string rather than null. The result has the form (start-end), where each part is whatever that
   * utility returns for the given pattern.
   */
  public String getRange() {
    return "("
        + DateTimeUtils.timeStamp2Hours(getWorkStartTime(), "yyyy-MM-dd HH:mm:ss")
        + "-"
        + DateTimeUtils.timeStamp2Hours(getWorkEndTime(), "yyyy-MM-dd HH:mm:ss") + ")";
  }

  public String getRealname() {
    return realname == null ? "" : realname;
  }

  public String getWorkEndTime() {
    return workEndTime == null ? "" : workEndTime;
  }

  public String getWorkStartTime() {
    return workStartTime == null ? "" : workStartTime;
  }

  public void setClassesName(String classesName) {
    this.classesName = classesName;
  }

  public void setCraftsmanHead(String craftsmanHead) {
    this.craftsmanHead = craftsmanHead;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setEmployeeName(String employeeName) {
    this.employeeName = employeeName;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public void setWorkEndTime(String workEndTime) {
    this.workEndTime = workEndTime;
  }

  public void setWorkStartTime(String workStartTime) {
    this.workStartTime = workStartTime;
  }
}
