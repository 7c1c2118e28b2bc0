/*
 * A data holder for a staff record: employee id, record id, an open flag, a type and timestamps.
 * String getters and setters turn null into an empty string, while isOpen and type stay nullable.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

public class StaffModel {
    private String createTime;
    private String employeeId;
    private String id;
    private Integer isOpen;
    private Integer type;
    private String updateTime;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEmployeeId() {
        return employeeId == null ? "" : employeeId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Returns null if never set. No values are checked here, so callers decide what counts as
     * open.
     */
    public Integer getIsOpen() {
        return isOpen;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId == null ? "" : employeeId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }
}
