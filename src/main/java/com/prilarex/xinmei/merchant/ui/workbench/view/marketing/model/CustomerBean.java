/*
 * Customer record holding profile fields, a list of labels, a membership int and a selection flag.
 * Getters turn null strings into an empty string and a null label list into a new empty list. Some
 * setters also turn null into an empty string, while others store null and leave the masking to
 * the getter.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model;

import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerBean {

    private String headImgUrl;
    private String id;
    private String uid;
    private String nickname;
    private String mobile;
    private String title;
    private List<LabelsBean> tabContent;
    private String lastOrderTime;
    private int member;

    /**
     * Selection flag kept alongside the data fields; it is false until setSelected is called.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getHeadImgUrl() {
        return null == headImgUrl ? "" : headImgUrl;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    /**
     * Reads the int field member, which is 0 when never set.
     */
    public int getIsMember() {
        return member;
    }

    public String getLastOrderTime() {
        return null == lastOrderTime ? "" : lastOrderTime;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public String getNickname() {
        return null == nickname ? "" : nickname;
    }

    public List<LabelsBean> getTabContent() {
        // A fresh empty list is returned when the field is unset and is not stored, so additions
        // to it are lost.
        return null == tabContent ? new ArrayList<>() : tabContent;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public String getUid() {
        return null == uid ? "" : uid;
    }

    public void setHeadImgUrl(String headImgUrl) {
        // Null is stored as given; getHeadImgUrl still reads it as an empty string.
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }

    public void setIsMember(int member) {
        this.member = member;
    }

    public void setLastOrderTime(String lastOrderTime) {
        this.lastOrderTime = lastOrderTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTabContent(List<LabelsBean> tabContent) {
        this.tabContent = tabContent;
    }

    public void setTitle(String title) {
        this.title = null == title ? "" : title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
