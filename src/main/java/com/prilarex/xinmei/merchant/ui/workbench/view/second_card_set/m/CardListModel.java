/*
 * Describes a sellable card product: its prices, validity settings, sale counts and the list of
 * items it covers, plus a UI selection flag. It and its nested item type are both Serializable, so
 * a card and its item list can go through Java serialization as long as the list implementation is
 * serializable too. The getters handle missing data in different ways: most String getters turn
 * null into an empty string, getTotalCount turns it into zero and getValidDay into "0", while the
 * other Integer and Float getters return null unchanged. Two getters derive values:
 * getActivityPrice falls back to the sale price, and getGiftDiscount builds text from the total
 * count.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardListModel implements Serializable {

    private String id;
    private String name;
    private String alias;
    private String storeId;
    private String totalOriginalPrice;
    private String totalSalePrice;
    private String startTime;
    private String endTime;
    /**
     * Boxed Integer fields stay null until set. Unboxing a getter result such as getSaleCount or
     * getStatus into an int then throws NullPointerException, so check for null first.
     */
    private Integer totalCount;
    private Integer saleCount;
    private Integer status;
    private String createTime;
    private String modifyId;
    private String updateTime;
    private String modifyName;
    private String appId;
    private String goodsId;
    private Integer itemType;
    private String storeName;
    private String storeAddress;
    private Integer isAppletBuy;
    private String remark;
    private Integer isShare;
    private String validDay;
    private Integer validType;
    private Integer expireRemind;
    private Integer shieldDay;
    private String limitBuy;
    /**
     * Null means no activity price; getActivityPrice then derives one from totalSalePrice instead
     * of returning null.
     */
    private Float activityPrice;
    private List<CardItemsBean> cardItems;
    /**
     * Defaults to false and, not being transient, is written along with the rest of the object
     * when it is serialized.
     */
    private boolean isSelected;
    private String giftDiscount;

    public CardListModel() {
    }

    /**
     * Fills only the six fields given and stores nulls unchanged, since it bypasses the setters.
     * All other fields start null, and the getters still give empty strings, zero or the fallbacks
     * for them.
     */
    public CardListModel(String id, String name, String totalOriginalPrice, String totalSalePrice, String giftDiscount, Float activityPrice) {
        this.id = id;
        this.name = name;//卡片名称
        this.totalOriginalPrice = totalOriginalPrice;//原价
        this.totalSalePrice = totalSalePrice;//售价
        this.giftDiscount = giftDiscount;
        this.activityPrice = activityPrice;
    }

    public Float getActivityPrice() {
        // Falls back to the sale price when no activity price is set
        if (activityPrice == null) {
            // The value is recomputed on every call and never stored, so later changes to
            // totalSalePrice show up here. An unset sale price reaches the helper as an empty
            // string, and if the helper's result is text that does not parse as a float,
            // Float.valueOf throws NumberFormatException. For example, with activityPrice null and
            // totalSalePrice "88", the result comes from running "88" through the helper.
            return Float.valueOf(CommonUtils.getDecimal2PointValue(getTotalSalePrice()));
        }
        return activityPrice;
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public List<CardItemsBean> getCardItems() {
        return cardItems == null ? new ArrayList<>() : cardItems;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public Integer getExpireRemind() {
        return expireRemind;
    }

    public String getGiftDiscount() {
        // TextUtils.isEmpty is true for both null and an empty string, so either one triggers the
        // generated text.
        if (TextUtils.isEmpty(giftDiscount)) {
            // The total count is filled into a fixed template. getTotalCount returns 0 when
            // totalCount is null, so the text then shows 0 rather than "null". For example,
            // totalCount 5 gives the template with 5 in place of %s.
            return String.format("指定项目%s次", getTotalCount());
        }
        return giftDiscount;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getIsAppletBuy() {
        return isAppletBuy;
    }

    public Integer getIsShare() {
        return isShare;
    }

    public Integer getItemType() {
        return itemType;
    }

    public String getLimitBuy() {
        return limitBuy == null ? "" : limitBuy;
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
        // Null reads as 0; getGiftDiscount relies on this to build its text.
        return totalCount == null ? 0 : totalCount;
    }

    public String getTotalOriginalPrice() {
        return totalOriginalPrice == null ? "" : totalOriginalPrice;
    }

    public String getTotalSalePrice() {
        return totalSalePrice == null ? "" : totalSalePrice;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getValidDay() {
        // An unset field reads as "0", but setValidDay(null) stores an empty string, so after that
        // call this getter returns "" rather than "0".
        return validDay == null ? "0" : validDay;
    }

    public Integer getValidType() {
        return validType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Passing null here makes getActivityPrice fall back to the sale price again.
     */
    public void setActivityPrice(Float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setAlias(String alias) {
        this.alias = alias == null ? "" : alias;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    /**
     * Null is stored as is. getCardItems then hands out a new empty list on each call and does not
     * keep it, so items added to that list are lost.
     */
    public void setCardItems(List<CardItemsBean> cardItems) {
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

    /**
     * Stores null or empty text unchanged; getGiftDiscount treats both as absent and returns the
     * generated text instead.
     */
    public void setGiftDiscount(String giftDiscount) {
        this.giftDiscount = giftDiscount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsAppletBuy(Integer isAppletBuy) {
        this.isAppletBuy = isAppletBuy;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setLimitBuy(String limitBuy) {
        this.limitBuy = limitBuy == null ? "" : limitBuy;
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

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public void setTotalOriginalPrice(String totalOriginalPrice) {
        this.totalOriginalPrice = totalOriginalPrice == null ? "" : totalOriginalPrice;
    }

    public void setTotalSalePrice(String totalSalePrice) {
        this.totalSalePrice = totalSalePrice == null ? "" : totalSalePrice;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay == null ? "" : validDay;
    }

    public void setValidType(Integer validType) {
        this.validType = validType;
    }

    /**
     * One item covered by a card, serializable alongside the outer class. String getters return an
     * empty string for null and String setters store an empty string for null. The two prices may
     * be null, while total reads as 0 when unset.
     */
    public static class CardItemsBean implements Serializable {

        private String id;
        private String cardId;
        private String itemId;
        private String itemName;
        /**
         * Both prices are boxed Floats returned unchanged by their getters, so they can be null
         * and must be checked before unboxing.
         */
        private Float itemPrice;
        private Float itemSalePrice;
        private Integer total;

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
            return itemPrice;
        }

        public Float getItemSalePrice() {
            return itemSalePrice;
        }

        public Integer getTotal() {
            return total == null ? 0 : total;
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
