/*
 * Coupon record whose getters shield callers from nulls: most String fields read as an empty
 * string, most Integer fields as 0, the two Float amounts as 0 and the item list as a new empty
 * list. String setters turn null into an empty string, while numeric and list setters store the
 * argument as given. A null therefore stays in those fields and is masked only on read.
 * getIsSharePrivilege and getShieldDay are the exceptions and return the stored value, null
 * included.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.PriceItem;

import java.util.ArrayList;
import java.util.List;

public class Coupon {

    private String alias;
    private String appId;
    private Integer couponType;
    private String createTime;
    private Float discount;
    private Float discountMax;
    private Integer discountType;
    private String endTime;
    private Integer expireRemind;
    private Float fullCutMoney;
    private Integer getCount;
    private String id;
    private Integer isShare;
    private Integer isSharePrivilege;
    private Integer itemType;
    private Integer limitGet;
    private Integer limitTotal;
    private Integer limitUser;
    private String modifyId;
    private String modifyName;
    private String name;
    private Integer quantity;
    private String remark;
    private Integer shieldDay;
    private String startTime;
    private Integer status;
    private String storeId;
    private String updateTime;
    private Integer useCount;
    private Integer validDay;
    private Integer validType;
    /**
     * Item list; it may be null, in which case getCiList hands out a fresh list on each call.
     */
    private List<PriceItem> ciList;

    public String getAlias() {
        return null == alias ? "" : alias;
    }

    public String getAppId() {
        return null == appId ? "" : appId;
    }

    public List<PriceItem> getCiList() {
        // The empty list is new on every call and is not stored, so adding to it leaves the coupon
        // unchanged; use setCiList to attach items.
        return null == ciList ? new ArrayList<>() : ciList;
    }

    public Integer getCouponType() {
        return couponType == null ? 0 : couponType;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    /**
     * Widens the stored Float to double, so a value of 0.1f reads back as about 0.10000000149
     * rather than exactly 0.1.
     */
    public double getDiscount() {
        return discount == null ? 0d : discount;
    }

    /**
     * Same Float-to-double widening as getDiscount, with 0 when unset.
     */
    public double getDiscountMax() {
        return discountMax == null ? 0d : discountMax;
    }

    public Integer getDiscountType() {
        return discountType == null ? 0 : discountType;
    }

    public String getEndTime() {
        return null == endTime ? "" : endTime;
    }

    public Integer getExpireRemind() {
        return expireRemind == null ? 0 : expireRemind;
    }

    /**
     * Unlike getDiscount, this keeps the Float type and returns 0f when unset.
     */
    public Float getFullCutMoney() {
        return fullCutMoney == null ? 0f : fullCutMoney;
    }

    public Integer getGetCount() {
        return getCount == null ? 0 : getCount;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public Integer getIsShare() {
        return isShare == null ? 0 : isShare;
    }

    public Integer getIsSharePrivilege() {
        // Returns null when unset, unlike the neighbouring Integer getters.
        return isSharePrivilege;
    }

    public Integer getItemType() {
        return itemType == null ? 0 : itemType;
    }

    public Integer getLimitGet() {
        return limitGet == null ? 0 : limitGet;
    }

    public Integer getLimitTotal() {
        return limitTotal == null ? 0 : limitTotal;
    }

    public Integer getLimitUser() {
        return limitUser == null ? 0 : limitUser;
    }

    public String getModifyId() {
        return null == modifyId ? "" : modifyId;
    }

    public String getModifyName() {
        return null == modifyName ? "" : modifyName;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public Integer getQuantity() {
        return quantity == null ? 0 : quantity;
    }

    public String getRemark() {
        return null == remark ? "" : remark;
    }

    public Integer getShieldDay() {
        // Returns null when unset, so unboxing the result into an int would throw a
        // NullPointerException.
        return shieldDay;
    }

    public String getStartTime() {
        return null == startTime ? "" : startTime;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public String getStoreId() {
        return null == storeId ? "" : storeId;
    }

    public String getUpdateTime() {
        return null == updateTime ? "" : updateTime;
    }

    public Integer getUseCount() {
        return useCount == null ? 0 : useCount;
    }

    public Integer getValidDay() {
        return validDay == null ? 0 : validDay;
    }

    public Integer getValidType() {
        return validType == null ? 0 : validType;
    }

    public void setAlias(String alias) {
        // Null becomes an empty string here; the getter also maps a still-null field to an empty
        // string.
        this.alias = null == alias ? "" : alias;
    }

    public void setAppId(String appId) {
        this.appId = null == appId ? "" : appId;
    }

    public void setCiList(List<PriceItem> ciList) {
        // Stores the caller's list reference, so later changes to that list show through
        // getCiList.
        this.ciList = ciList;
    }

    public void setCouponType(Integer couponType) {
        // Numeric setters keep null as given; getCouponType and the other masked getters then
        // report 0.
        this.couponType = couponType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = null == createTime ? "" : createTime;
    }

    public void setDiscount(Float discount) {
        // Null is kept here and read back as 0 through getDiscount.
        this.discount = discount;
    }

    public void setDiscountMax(Float discountMax) {
        this.discountMax = discountMax;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setEndTime(String endTime) {
        this.endTime = null == endTime ? "" : endTime;
    }

    public void setExpireRemind(Integer expireRemind) {
        this.expireRemind = expireRemind;
    }

    /**
     * Null is kept here and read back as 0f through getFullCutMoney.
     */
    public void setFullCutMoney(Float fullCutMoney) {
        this.fullCutMoney = fullCutMoney;
    }

    public void setGetCount(Integer getCount) {
        this.getCount = getCount;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public void setIsSharePrivilege(Integer isSharePrivilege) {
        // Stores null as given; getIsSharePrivilege then returns that null.
        this.isSharePrivilege = isSharePrivilege;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setLimitGet(Integer limitGet) {
        this.limitGet = limitGet;
    }

    public void setLimitTotal(Integer limitTotal) {
        this.limitTotal = limitTotal;
    }

    public void setLimitUser(Integer limitUser) {
        this.limitUser = limitUser;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = null == modifyId ? "" : modifyId;
    }

    public void setModifyName(String modifyName) {
        this.modifyName = null == modifyName ? "" : modifyName;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = null == remark ? "" : remark;
    }

    public void setShieldDay(Integer shieldDay) {
        // Stores null as given; getShieldDay then returns that null.
        this.shieldDay = shieldDay;
    }

    public void setStartTime(String startTime) {
        this.startTime = null == startTime ? "" : startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = null == storeId ? "" : storeId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = null == updateTime ? "" : updateTime;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    public void setValidDay(Integer validDay) {
        this.validDay = validDay;
    }

    public void setValidType(Integer validType) {
        this.validType = validType;
    }

}
