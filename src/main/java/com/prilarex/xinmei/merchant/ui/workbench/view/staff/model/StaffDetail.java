/*
 * Holds one staff member's profile: ids, names, a mobile number, gender, a display flag, a job
 * level title, a model name, job type codes with their descriptions, and a list of selected
 * service items with prices. Most string setters store null as an empty string. Every getter on a
 * String or List field returns an empty value instead of null. The nested SelectItem carries an
 * id, a name and three nullable Float prices.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

import java.util.ArrayList;
import java.util.List;

public class StaffDetail {

  private String employeeId;

  /**
   * These are boxed Integers, so gender and isDisplay stay null until set; unboxing them while
   * unset throws NullPointerException.
   */
  private Integer gender;

  private Integer isDisplay;
  private String jobLevelTitle;

  private String mobile;
  private String nickname;
  private String pmId;
  private String realname;
  private List<SelectItem> selectItems;

  private String storeId;

  private String modelName;

  /**
   * These are two separate lists; nothing here keeps their lengths or order matched.
   */
  private List<Integer> jobTypes;
  private List<String> jobTypeDesc;

  public String getEmployeeId() {
    return employeeId == null ? "" : employeeId;
  }

  public Integer getGender() {
    return gender;
  }

  public Integer getIsDisplay() {
    return isDisplay;
  }

  public String getJobLevelTitle() {
    return jobLevelTitle == null ? "" : jobLevelTitle;
  }

  /**
   * Both job list getters return a new empty list when the field is null, so edits to that result
   * are not stored.
   */
  public List<String> getJobTypeDesc() {
    return jobTypeDesc == null ? new ArrayList<>() : jobTypeDesc;
  }

  public List<Integer> getJobTypes() {
    return jobTypes == null ? new ArrayList<>() : jobTypes;
  }

  public String getMobile() {
    return mobile == null ? "" : mobile;
  }

  public String getModelName() {
    return modelName == null ? "" : modelName;
  }

  public String getNickname() {
    return nickname == null ? "" : nickname;
  }


  public String getPmId() {
    return pmId == null ? "" : pmId;
  }

  public String getRealname() {
    return realname == null ? "" : realname;
  }

  /**
   * Uses the same fallback as the job lists: until setSelectItems is called, each call gives a new
   * empty list.
   */
  public List<SelectItem> getSelectItems() {
    return selectItems == null ? new ArrayList<>() : selectItems;
  }

  public String getStoreId() {
    return storeId == null ? "" : storeId;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId == null ? "" : employeeId;
  }

  public void setGender(Integer gender) {
    this.gender = gender;
  }

  public void setIsDisplay(Integer isDisplay) {
    this.isDisplay = isDisplay;
  }

  public void setJobLevelTitle(String jobLevelTitle) {
    this.jobLevelTitle = jobLevelTitle == null ? "" : jobLevelTitle;
  }

  public void setJobTypeDesc(List<String> jobTypeDesc) {
    this.jobTypeDesc = jobTypeDesc;
  }

  public void setJobTypes(List<Integer> jobTypes) {
    this.jobTypes = jobTypes;
  }

  /**
   * Unlike the other string setters, this stores null as is; getMobile still returns an empty
   * string for it.
   */
  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName == null ? "" : modelName;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname == null ? "" : nickname;
  }

  public void setPmId(String pmId) {
    this.pmId = pmId == null ? "" : pmId;
  }

  public void setRealname(String realname) {
    this.realname = realname == null ? "" : realname;
  }

  /**
   * Stores the given list itself, so later changes made by the caller are seen here.
   */
  public void setSelectItems(List<SelectItem> selectItems) {
    this.selectItems = selectItems;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId == null ? "" : storeId;
  }

  public static class SelectItem {

    private String itemId;
    private String itemName;
    /**
     * Prices are nullable Floats; only the id and name are turned into empty strings when null.
     */
    private Float originPrice;
    private Float price;
    private Float vipPrice;

    public String getItemId() {
      return itemId == null ? "" : itemId;
    }

    public String getItemName() {
      return itemName == null ? "" : itemName;
    }

    public Float getOriginPrice() {
      return originPrice;
    }

    public Float getPrice() {
      return price;
    }

    public Float getVipPrice() {
      return vipPrice;
    }

    public void setItemId(String itemId) {
      this.itemId = itemId == null ? "" : itemId;
    }

    public void setItemName(String itemName) {
      this.itemName = itemName == null ? "" : itemName;
    }

    public void setOriginPrice(Float originPrice) {
      this.originPrice = originPrice;
    }

    public void setPrice(Float price) {
      this.price = price;
    }

    public void setVipPrice(Float vipPrice) {
      this.vipPrice = vipPrice;
    }
  }

}
