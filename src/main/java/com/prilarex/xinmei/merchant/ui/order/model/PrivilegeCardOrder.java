/*
 * Represents one purchased privilege card order: ids tying it to an app, order, user, store and
 * card, an optional CardTheme, discount and type codes, a validity window as start and end
 * strings, a status, remaining days, the covered CardItem entries and a selection flag. String
 * fields, including those in both nested classes, are turned from null into empty strings on write
 * and read. Integer and Float fields and the theme object are returned exactly as stored, so each
 * can be null. The card item list falls back to a new empty list when null.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 超值套餐（已购）
 */
public class PrivilegeCardOrder {
    private String appId;
    private String id;
    private String orderId;
    private String uid;
    private String storeId;
    private String privilegeCardId; // 超值商品ID
    private String privilegeCardName;   // 超值商品名称
    private String themeId; // 主题ID
    private CardTheme privilegeCardTheme;   // 超值商品主题
    private Float discount; // 折扣
    private Integer discountType;   // 折扣类型
    private Integer itemType;   // 产品类型
    private String mobile;  // 手机号
    private String startTime;   // 开始时间
    private String endTime; // 结束时间
    private String createTime;  // 创建时间
    private String updateTime;  // 更新时间
    private Integer status; // 状态
    private Integer daysRemaining;  // 剩余天数
    private List<CardItem> cardItemList;
    private boolean selected;   // 是否被选中

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    /**
     * On null this returns a new empty list on each call, and items added to it are lost; a list
     * assigned with setCardItemList keeps its entries.
     */
    public List<CardItem> getCardItemList() {
        return cardItemList == null ? new ArrayList<>() : cardItemList;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * daysRemaining is reported as stored and is never derived here from startTime and endTime, so
     * the values can differ if only one is updated.
     */
    public Integer getDaysRemaining() {
        return daysRemaining;
    }

    /**
     * discount and discountType are independent nullable wrappers, and this class does not apply
     * the discount to any price.
     */
    public Float getDiscount() {
        return discount;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    /**
     * Start and end times are strings; no parsing or ordering check is done here, so an end before
     * the start is accepted.
     */
    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getItemType() {
        return itemType;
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

    /**
     * Returns the CardTheme as stored, with no fallback, so a null theme must be checked before
     * calling getThemeUrl or getShortThemeUrl on it.
     */
    public CardTheme getPrivilegeCardTheme() {
        return privilegeCardTheme;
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

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    /**
     * Primitive flag that starts false; changing it affects only this order object.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    /**
     * Stores the given reference, so later changes to that list show through getCardItemList, and
     * passing null brings back the empty-list fallback.
     */
    public void setCardItemList(List<CardItem> cardItemList) {
        this.cardItemList = cardItemList;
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

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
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

    public void setPrivilegeCardTheme(CardTheme privilegeCardTheme) {
        this.privilegeCardTheme = privilegeCardTheme;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    /**
     * This themeId is a separate String from privilegeCardTheme's own themeId; setting one does
     * not update the other.
     */
    public void setThemeId(String themeId) {
        this.themeId = themeId == null ? "" : themeId;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    /**
     * CardTheme groups a theme id with two address strings; each field is turned from null into an
     * empty string, so its getters never return null.
     */
    public static class CardTheme {
        private String shortThemeUrl;
        private String themeId;
        private String themeUrl;

        public String getShortThemeUrl() {
            return shortThemeUrl == null ? "" : shortThemeUrl;
        }

        public String getThemeId() {
            return themeId == null ? "" : themeId;
        }

        public String getThemeUrl() {
            return themeUrl == null ? "" : themeUrl;
        }

        public void setShortThemeUrl(String shortThemeUrl) {
            this.shortThemeUrl = shortThemeUrl == null ? "" : shortThemeUrl;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId == null ? "" : themeId;
        }

        public void setThemeUrl(String themeUrl) {
            this.themeUrl = themeUrl == null ? "" : themeUrl;
        }
    }

    /**
     * CardItem pairs one item's id and name with two nullable Float prices, itemPrice and
     * privilegePrice; no relation between them is enforced here.
     */
    public static class CardItem {
        private String id;
        private String itemId;
        private String itemName;
        /**
         * Carries its own privilegeCardId string; as a static nested class, CardItem has no link
         * to an enclosing order and never checks this id against the order's privilegeCardId.
         */
        private String privilegeCardId;
        private Float itemPrice;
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

        /**
         * Returns null if the price was never set; for example, subtracting privilegePrice from
         * itemPrice with both unboxed throws a NullPointerException when either one is null.
         */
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
}
