/*
 * Holds one work record, passed to the save call and returned by the detail and list calls. Every
 * getter replaces null with a default, "" for strings and 0 for Integers. Callers such as
 * WorksManageAdapter can therefore call isEmpty, split or compare without null checks. Setters
 * store what they are given, including null, which the getters then mask.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model;

public class Opus  {
    private String employeeId;
    private String storeId;

    /**
     * getId returns "" for null, so an unset id cannot be told apart from an explicit empty one.
     */
    private String id;
    private String opusTitle;
    private String opusCover;
    /**
     * WorksManageAdapter compares this with 1 to decide whether to show the video marker.
     */
    private Integer opusType;
    private Integer state;
    /**
     * Comma-separated tag list that WorksManageAdapter splits into at most two chips.
     */
    private String opusTag;
    private Integer isShow;
    private String opusContent; // 作品内容
    private String opusDesc; // 作品概述
    private String videoInfo;
    private String picInfo;


    public String getEmployeeId() {
        return employeeId == null ? "" : employeeId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * A null isShow reads as 0, the same as an explicit 0.
     */
    public Integer getIsShow() {
        return isShow == null ? 0 : isShow;
    }

    public String getOpusContent() {
        return opusContent == null ? "" : opusContent;
    }

    public String getOpusCover() {
        return opusCover == null ? "" : opusCover;
    }

    public String getOpusDesc() {
        return opusDesc == null ? "" : opusDesc;
    }

    public String getOpusTag() {
        // Never null, which WorksManageAdapter relies on before calling isEmpty and split.
        return opusTag == null ? "" : opusTag;
    }

    public String getOpusTitle() {
        return opusTitle == null ? "" : opusTitle;
    }

    public Integer getOpusType() {
        // Returns 0 for null, so the int comparison in WorksManageAdapter never unboxes a null.
        return opusType == null ? 0 : opusType;
    }

    public String getPicInfo() {
        return picInfo == null ? "" : picInfo;
    }

    public Integer getState() {
        return state == null ? 0 : state;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public String getVideoInfo() {
        return videoInfo == null ? "" : videoInfo;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setOpusContent(String opusContent) {
        this.opusContent = opusContent;
    }

    public void setOpusCover(String opusCover) {
        this.opusCover = opusCover;
    }

    public void setOpusDesc(String opusDesc) {
        this.opusDesc = opusDesc;
    }

    public void setOpusTag(String opusTag) {
        this.opusTag = opusTag;
    }

    public void setOpusTitle(String opusTitle) {
        this.opusTitle = opusTitle;
    }

    public void setOpusType(Integer opusType) {
        this.opusType = opusType;
    }

    public void setPicInfo(String picInfo) {
        this.picInfo = picInfo;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }
}
