/*
 * Holds one staff job kind, made of a name and a type code string, with a selection flag. It is
 * Serializable, and both strings store and return null as an empty string.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

import java.io.Serializable;

public class SelectStaffKindModel implements Serializable {

  private String job_name;
  private boolean isSelected;
  private String job_type;

  public String getJob_name() {
    return job_name == null ? "" : job_name;
  }

  public String getJob_type() {
    return job_type == null ? "" : job_type;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setJob_name(String job_name) {
    this.job_name = job_name == null ? "" : job_name;
  }

  public void setJob_type(String job_type) {
    this.job_type = job_type == null ? "" : job_type;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
