/*
 * Describes a general label or option row shared across several screens, with name, id, selection
 * state, range values, work times, and nested area, store and city lists of the same type. Some
 * setters also write a second field: setLabelNo copies into id and setTagName copies into
 * labelName. employeeId, maxValue, minValue and value never read back as null. The class is
 * Serializable, so everything held at serialization time must also be serializable.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.io.Serializable;
import java.util.List;

public class LabelsBean implements Serializable {

  /**
   * id : 3
   * name : 标签3
   */
  private String name;
  private String id;
  /**
   * 标签
   */
  private String labelName;
  /**
   * 是否选择
   */
  private Boolean isSelected;
  private String tagName;
  /**
   * id : e56148fe8154329e018154344271001b
   * isQueued : 1
   * labelNo : e56148fe8154329e018154344271001b
   */
  private Integer isQueued;
  private String labelNo;
  private String tagIcon;

  private String maxValue;
  private String minValue;
  private String img;
  private int couponType;
  private Boolean custom;
  /**
   * Declared as Object; a non-serializable value here makes Java serialization of this bean throw
   * NotSerializableException.
   */
  private Object valueType;
  private String value;
  /**
   * Nested lists of the same type; getters return them as stored, and they may be null.
   */
  private List<LabelsBean> areaList;
  private String workStartTime;
  private String workEndTime;
  private int workType;
  private List<LabelsBean> storeList;
  private String employeeId;
  private boolean cantClickBtn;
  private List<LabelsBean> cityList;

  public LabelsBean() {
  }

  public List<LabelsBean> getAreaList() {
    return areaList;
  }

  public boolean getCantClickBtn() {
    return cantClickBtn;
  }

  public List<LabelsBean> getCityList() {
    return cityList;
  }

  public int getCouponType() {
    return couponType;
  }

  public Boolean getCustom() {
    return custom;
  }

  public String getEmployeeId() {
    // A missing employee id reads as an empty string, so callers can compare it without a null
    // check.
    return employeeId==null?"":employeeId;
  }

  public LabelsBean(String labelName) {
    this.labelName = labelName;
  }

  public LabelsBean(String labelName, Boolean isSelected) {
    this.labelName = labelName;
    this.isSelected = isSelected;
  }

  public String getId() {
    return id;
  }

  public String getImg() {
    return img;
  }

  public Integer getIsQueued() {
    return isQueued;
  }

  public String getLabelName() {
    return labelName;
  }

  public String getLabelNo() {
    return labelNo;
  }

  /**
   * maxValue and minValue read back as "" when unset, and their setters store "" in place of null.
   */
  public String getMaxValue() {
    return maxValue==null?"":maxValue;
  }

  public String getMinValue() {
    return minValue==null?"":minValue;
  }

  public String getName() {
    return name;
  }

  /**
   * Same field as isIsSelected; both return the boxed value, which is null unless a constructor or
   * setter set it.
   */
  public Boolean getSelected() {
    return isSelected;
  }

  public List<LabelsBean> getStoreList() {
    return storeList;
  }

  public String getTagIcon() {
    return tagIcon;
  }

  public String getTagName() {
    return tagName;
  }

  public String getValue() {
    return value==null?"":value;
  }

  public Object getValueType() {
    return valueType;
  }

  public String getWorkEndTime() {
    return workEndTime;
  }

  public String getWorkStartTime() {
    return workStartTime;
  }

  public int getWorkType() {
    return workType;
  }

  public boolean isCantClickBtn() {
    return cantClickBtn;
  }

  public Boolean isIsSelected() {
    return isSelected;
  }

  public void setAreaList(List<LabelsBean> areaList) {
    this.areaList = areaList;
  }

  public void setCantClickBtn(boolean cantClickBtn) {
    this.cantClickBtn = cantClickBtn;
  }

  public void setCityList(List<LabelsBean> cityList) {
    this.cityList = cityList;
  }

  public void setCouponType(int couponType) {
    this.couponType = couponType;
  }

  public void setCustom(Boolean custom) {
    this.custom = custom;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId==null?"":employeeId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public void setIsQueued(Integer isQueued) {
    this.isQueued = isQueued;
  }

  public void setIsSelected(Boolean isSelected) {
    this.isSelected = isSelected;
  }

  public void setLabelName(String labelName) {
    this.labelName = labelName;
  }

  public void setLabelNo(String labelNo) {
    this.labelNo = labelNo;
    // id is overwritten with the label number, so setting labelNo after id replaces the earlier
    // id.
    this.id = labelNo;
  }

  public void setMaxValue(String maxValue) {
    this.maxValue = maxValue==null?"":maxValue;
  }

  public void setMinValue(String minValue) {
    this.minValue = minValue==null?"":minValue;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSelected(Boolean selected) {
    isSelected = selected;
  }

  public void setStoreList(List<LabelsBean> storeList) {
    this.storeList = storeList;
  }

  public void setTagIcon(String tagIcon) {
    this.tagIcon = tagIcon;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
    // Keeps labelName in step with tagName, so getLabelName also returns a tag name set this way.
    setLabelName(tagName);
  }

  public void setValue(String value) {
    // Null is stored as "", matching getValue.
    this.value = value==null?"":value;
  }

  public void setValueType(Object valueType) {
    this.valueType = valueType;
  }

  public void setWorkEndTime(String workEndTime) {
    this.workEndTime = workEndTime;
  }

  public void setWorkStartTime(String workStartTime) {
    this.workStartTime = workStartTime;
  }

  public void setWorkType(int workType) {
    this.workType = workType;
  }
}
