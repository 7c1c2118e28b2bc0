/*
 * Describes a store's message record: app, record and store ids, status, remaining count, and
 * creation and update times, each with a getter and setter.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.model;

public class StoreMessageInfo {
    private String appId;
    private String createTime;
    private String recordId;
    private String storeId;
    private Integer status;
    private Integer surplus;
    private String updateTime;

    public String getAppId() {
        // Every String getter here returns an empty string in place of null, and each String
        // setter turns a null argument into an empty string.
        return appId == null ? "" : appId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * getId and setId read and write the recordId field, so they are the only way to reach it.
     */
    public String getId() {
        return recordId == null ? "" : recordId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public Integer getSurplus() {
        // surplus reads as 0 when unset, so callers can compare it without a null check; status
        // has no fallback.
        return surplus == null ? 0 : surplus;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setId(String id) {
        this.recordId = id == null ? "" : id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }

    public void setSurplus(Integer surplus) {
        this.surplus = surplus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }
}
