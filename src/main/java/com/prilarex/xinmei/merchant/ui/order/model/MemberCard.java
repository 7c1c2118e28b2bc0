/*
 * Models one membership card: identifiers, owner and store details, theme and icon addresses, type
 * and status codes, a discount and several money amounts, plus a selection flag. String fields are
 * turned from null into empty strings on set and get. Of the Float fields, only balance,
 * giveBalance and selfBalance read as 0.0f when null. The other Float fields, like the Integer and
 * Boolean fields, pass null straight through.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

/**
 * 会员卡数据
 */

public class MemberCard {
    private String id;
    private String cardId;
    private String name;    // 会员卡名称
    private String uid;
    private String storeId;
    private String mobile;
    private String nickname;
    private String remark;
    private String iconUrl;
    private String themeId; // 会员卡主题Id
    private String themeUrl;    // 会员卡主题地址
    private String goodsId; // 关联的商品ID
    private String storeName;
    private Integer status;
    private Integer type;   // 会员卡类型
    private Float discount; // 折扣
    private Float balance;  // 余额
    private Float giveBalance;
    private Float selfBalance; // 本身余额
    private Float rechargeAmount; // 充值金额
    private Float selfBalancePay;   //本金支付
    private Float giveBalancePay;   // 赠送金额支付
    private Boolean available;
    private Float giftAmount;
    private Integer isGiftDiscount;
    /**
     * Primitive boolean, so a new card starts unselected and isSelected never returns null, unlike
     * getAvailable, which returns the Boolean wrapper as stored.
     */
    private boolean selected;   // 是否被选中

    /**
     * Returns the Boolean wrapper, which is null until set, so a condition that unboxes it
     * directly throws a NullPointerException; Boolean.TRUE.equals avoids that.
     */
    public Boolean getAvailable() {
        return available;
    }

    /**
     * Null reads as 0.0f, so setBalance(null) followed by getBalance() yields 0.0f rather than
     * null, while the field itself still holds null.
     */
    public Float getBalance() {
        return balance == null ? 0.0f : balance;
    }

    public String getCardId() {
        return cardId == null ? "" : cardId;
    }

    /**
     * Returns the stored wrapper, so a card whose discount was never set gives null, and unboxing
     * it into a float throws a NullPointerException.
     */
    public Float getDiscount() {
        return discount;
    }

    public Float getGiftAmount() {
        return giftAmount;
    }

    public Float getGiveBalance() {
        return giveBalance == null ? 0.0f : giveBalance;
    }

    /**
     * Unlike giveBalance and selfBalance, giveBalancePay and selfBalancePay have no zero fallback,
     * so callers that add pay amounts must handle null first.
     */
    public Float getGiveBalancePay() {
        return giveBalancePay;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * An Integer code returned unchanged; no value is checked or limited here.
     */
    public Integer getIsGiftDiscount() {
        return isGiftDiscount;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public Float getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public Float getSelfBalance() {
        return selfBalance == null ? 0.0f : selfBalance;
    }

    public Float getSelfBalancePay() {
        return selfBalancePay;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getThemeId() {
        return themeId == null ? "" : themeId;
    }

    public String getThemeUrl() {
        return themeUrl == null ? "" : themeUrl;
    }

    public Integer getType() {
        return type;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    /**
     * Stores null as given; the 0.0f fallback applies only when reading, so balance, giveBalance
     * and selfBalance stay null internally until set to a number.
     */
    public void setBalance(Float balance) {
        this.balance = balance;
    }

    /**
     * Like every String setter here, null becomes an empty string, so getCardId never returns null
     * after any set.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId == null ? "" : cardId;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public void setGiftAmount(Float giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setGiveBalance(Float giveBalance) {
        this.giveBalance = giveBalance;
    }

    public void setGiveBalancePay(Float giveBalancePay) {
        this.giveBalancePay = giveBalancePay;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl == null ? "" : iconUrl;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setIsGiftDiscount(Integer isGiftDiscount) {
        this.isGiftDiscount = isGiftDiscount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setRechargeAmount(Float rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    /**
     * Changes only this card's flag; no other card is touched by this setter.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelfBalance(Float selfBalance) {
        this.selfBalance = selfBalance;
    }

    public void setSelfBalancePay(Float selfBalancePay) {
        this.selfBalancePay = selfBalancePay;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId == null ? "" : themeId;
    }

    public void setThemeUrl(String themeUrl) {
        this.themeUrl = themeUrl == null ? "" : themeUrl;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }
}
