/*
 * Holds one row of staff list data: status and display codes as nullable Integers, ids, names, a
 * mobile number, a picture, job fields and a selection flag. String getters return an empty string
 * for null, and getJobTypeDesc returns a new empty list when unset. Every string setter except
 * setMobile also stores null as an empty string.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

import java.util.ArrayList;
import java.util.List;

public class StaffSummary {

  /**
   * Boxed Integers stay null until set, so compare them with equals or check for null before
   * unboxing.
   */
  private Integer activeStatus;
  private String employeeId;
  private Integer isDisplay;
  private Integer isRevokeAppr;
  private Integer workType;
  private String jobLevelTitle;
  /**
   * The job type is a single string here, separate from the jobTypeDesc list.
   */
  private String jobType;
  private String mobile;
  private String nickname;
  private String realname;
  private String smallPic;
  private List<String> jobTypeDesc;
  /**
   * Starts false and changes only through setSelected.
   */
  private boolean selected;

  public Integer getActiveStatus() {
    return activeStatus;
  }

  public String getEmployeeId() {
    return employeeId == null ? "" : employeeId;
  }

  public Integer getIsDisplay() {
    return isDisplay;
  }

  public Integer getIsRevokeAppr() {
    return isRevokeAppr;
  }

  public String getJobLevelTitle() {
    return jobLevelTitle == null ? "" : jobLevelTitle;
  }

  public String getJobType() {
    return jobType == null ? "" : jobType;
  }

  /**
   * A null field yields a fresh empty list on each call, and items added to it are not kept.
   */
  public List<String> getJobTypeDesc() {
    return jobTypeDesc == null ? new ArrayList<>() : jobTypeDesc;
  }

  public String getMobile() {
    return mobile == null ? "" : mobile;
  }

  public String getNickname() {
    return nickname == null ? "" : nickname;
  }

  public String getRealname() {
    return realname == null ? "" : realname;
  }

  public String getSmallPic() {
    return smallPic == null ? "" : smallPic;
  }

  public Integer getWorkType() {
    return workType;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setActiveStatus(Integer activeStatus) {
    this.activeStatus = activeStatus;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId == null ? "" : employeeId;
  }

  public void setIsDisplay(Integer isDisplay) {
    this.isDisplay = isDisplay;
  }

  public void setIsRevokeAppr(Integer isRevokeAppr) {
    this.isRevokeAppr = isRevokeAppr;
  }

  public void setJobLevelTitle(String jobLevelTitle) {
    this.jobLevelTitle = jobLevelTitle == null ? "" : jobLevelTitle;
  }

  public void setJobType(String jobType) {
    this.jobType = jobType == null ? "" : jobType;
  }

  /**
   * Stores the caller's list itself, not a copy.
   */
  public void setJobTypeDesc(List<String> jobTypeDesc) {
    this.jobTypeDesc = jobTypeDesc;
  }

  /**
   * Keeps null as given; getMobile maps it to an empty string on read.
   */
  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname == null ? "" : nickname;
  }

  public void setRealname(String realname) {
    this.realname = realname == null ? "" : realname;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setSmallPic(String smallPic) {
    this.smallPic = smallPic == null ? "" : smallPic;
  }

  public void setWorkType(Integer workType) {
    this.workType = workType;
  }
}
