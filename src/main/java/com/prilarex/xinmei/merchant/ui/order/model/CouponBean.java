/*
 * Carries one coupon's data: identity, name, validity window, store, discount type and amounts,
 * and the item ids it applies to. Every accessor stores and returns its field as given, except
 * getStatus, which reads a missing status as 0. The Float and Integer fields are boxed, so the
 * other getters can return null, and unboxing that null into a primitive throws
 * NullPointerException.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.List;

/**
 * 优惠券
 */
public class CouponBean {
    private String id;
    /**
     * 优惠券名称
     */
    private String couponName;
    /**
     * 优惠券id
     */
    private String couponId;
    /**
     * 剩余天数
     */
    private Integer daysRemaining;
    /**
     * 是否分享
     */
    private Integer isShare;
    /**
     * Boxed like isShare; no default is applied when it is missing.
     */
    private Integer isSharePrivilege;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 项目内容
     */
    private String itemContent;
    /**
     * 适用内容
     */
    private String availableContent;
    /**
     * 项目id集合
     */
    private List<String> itemIds;
    /**
     * 适用类型
     */
    private Integer availableType;
    /**
     * 优惠类型
     */
    private Integer discountType;
    /**
     * 项目类型
     */
    private Integer itemType;
    /**
     * 满减门槛金额
     */
    private Float fullCutMoney;
    /**
     * 折扣比例
     */
    private Float discount;
    /**
     * 实际优惠金额
     */
    private Float actualDiscount;
    /**
     * 截止时间
     */
    private String endTime;
    /**
     * startTime
     */
    private String startTime;
    /**
     * 门店id
     */
    private String storeId;
    /**
     * 门店名称
     */
    private String storeName;
    private String uid;
    private String appId;

    public Float getActualDiscount() {
        return actualDiscount;
    }

    public void setActualDiscount(Float actualDiscount) {
        this.actualDiscount = actualDiscount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAvailableContent() {
        return availableContent;
    }

    public void setAvailableContent(String availableContent) {
        this.availableContent = availableContent;
    }

    public Integer getAvailableType() {
        return availableType;
    }

    public void setAvailableType(Integer availableType) {
        this.availableType = availableType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Integer getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(Integer daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Float getFullCutMoney() {
        return fullCutMoney;
    }

    public void setFullCutMoney(Float fullCutMoney) {
        this.fullCutMoney = fullCutMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public Integer getIsSharePrivilege() {
        return isSharePrivilege;
    }

    public void setIsSharePrivilege(Integer isSharePrivilege) {
        this.isSharePrivilege = isSharePrivilege;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        // A missing status reads as 0, so callers can compare it with a primitive int without a
        // null check.
        return status == null ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
