/*
 * Holds one customer-file entry, with a title, two reply messages, an int type and a list of
 * labels; accessors store and return fields unchanged.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import com.prilarex.xinmei.merchant.common.base.BaseModel;

import java.util.List;

public class CustomerFileBean extends BaseModel {

  /**
    * title : 首次到店
    * defaultMsg : 首次到店默认回复
    * historyMsg : 用户曾到店回复
    * type : 1
    * labels : []
   */

  private String title;
  private String defaultMsg;
  private String historyMsg;
  /**
   * Primitive int, so it is 0 when never set.
   */
  private int type;
  /**
   * May be null when absent; getLabels returns it unchanged.
   */
  private List<LabelsBean> labels;

  public String getDefaultMsg() {
    return defaultMsg;
  }

  public String getHistoryMsg() {
    return historyMsg;
  }

  public List<LabelsBean> getLabels() {
    return labels;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public void setDefaultMsg(String defaultMsg) {
    this.defaultMsg = defaultMsg;
  }

  public void setHistoryMsg(String historyMsg) {
    this.historyMsg = historyMsg;
  }

  public void setLabels(List<LabelsBean> labels) {
    this.labels = labels;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }
}
