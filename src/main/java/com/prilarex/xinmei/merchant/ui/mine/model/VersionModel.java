/*
 * A data holder for a version entry: version string, version time, title, type, remark and
 * creation time.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

public class VersionModel {
    private String version;
    private String versionTime;
    private String title;
    private Integer type;
    private String remark;
    private String createTime;

    public VersionModel(){
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public Integer getType() {
        return type;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public String getVersionTime() {
        return versionTime == null ? "" : versionTime;
    }

    /**
     * The setters store values as given, including null. Only the String getters replace null with
     * an empty string, and getType can return null.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionTime(String versionTime) {
        this.versionTime = versionTime;
    }
}
