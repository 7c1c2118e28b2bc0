/*
 * Carries one customer's profile: identity and display fields, several Integer-coded attributes
 * and counts, a free-text remark and a list of CustomerHairstylesBean entries. String fields are
 * turned from null into empty strings on both write and read. Every Integer field is stored and
 * returned unchanged, null included. The list getter falls back to a new empty list, and its
 * setter keeps the given reference.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户画像
 */

public class CustomerProfile {
    private String uid;
    private String firstName;
    private String nickname;
    private String headImgUrl;
    /**
     * Like every Integer field in this class, sex has no default, so its getter can return null,
     * and unboxing that into an int throws a NullPointerException.
     */
    private Integer sex;
    private Integer ageRange;
    private Integer hairLength;
    private String remark; // 备注
    private Integer hasPermHistory;
    private Integer hasDyeHairHistory;
    private Integer goodComment;
    private Integer commonlyComment;
    private Integer badComment;
    private Integer orderCount;
    private List<CustomerHairstylesBean> list;

    public Integer getAgeRange() {
        return ageRange;
    }

    public Integer getBadComment() {
        return badComment;
    }

    public Integer getCommonlyComment() {
        return commonlyComment;
    }

    public String getFirstName() {
        return firstName == null ? "" : firstName;
    }

    public Integer getGoodComment() {
        return goodComment;
    }

    public Integer getHairLength() {
        return hairLength;
    }

    public Integer getHasDyeHairHistory() {
        return hasDyeHairHistory;
    }

    public Integer getHasPermHistory() {
        return hasPermHistory;
    }

    public String getHeadImgUrl() {
        return headImgUrl == null ? "" : headImgUrl;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so callers can iterate without a null
     * check, but additions to that new list are not stored.
     */
    public List<CustomerHairstylesBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public Integer getSex() {
        return sex;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setAgeRange(Integer ageRange) {
        this.ageRange = ageRange;
    }

    public void setBadComment(Integer badComment) {
        this.badComment = badComment;
    }

    public void setCommonlyComment(Integer commonlyComment) {
        this.commonlyComment = commonlyComment;
    }

    /**
     * Null input is stored as an empty string here and in the other String setters, so the
     * getter's own null check only matters for a field never set through a setter.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName == null ? "" : firstName;
    }

    public void setGoodComment(Integer goodComment) {
        this.goodComment = goodComment;
    }

    public void setHairLength(Integer hairLength) {
        this.hairLength = hairLength;
    }

    public void setHasDyeHairHistory(Integer hasDyeHairHistory) {
        this.hasDyeHairHistory = hasDyeHairHistory;
    }

    public void setHasPermHistory(Integer hasPermHistory) {
        this.hasPermHistory = hasPermHistory;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl == null ? "" : headImgUrl;
    }

    /**
     * Stores the reference as given, null included; later changes to the caller's list show
     * through getList.
     */
    public void setList(List<CustomerHairstylesBean> list) {
        this.list = list;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }
}
