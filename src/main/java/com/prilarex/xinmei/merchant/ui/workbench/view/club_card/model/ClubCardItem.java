/*
 * Plain data holder for one club-card entry, with timestamps, id, key, value and remark as strings
 * and an integer group and type. Every String getter and setter maps null to an empty string, so
 * callers can read those fields without null checks. Group and type are stored and returned as
 * given and may be null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model;

public class ClubCardItem {

    private String createTime;

    /**
     * Unlike the string fields, group and type stay nullable, so unboxing either into an int
     * throws when no value was set.
     */
    private Integer group;

    private String id;

    private String key;

    private String remark;

    private Integer type;

    private String updateTime;

    private String value;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public Integer getGroup() {
        return group;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;

    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }
}
