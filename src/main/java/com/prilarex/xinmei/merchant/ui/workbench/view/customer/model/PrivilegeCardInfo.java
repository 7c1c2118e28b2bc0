/*
 * Groups what is known about one privilege card for a customer: the card definition in
 * PrivilegeCardDto, the items it prices as PcItem entries, the customer's own holding in
 * PrivilegeCardUser, and a selection flag. The single-argument constructor fills only the
 * definition; the item list, user record and flag stay at their defaults until set.
 * PrivilegeCardDto derives a display price by falling back from activityPrice to sellPrice, and it
 * defaults discountType to 0. Every String getter in the nested types turns null into "", while
 * numeric fields stay nullable.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权卡信息
 */
public class PrivilegeCardInfo {
    /**
     * 特权卡详情
     */
    private PrivilegeCardDto privilegeCardDto;
    /**
     * 特权卡中消费项目
     */
    private List<PcItem> pcList;
    /**
     * 用户特权卡
     */
    private PrivilegeCardUser privilegeCardUser;
    /**
     * 特权卡是否选中
     */
    private boolean selected;

    /**
     * Leaves all three references null and selected false. getPrivilegeCardDto and
     * getPrivilegeCardUser then return null, while getPcList still yields an empty list.
     */
    public PrivilegeCardInfo() {
    }

    /**
     * Keeps the given definition by reference; pcList, privilegeCardUser and selected remain at
     * their defaults.
     */
    public PrivilegeCardInfo(PrivilegeCardDto privilegeCardDto) {
        this.privilegeCardDto = privilegeCardDto;
    }

    public List<PcItem> getPcList() {
        // Returns a new empty list on null without storing it, so items added to that result are
        // lost; use setPcList to attach a list.
        return pcList == null ? new ArrayList<>() : pcList;
    }

    public PrivilegeCardDto getPrivilegeCardDto() {
        // Not defaulted: returns null when the object was built with the no-argument constructor
        // or the value was set to null; getPrivilegeCardUser behaves the same way.
        return privilegeCardDto;
    }

