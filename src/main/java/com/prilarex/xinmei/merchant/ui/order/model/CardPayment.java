/*
 * Holds one card offered as a payment option for an order: its balances, the amounts paid from
 * them, discount and gift data, holder and store fields, and flags for whether the card is usable
 * and whether it is selected. It is a plain bean with no logic linking one field to another. The
 * getters for available, availableContent, discount, giftAmount and status replace null with
 * false, an empty string or zero. Every other getter returns the stored value, which may be null.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

public class CardPayment {

    /**
     * 储值卡余额
     */
    private Float balance;

    /**
     * 储值卡id
     */
    private String cardId;

    /**
     * 折扣比例 卡的折扣
     */
    private Float discount;

    /**
     * 赠送金额或者赠送次数
     */
    private Float giftAmount;

    /**
     * 主键ID
     */
    private String id;

    private String mobile;

    /**
     * 卡片名称
     */
    private String name;

    private String nickname;

    private String remark;

    /**
     * 状态
     */
    private Integer status;

    private String storeId;

    private String storeName;



    /**
     * This field has no null default: getSelfBalance returns null when it is unset, as do the
     * getters for the other balance, pay, reduce and deduction amounts.
     */
    private Float selfBalance;

    /**
     * 赠送余额
     */
    private Float giveBalance;

    /**
     * 余额支付
     */
    private Float selfBalancePay;

    /**
     * 赠送余额支付
     */
    private Float giveBalancePay;

    /**
     * 折抵金额
     */
    private Float reduceAmount;

    /**
     * 余额是否能购买商品
     */
    private Integer isBalanceBuyGoods;

    /**
     * 赠送余额按会员价打折类型
     */
    private Integer isGiftDiscount;


    /**
     * 卡类型
     */
    private Integer type;

    private String uid;

    /**
     * 会员抵扣金额
     */
    private Float memberDeduction;

    /**
     * This flag is primitive, so it starts false and can never be null, unlike the boxed available
     * flag below. Only setSelected changes it.
     */
    private boolean selected;


    /*
        卡是否可用
     */
    private Boolean available;

    /**
     * The field starts out null. getAvailableContent maps that null to an empty string, and
     * setAvailableContent stores an empty string in place of null.
     */
    private String availableContent;



    /*
    不可用原因
     */
    private Integer unAvailableStatus;


    /**
     * An unset flag reads as false, so a card whose availability was never set looks unavailable.
     * setAvailable still stores a null exactly as it is given.
     */
    public Boolean getAvailable() {
        return available == null ? false : available;
    }

    public String getAvailableContent() {
        return availableContent == null ? "" : availableContent;
    }

    /**
     * The stored value comes back unchanged and may be null. Unboxing it into a float without a
     * null check throws NullPointerException.
     */
    public Float getBalance() {
        return balance;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * A null discount goes through the int branch of the conditional and reads as 0.0f. An unset
     * discount therefore cannot be told apart from an explicit zero.
     */
    public Float getDiscount() {
        return discount == null ? 0 : discount;
    }

    /**
     * This follows the same rule as getDiscount: a null giftAmount reads as 0.0f.
     */
    public Float getGiftAmount() {
        return giftAmount == null ? 0 : giftAmount;
    }

    public Float getGiveBalance() {
        return giveBalance;
    }

    public Float getGiveBalancePay() {
        return giveBalancePay;
    }

    public String getId() {
        return id;
    }

    public Integer getIsBalanceBuyGoods() {
        return isBalanceBuyGoods;
    }

    public Integer getIsGiftDiscount() {
        return isGiftDiscount;
    }

    public Float getMemberDeduction() {
        return memberDeduction;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public Float getReduceAmount() {
        return reduceAmount;
    }

    public String getRemark() {
        return remark;
    }

    public Float getSelfBalance() {
        return selfBalance;
    }

    public Float getSelfBalancePay() {
        return selfBalancePay;
    }

    /**
     * An unset status reads as 0, so callers see status 0 and no status at all as the same value.
     */
    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    /**
     * Null becomes an empty string here to match the getter, so after the first call this field
     * never holds null.
     */
    public void setAvailableContent(String availableContent) {
        this.availableContent = availableContent == null ? "" : availableContent;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBalanceBuyGoods(Integer isBalanceBuyGoods) {
        this.isBalanceBuyGoods = isBalanceBuyGoods;
    }

    public void setIsGiftDiscount(Integer isGiftDiscount) {
        this.isGiftDiscount = isGiftDiscount;
    }

    public void setMemberDeduction(Float memberDeduction) {
        this.memberDeduction = memberDeduction;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReduceAmount(Float reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Unlike getStatus, this has no default and returns null when the value is unset.
     */
    public Integer getUnAvailableStatus() {
        return unAvailableStatus;
    }

    public void setUnAvailableStatus(Integer unAvailableStatus) {
        this.unAvailableStatus = unAvailableStatus;
    }
}
