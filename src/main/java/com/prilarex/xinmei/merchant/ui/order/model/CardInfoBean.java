/*
 * Holds one member card a user owns: card identity, prices, validity times, remaining and total
 * uses, availability, and the per-item rows in CardUserItem. Most accessors store and return
 * values as given, so the boxed Integer and Float getters can return null, and unboxing a null
 * into int or float throws NullPointerException. Three accessors add behaviour: getCardUserItems
 * never returns null, getItemsSubList caps the list at two entries, and getSaleType turns null
 * into 0. moreSelected and position are extra fields kept with the card data.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的会员卡信息
 */
public class CardInfoBean {
    /**
     * 用户会员卡id
     */
    private String id;
    private String appId;
    /**
     * 卡id
     */
    private String cardId;
    /**
     * 卡名称
     */
    private String cardName;
    /**
     * createTime
     */
    private String createTime;
    /**
     * endTime
     */
    private String endTime;
    /**
     * 用户手机号
     */
    private String mobile;
    /**
     * 面值
     */
    private Float parValue;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 售价
     */
    private Float sellPrice;
    /**
     * startTime
     */
    private String startTime;
    /**
     * 卡状态
     */
    private Integer status;
    /**
     * 门店id
     */
    private String storeId;
    /**
     * 剩余次数
     */
    private Integer surplus;
    /**
     * 总次数
     */
    private Integer total;
    private String uid;
    /**
     * 剩余时长（天数）
     */
    private Integer daysRemaining;
    /**
     * 是否不可用
     */
    private Integer unavailableStatus;
    /**
     * 不可用原因
     */
    private String unavailableReason;
    /**
     * Read through getSaleType, which never returns null.
     */
    private Integer saleType;
    /**
     * 项目列表
     */
    private List<CardUserItem> cardUserItems;
    /**
     * Kept as a String, unlike the numeric price fields.
     */
    private String serviceTotal;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public List<CardUserItem> getCardUserItems() {
        // Returns a new empty list that is not stored, so items added to it are not kept on the
        // card.
        if (cardUserItems == null) {
            return new ArrayList<>();
        }
        return cardUserItems;
    }

    public void setCardUserItems(List<CardUserItem> cardUserItems) {
        this.cardUserItems = cardUserItems;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(Integer daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Example: with five items it returns items 0 and 1; with one item or none, the full list is
     * returned. The capped result is a subList view backed by the stored list, so changes to one
     * show in the other.
     */
    public List<CardUserItem> getItemsSubList() {
        List<CardUserItem> cardUserItems = getCardUserItems();
        if (cardUserItems.size() > 2) {
            return cardUserItems.subList(0, 2);
        }
        return cardUserItems;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Boolean flag set and read only through the two accessors below; it defaults to false.
     */
    private boolean moreSelected;

    public boolean isMoreSelected() {
        return moreSelected;
    }

    public void setMoreSelected(boolean moreSelected) {
        this.moreSelected = moreSelected;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Float getParValue() {
        return parValue;
    }

    public void setParValue(Float parValue) {
        this.parValue = parValue;
    }

    /**
     * Plain int that defaults to 0; it is stored with the card and has no link to the other fields
     * here.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns 0 when saleType is unset and the stored value otherwise. For example, a stored 0 or 2
     * reads back as 0 or 2.
     */
    public Integer getSaleType() {
        return saleType == null ? 0 : saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public Float getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(Float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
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

    public Integer getSurplus() {
        return surplus;
    }

    public void setSurplus(Integer surplus) {
        this.surplus = surplus;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }

    public void setUnavailableReason(String unavailableReason) {
        this.unavailableReason = unavailableReason;
    }

    public Integer getUnavailableStatus() {
        return unavailableStatus;
    }

    public void setUnavailableStatus(Integer unavailableStatus) {
        this.unavailableStatus = unavailableStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared after its accessors, which Java allows; it works like the other String fields.
     */
    private String updateTime;

    /**
     * One item on a card, with its own total, surplus, maximum use count and price fields; all
     * accessors pass values through unchanged, so any of them may be null.
     */
    public static class CardUserItem {
        private String id;
        private String cardUserId;
        private String itemId;
        private String cardId;
        private String itemName;
        private Float itemPrice;
        private Integer total;
        /**
         * Boxed like the other counts; callers comparing it with selectTotal must handle null
         * first.
         */
        private Integer maxUseCount;
        private Float deductPrice;
        private Integer selectTotal;
        private Integer surplus;
        private String createTime;
        private String updateTime;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardUserId() {
            return cardUserId;
        }

        public void setCardUserId(String cardUserId) {
            this.cardUserId = cardUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Float getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(Float deductPrice) {
            this.deductPrice = deductPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public Float getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public Integer getMaxUseCount() {
            return maxUseCount;
        }

        public void setMaxUseCount(Integer maxUseCount) {
            this.maxUseCount = maxUseCount;
        }

        public Integer getSelectTotal() {
            return selectTotal;
        }

        public void setSelectTotal(Integer selectTotal) {
            this.selectTotal = selectTotal;
        }

        public Integer getSurplus() {
            return surplus;
        }

        public void setSurplus(Integer surplus) {
            this.surplus = surplus;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
