/*
 * Describes one schedule: its id, name, store, operator, string timestamps, an int color, three
 * boolean flags and two nested lists. TimeSlot entries give a named start and end time.
 * ScheduleItem entries tie a class id and name to an employee, a work date, a work type and a
 * color. In all three types, every string getter and setter replaces null with an empty string,
 * and the list getters substitute a fresh empty list when none has been set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

import java.util.ArrayList;
import java.util.List;

public class ScheduleModel {

  private String createTime;
  private String endTime;
  private String id;
  private String name;
  private String operator;
  private String operatorId;
  private String startTime;
  private String storeId;
  private String updateTime;
  /**
   * A primitive int, so an unset color reads as 0 rather than null.
   */
  private int color;
  private List<ScheduleItem> scheduleRespList;
  private List<TimeSlot> classesRespList;
  /**
   * The three flags start false and change only through their setters; nothing here keeps them
   * consistent with each other.
   */
  private boolean add;
  private boolean clean;
  private boolean rest;

  /**
   * Returns a new empty list on each call while the field is null, so anything added to that
   * result is lost; use setClassesRespList to store entries.
   */
  public List<TimeSlot> getClassesRespList() {
    return classesRespList == null ? new ArrayList<>() : classesRespList;
  }

  public int getColor() {
    return color;
  }

  public String getCreateTime() {
    return createTime == null ? "" : createTime;
  }

  public String getEndTime() {
    return endTime == null ? "" : endTime;
  }

  public String getId() {
    return id == null ? "" : id;
  }

  public String getName() {
    return name == null ? "" : name;
  }

  public String getOperator() {
    return operator == null ? "" : operator;
  }

  public String getOperatorId() {
    return operatorId == null ? "" : operatorId;
  }

  /**
   * Follows the same rule as getClassesRespList: a null field yields a throwaway empty list.
   */
  public List<ScheduleItem> getScheduleRespList() {
    return scheduleRespList == null ? new ArrayList<>() : scheduleRespList;
  }

  public String getStartTime() {
    return startTime == null ? "" : startTime;
  }

  public String getStoreId() {
    return storeId == null ? "" : storeId;
  }

  public String getUpdateTime() {
    return updateTime == null ? "" : updateTime;
  }

  public boolean isAdd() {
    return add;
  }

  public boolean isClean() {
    return clean;
  }

  public boolean isRest() {
    return rest;
  }

  public void setAdd(boolean add) {
    this.add = add;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to it are seen through the
   * getter.
   */
  public void setClassesRespList(List<TimeSlot> classesRespList) {
    this.classesRespList = classesRespList;
  }

  public void setClean(boolean clean) {
    this.clean = clean;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime == null ? "" : createTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime == null ? "" : endTime;
  }

  public void setId(String id) {
    this.id = id == null ? "" : id;
  }

  public void setName(String name) {
    this.name = name == null ? "" : name;
  }

  public void setOperator(String operator) {
    this.operator = operator == null ? "" : operator;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId == null ? "" : operatorId;
  }

  public void setRest(boolean rest) {
    this.rest = rest;
  }

  public void setScheduleRespList(List<ScheduleItem> scheduleRespList) {
    this.scheduleRespList = scheduleRespList;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime == null ? "" : startTime;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId == null ? "" : storeId;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime == null ? "" : updateTime;
  }

  /**
   * A named time range; start and end are plain strings and are not checked against each other.
   */
  public static class TimeSlot {

    private String endTime;
    private String name;
    private String startTime;

    public String getEndTime() {
      return endTime == null ? "" : endTime;
    }

    public String getName() {
      return name == null ? "" : name;
    }

    public String getStartTime() {
      return startTime == null ? "" : startTime;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime == null ? "" : endTime;
    }

    public void setName(String name) {
      this.name = name == null ? "" : name;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime == null ? "" : startTime;
    }
  }

  /**
   * Links an employee and a work date to a class by id and name; workType and color are primitive
   * ints and read 0 until set.
   */
  public static class ScheduleItem {

    private String classesId;
    private String classesName;
    /**
     * Kept as its own field beside classesName and not derived from it, so both must be set
     * separately.
     */
    private String classesNameFirst;
    private String employeeId;
    private String id;
    /**
     * The date is held as a string with no format check.
     */
    private String setWorkDate;
    private String storeId;
    private int workType;
    /**
     * Separate from the outer model's color field; setting one does not change the other.
     */
    private int color;

    public String getClassesId() {
      return classesId == null ? "" : classesId;
    }

    public String getClassesName() {
      return classesName == null ? "" : classesName;
    }

    public String getClassesNameFirst() {
      return classesNameFirst == null ? "" : classesNameFirst;
    }

    public int getColor() {
      return color;
    }

    public String getEmployeeId() {
      return employeeId == null ? "" : employeeId;
    }

    public String getId() {
      return id == null ? "" : id;
    }

    public String getSetWorkDate() {
      return setWorkDate == null ? "" : setWorkDate;
    }

    public String getStoreId() {
      return storeId == null ? "" : storeId;
    }

    public int getWorkType() {
      return workType;
    }

    public void setClassesId(String classesId) {
      this.classesId = classesId == null ? "" : classesId;
    }

    public void setClassesName(String classesName) {
      this.classesName = classesName == null ? "" : classesName;
    }

    public void setClassesNameFirst(String classesNameFirst) {
      this.classesNameFirst = classesNameFirst == null ? "" : classesNameFirst;
    }

    public void setColor(int color) {
      this.color = color;
    }

    public void setEmployeeId(String employeeId) {
      this.employeeId = employeeId == null ? "" : employeeId;
    }

    public void setId(String id) {
      this.id = id == null ? "" : id;
    }

    public void setSetWorkDate(String setWorkDate) {
      this.setWorkDate = setWorkDate == null ? "" : setWorkDate;
    }

    public void setStoreId(String storeId) {
      this.storeId = storeId == null ? "" : storeId;
    }

    public void setWorkType(int workType) {
      this.workType = workType;
    }
  }
}