    public PrivilegeCardUser getPrivilegeCardUser() {
        return privilegeCardUser;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPcList(List<PcItem> pcList) {
        // Stores the list reference as given, null included.
        this.pcList = pcList;
    }

    public void setPrivilegeCardDto(PrivilegeCardDto privilegeCardDto) {
        this.privilegeCardDto = privilegeCardDto;
    }

    public void setPrivilegeCardUser(PrivilegeCardUser privilegeCardUser) {
        this.privilegeCardUser = privilegeCardUser;
    }

    /**
     * A primitive flag, so it is false on every new instance, including one built from a
     * definition.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * One item a privilege card covers, pairing the item's regular price with its price under the
     * card. Both prices are nullable Floats, so any comparison or arithmetic on them needs null
     * checks first.
     */
    public static class PcItem {
        /**
         * id
         */
        private String id;
        /**
         * 商品id
         */
        private String itemId;
        /**
         * 商品名称
         */
        private String itemName;
        /**
         * 商品原价
         */
        private Float itemPrice;
        /**
         * 特权卡id
         */
        private String privilegeCardId;
        /**
         * 商品特权卡价格
         */
        private Float privilegePrice;


        public String getId() {
            return id == null ? "" : id;
        }

        public String getItemId() {
            return itemId == null ? "" : itemId;
        }

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public Float getItemPrice() {
            return itemPrice;
        }

        public String getPrivilegeCardId() {
            return privilegeCardId == null ? "" : privilegeCardId;
        }

        public Float getPrivilegePrice() {
            return privilegePrice;
        }

        public void setId(String id) {
            // The setters here replace null with "" before storing, so the String fields are never
            // null after a set.
            this.id = id == null ? "" : id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId == null ? "" : itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName == null ? "" : itemName;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setPrivilegeCardId(String privilegeCardId) {
            this.privilegeCardId = privilegeCardId == null ? "" : privilegeCardId;
        }

        public void setPrivilegePrice(Float privilegePrice) {
            this.privilegePrice = privilegePrice;
        }
    }

    /**
     * A customer's holding of one privilege card, with its time window, remaining days, discount
     * and status. String fields are normalized from null to "" on both write and read;
     * daysRemaining, discount and status are nullable and returned as stored.
     */
    public static class PrivilegeCardUser {
        private String appId;
        private String createTime;
        private Integer daysRemaining;
        private Float discount;
        private String endTime;
        private String id;
        private String mobile;
        private String orderId;
        private String privilegeCardId;
        private String privilegeCardName;
        private String startTime;
        private Integer status;
        private String storeId;
        private String uid;
        private String updateTime;

        public String getAppId() {
            return appId == null ? "" : appId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public Integer getDaysRemaining() {
            // No default is applied to a missing value: null is returned, and unboxing it to int
            // throws NullPointerException.
            return daysRemaining;
        }

        public Float getDiscount() {
            return discount;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getPrivilegeCardId() {
            return privilegeCardId == null ? "" : privilegeCardId;
        }

        public String getPrivilegeCardName() {
            return privilegeCardName == null ? "" : privilegeCardName;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public String getUid() {
            return uid == null ? "" : uid;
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

        public void setDaysRemaining(Integer daysRemaining) {
            this.daysRemaining = daysRemaining;
        }

        public void setDiscount(Float discount) {
            this.discount = discount;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime == null ? "" : endTime;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile == null ? "" : mobile;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId == null ? "" : orderId;
        }

        public void setPrivilegeCardId(String privilegeCardId) {
            this.privilegeCardId = privilegeCardId == null ? "" : privilegeCardId;
        }

        public void setPrivilegeCardName(String privilegeCardName) {
            this.privilegeCardName = privilegeCardName == null ? "" : privilegeCardName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime == null ? "" : startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId == null ? "" : storeId;
        }

        public void setUid(String uid) {
            this.uid = uid == null ? "" : uid;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }
    }

    /**
     * Definition of a privilege card as a product: prices, discount settings, validity and audit
     * fields. Most String fields are normalized on write. The five-argument constructor and
     * setGiftDiscount assign directly, so those fields can hold null and rely on their getters for
     * the "" default.
     */
    public static class PrivilegeCardDto {
        private String appId;
        private String createTime;
        private Float discount;
        private Integer discountType;
        private String endTime;
        private String goodsId;
        /**
         * 特权卡id
         */
        private String id;
        private Integer isShare;
        private Integer itemType;
        /**
         * maxSavePrice is a String, unlike the Float price fields, so a missing value reads as ""
         * rather than null.
         */
        private String maxSavePrice;
        private String modifyId;
        private String modifyName;
        /**
         * 特权卡名称
         */
        private String name;
        private String remark;
        /**
         * 售价
         */
        private Float sellPrice;
        private Integer shieldDay;
        private String startTime;
        private Integer status;
        private String storeId;
        private String themeId;
        private String updateTime;
        private Integer validDay;
        private Integer validType;

        /**
         * giftDiscount is also a String; its setter does not normalize null, only getGiftDiscount
         * does.
         */
        private String giftDiscount;

        private Float activityPrice;

        public Float getActivityPrice() {
            // Falls back to getSellPrice when no activity price is set. For example, activityPrice
            // null with sellPrice 99.0 returns 99.0, while activityPrice 79.0 returns 79.0
            // regardless of sellPrice. If both are null, the result is null.
            return activityPrice == null ? getSellPrice() : activityPrice;
        }

        public String getAppId() {
            return appId == null ? "" : appId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public Float getDiscount() {
            return discount;
        }

        public Integer getDiscountType() {
            // A null discountType reads as 0, so an unset type and an explicit 0 look the same to
            // callers.
            return discountType == null ? 0 : discountType;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getGiftDiscount() {
            return giftDiscount == null ? "" : giftDiscount;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public Integer getIsShare() {
            return isShare;
        }

        public Integer getItemType() {
            return itemType;
        }

        public String getMaxSavePrice() {
            return maxSavePrice == null ? "" : maxSavePrice;
        }

        public String getModifyId() {
            return modifyId == null ? "" : modifyId;
        }

        public String getModifyName() {
            return modifyName == null ? "" : modifyName;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        /**
         * sellPrice is the fallback source for getActivityPrice, so changing it also changes the
         * activity price whenever activityPrice is null.
         */
        public Float getSellPrice() {
            return sellPrice;
        }

        public Integer getShieldDay() {
            return shieldDay;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStoreId() {
            return storeId == null ? "" : storeId;
        }

        public String getThemeId() {
            return themeId == null ? "" : themeId;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public Integer getValidDay() {
            return validDay;
        }

        public Integer getValidType() {
            return validType;
        }

        public void setActivityPrice(Float activityPrice) {
            // Setting null here switches getActivityPrice back to returning sellPrice.
            this.activityPrice = activityPrice;
        }

        public void setAppId(String appId) {
            this.appId = appId == null ? "" : appId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDiscount(Float discount) {
            this.discount = discount;
        }

        public void setDiscountType(Integer discountType) {
            // Stores null as given; getDiscountType supplies the 0 default on read.
            this.discountType = discountType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime == null ? "" : endTime;
        }

        public void setGiftDiscount(String giftDiscount) {
            this.giftDiscount = giftDiscount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId == null ? "" : goodsId;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setIsShare(Integer isShare) {
            this.isShare = isShare;
        }

        public void setItemType(Integer itemType) {
            this.itemType = itemType;
        }

        public void setMaxSavePrice(String maxSavePrice) {
            this.maxSavePrice = maxSavePrice == null ? "" : maxSavePrice;
        }

        public void setModifyId(String modifyId) {
            this.modifyId = modifyId == null ? "" : modifyId;
        }

        public void setModifyName(String modifyName) {
            this.modifyName = modifyName == null ? "" : modifyName;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }

        public void setSellPrice(Float sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setShieldDay(Integer shieldDay) {
            this.shieldDay = shieldDay;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime == null ? "" : startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId == null ? "" : storeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId == null ? "" : themeId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime == null ? "" : updateTime;
        }

        public void setValidDay(Integer validDay) {
            this.validDay = validDay;
        }

        public void setValidType(Integer validType) {
            this.validType = validType;
        }

        /**
         * Assigns all five fields directly, without the null-to-empty step the setters apply, so
         * id, name and giftDiscount may be stored as null while their getters still return "".
         * Every other field stays null until set, so getDiscountType returns 0 and getValidDay
         * returns null.
         */
        public PrivilegeCardDto(String id, String name, Float sellPrice, String giftDiscount, Float activityPrice) {
            this.id = id;
            this.name = name;
            this.sellPrice = sellPrice;
            this.giftDiscount = giftDiscount;
            this.activityPrice = activityPrice;
        }

        /**
         * Leaves every field null; with neither activityPrice nor sellPrice set, getActivityPrice
         * returns null.
         */
        public PrivilegeCardDto() {
        }

    }

}
