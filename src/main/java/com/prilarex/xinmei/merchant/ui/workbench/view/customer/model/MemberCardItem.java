/*
 * Holds one member card's pricing, gift, theme and store data, together with its attached gift
 * items, item list and coupons. Getters supply fallbacks instead of null: strings become "", lists
 * become new empty lists, isBalanceBuyGoods, isGiftDiscount and isGiftGoods default to 1 and isBuy
 * to 0. getActivityPrice and getGiftDiscount fill gaps from other fields. GiftItem is an inner
 * class, so each instance belongs to an enclosing MemberCardItem.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.util.ArrayList;
import java.util.List;

public class MemberCardItem {
    private String cardName;
    private Float rechargeAmount;
    private String giftDiscount;
    private Float activityPrice;
    private String id;
    private Integer type;
    private Integer status;
    private String storeId;

    private String themeId;
    private String themeUrl;
    private boolean selected;

    private Integer isBuy;
    private Float balance;
    private List<StoreBasicItemModel.ItemsBean> mciList;
    private List<String> giveCouponInfo;
    private List<com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo> giftCouponList;

    private String goodsId;
    private String storeName;
    private Integer isGiftGoods;
    private List<GiftItem> giftCardItemList;

    private Float discount;
    private String giveCardInfo;
    private Integer isGiftDiscount;
    private Float giftAmount;
    private String iconUrl;
    private Integer isBalanceBuyGoods;

    /**
     * Leaves every field null or false, so each value comes from its getter's fallback until it is
     * set.
     */
    public MemberCardItem(){}

    /**
     * Sets only these five fields, and the rest stay null until set; for example, discount then
     * reads 0 and isGiftGoods reads 1.
     */
    public MemberCardItem(String id, String cardName, Float rechargeAmount, String giftDiscount, Float activityPrice) {
        this.id = id;
        this.cardName = cardName;
        this.rechargeAmount = rechargeAmount;
        this.giftDiscount = giftDiscount;
        this.activityPrice = activityPrice;
    }

    /**
     * Falls back to rechargeAmount when no activity price is set. A card with rechargeAmount 100
     * and activityPrice null reports 100, and if both are null the result is null.
     */
    public Float getActivityPrice() {
        return activityPrice == null ? getRechargeAmount() : activityPrice;
    }

    public Float getBalance() {
        return balance;
    }

    public String getCardName() {
        return cardName==null?"":cardName;
    }

    /**
     * Null reads as 0 here and in getGiftAmount, so a missing value can't be told apart from an
     * explicit 0.
     */
    public Float getDiscount() {
        return discount==null?0:discount;
    }

    public Float getGiftAmount() {
        return giftAmount==null?0:giftAmount;
    }

    /**
     * Each null read yields a new list that is not stored, so add items through
     * setGiftCardItemList instead; the other list getters behave the same way.
     */
    public List<GiftItem> getGiftCardItemList() {
        return giftCardItemList==null?new ArrayList<>():giftCardItemList;
    }

    public List<com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo> getGiftCouponList() {
        return giftCouponList==null?new ArrayList<>():giftCouponList;
    }

    /**
     * An empty or null giftDiscount is replaced by the 赠送%s元 pattern filled with
     * CommonUtils.getFloatValue(getGiftAmount()). With giftDiscount null and giftAmount 50, the
     * pattern is filled from 50.0, and with giftAmount also null it is filled from 0. A non-empty
     * stored value is returned unchanged.
     */
    public String getGiftDiscount() {
        if(TextUtils.isEmpty(this.giftDiscount)){
            return String.format("赠送%s元", CommonUtils.getFloatValue(getGiftAmount()));
        }
        return giftDiscount;
    }

    public String getGiveCardInfo() {
        return giveCardInfo==null?"":giveCardInfo;
    }

    public List<String> getGiveCouponInfo() {
        return giveCouponInfo==null?new ArrayList<>():giveCouponInfo;
    }

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public String getIconUrl() {
        return iconUrl==null?"":iconUrl;
    }

    public String getId() {
        return id==null?"":id;
    }

    /**
     * Null reads as 1, as it does for isGiftDiscount and isGiftGoods, while isBuy below reads 0;
     * these defaults decide how an unset flag is treated.
     */
    public Integer getIsBalanceBuyGoods() {
        return isBalanceBuyGoods==null? 1:isBalanceBuyGoods;
    }

    public Integer getIsBuy() {
        return isBuy==null? 0:isBuy;
    }

    public Integer getIsGiftDiscount() {
        return isGiftDiscount==null? 1:isGiftDiscount;
    }

    public Integer getIsGiftGoods() {
        return isGiftGoods==null? 1:isGiftGoods;
    }

    public List<StoreBasicItemModel.ItemsBean> getMciList() {
        return mciList==null?new ArrayList<>():mciList;
    }

    /**
     * May return null, and getActivityPrice uses this value as its fallback.
     */
    public Float getRechargeAmount() {
        return rechargeAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId==null?"":storeId;
    }

    public String getStoreName() {
        return storeName==null?"":storeName;
    }

    public String getThemeId() {
        return themeId==null?"":themeId;
    }

    public String getThemeUrl() {
        return themeUrl==null?"":themeUrl;
    }

    /**
     * Returned as stored with no default, like status and balance.
     */
    public Integer getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Storing null here makes getActivityPrice report rechargeAmount again.
     */
    public void setActivityPrice(Float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName==null?"":cardName;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public void setGiftAmount(Float giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setGiftCardItemList(List<GiftItem> giftCardItemList) {
        this.giftCardItemList = giftCardItemList;
    }

    public void setGiftCouponList(List<com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo> giftCouponList) {
        this.giftCouponList = giftCouponList;
    }

    /**
     * Unlike most string setters this keeps null, and getGiftDiscount then builds its text from
     * giftAmount.
     */
    public void setGiftDiscount(String giftDiscount) {
        this.giftDiscount = giftDiscount;
    }

    public void setGiveCardInfo(String giveCardInfo) {
        this.giveCardInfo = giveCardInfo==null?"":giveCardInfo;
    }

    public void setGiveCouponInfo(List<String> giveCouponInfo) {
        this.giveCouponInfo = giveCouponInfo;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId==null?"":goodsId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl==null?"":iconUrl;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }

    public void setIsBalanceBuyGoods(Integer isBalanceBuyGoods) {
        this.isBalanceBuyGoods = isBalanceBuyGoods;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsGiftDiscount(Integer isGiftDiscount) {
        this.isGiftDiscount = isGiftDiscount;
    }

    public void setIsGiftGoods(Integer isGiftGoods) {
        this.isGiftGoods = isGiftGoods;
    }

    public void setMciList(List<StoreBasicItemModel.ItemsBean> mciList) {
        this.mciList = mciList;
    }

    public void setRechargeAmount(Float rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    /**
     * Starts false, and only this setter changes it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId==null?"":storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName==null?"":storeName;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId==null?"":themeId;
    }

    public void setThemeUrl(String themeUrl) {
        this.themeUrl = themeUrl==null?"":themeUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing MemberCardItem instance, as in
     * item.new GiftItem().
     */
    public class GiftItem {
        private String id;
        private String cardId;
        private Integer total;
        private String itemId;
        private String itemName;
        private Float itemPrice;
        private Float itemSalePrice;
        /**
         * Primitive int, so it reads 0 when never set, while total and both prices stay null until
         * set.
         */
        private int rechargeGiftType;

        public String getCardId() {
            return cardId==null?"":cardId;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getItemId() {
            return itemId==null?"":itemId;
        }

        public String getItemName() {
            return itemName==null?"":itemName;
        }

        /**
         * Returned as stored, so this and itemSalePrice may be null and need checking before
         * arithmetic.
         */
        public Float getItemPrice() {
            return itemPrice;
        }

        public Float getItemSalePrice() {
            return itemSalePrice;
        }

        public int getRechargeGiftType() {
            return rechargeGiftType;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId==null?"":cardId;
        }

        public void setId(String id) {
            this.id = id==null?"":id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId==null?"":itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName==null?"":itemName;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemSalePrice(Float itemSalePrice) {
            this.itemSalePrice = itemSalePrice;
        }

        public void setRechargeGiftType(int rechargeGiftType) {
            this.rechargeGiftType = rechargeGiftType;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }
}
