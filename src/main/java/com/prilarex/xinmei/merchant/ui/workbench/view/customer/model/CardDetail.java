/*
 * Holds one card's details as a mutable bean, along with a list of CardItem entries and two UI
 * flags. Every String field is stored and returned with null replaced by the empty string. Integer
 * and Float fields pass null through unchanged, so callers must check numbers before unboxing
 * them. The item list is read through getCardItems, and getItemsSubList builds on it to cap a
 * preview at two entries.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

import java.util.ArrayList;
import java.util.List;

public class CardDetail {
    private String alias;
    private Integer expireRemind;
    /**
     * Prices are Float wrappers and may be null; no getter in this class substitutes a default for
     * them.
     */
    private Float totalOriginalPrice;
    private String endTime;
    private String storeId;
    private String createTime;
    private String name;
    private Float totalSalePrice;
    private String modifyId;
    private Integer itemType;
    private String modifyName;
    private String updateTime;
    private String storeAddress;
    private String appId;
    private Integer validDay;
    private Integer limitBuy;
    private String startTime;
    private Integer isShare;
    private String storeName;
    private Integer totalCount;
    private String id;
    private String remark;
    private Integer validType;
    private Integer shieldDay;

    private Integer status;
    private String goodsId;
    private Integer saleCount;

    /**
     * May be null; read it through getCardItems rather than the field, so that the null case
     * becomes an empty list.
     */
    private List<CardItem> cardItems;
    /**
     * Both flags in this class are primitive booleans, so they start false on every new instance
     * and can never be null.
     */
    private boolean selected;//是否被选中
    /**
     * 是否展开更多
     */
    private boolean moreSelected;

    /**
     * Returns at most the first two items. With five items it returns indices 0 and 1; with two or
     * fewer it returns the list itself. For longer lists the result is a subList view backed by
     * cardItems, so element changes show through both ways, and structurally changing cardItems
     * afterwards invalidates the view.
     */
    public List<CardItem> getItemsSubList() {
        // Goes through the getter so that a null field yields an empty list here instead of a
        // NullPointerException on size().
        List<CardItem> cardItems = getCardItems();
        // The test is strictly greater than two, so exactly two items return the whole list rather
        // than a view.
        if (cardItems.size() > 2)
            return cardItems.subList(0, 2);
        return cardItems;
    }

    public String getAlias() {
        // The getter maps null to "" even though setAlias already does, because the field starts
        // null until a setter runs; every String getter in this class follows this pattern.
        return alias == null ? "" : alias;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public List<CardItem> getCardItems() {
        // The empty list built on null is a fresh instance that is not stored back, so adding to
        // it does not change this object; call setCardItems to attach items.
        return cardItems == null ? new ArrayList<>() : cardItems;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public Integer getExpireRemind() {
        // Returns null when the value was never set; the numeric getters here apply no default,
        // unlike the String ones.
        return expireRemind;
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

    public Integer getLimitBuy() {
        return limitBuy;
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

    public Integer getSaleCount() {
        return saleCount;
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

    public String getStoreAddress() {
        return storeAddress == null ? "" : storeAddress;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Float getTotalOriginalPrice() {
        return totalOriginalPrice;
    }

    public Float getTotalSalePrice() {
        return totalSalePrice;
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

    public boolean isMoreSelected() {
        return moreSelected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAlias(String alias) {
        // Because setters normalize on write too, the field is never null after any String setter
        // runs, and the stored value matches what the getter returns.
        this.alias = alias == null ? "" : alias;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public void setCardItems(List<CardItem> cardItems) {
        // Stores the caller's list reference as given, null included; later changes to that list
        // are visible here and in getItemsSubList.
        this.cardItems = cardItems;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public void setExpireRemind(Integer expireRemind) {
        this.expireRemind = expireRemind;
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

    public void setLimitBuy(Integer limitBuy) {
        this.limitBuy = limitBuy;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId == null ? "" : modifyId;
    }

    public void setModifyName(String modifyName) {
        this.modifyName = modifyName == null ? "" : modifyName;
    }

    public void setMoreSelected(boolean moreSelected) {
        this.moreSelected = moreSelected;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress == null ? "" : storeAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalOriginalPrice(Float totalOriginalPrice) {
        this.totalOriginalPrice = totalOriginalPrice;
    }

    public void setTotalSalePrice(Float totalSalePrice) {
        this.totalSalePrice = totalSalePrice;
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
     * Nested holder for one item of a card. Its String fields follow the same null-to-empty rule
     * on both read and write as the outer class, while its prices and total are nullable wrappers.
     */
    public static class CardItem {
        /**
         * id
         */
        private String id;
        /**
         * 服务的id
         */
        private String itemId;
        /**
         * 服务的名称
         */
        private String itemName;
        /**
         * 原价
         */
        private Float itemPrice;
        /**
         * 会员价
         */
        private Float itemSalePrice;
        /**
         * 购买数量
         */
        private Integer total;
        /**
         * 次卡id
         */
        private String cardId;

        public String getCardId() {
            return cardId == null ? "" : cardId;
        }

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
            // Returned as stored; this and getItemSalePrice may be null.
            return itemPrice;
        }

        public Float getItemSalePrice() {
            return itemSalePrice;
        }

        public Integer getTotal() {
            // total may be null, and unboxing it to int without a check throws
            // NullPointerException.
            return total;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId == null ? "" : cardId;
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

        public void setItemSalePrice(Float itemSalePrice) {
            this.itemSalePrice = itemSalePrice;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }
}
