/*
 * Carries a customer's profile for order screens, with two nested beans: CustomerCard for the
 * entries of cardList and CouponRule for tipSetting. In all three classes, every String getter
 * returns an empty string in place of null. Every String setter also stores an empty string when
 * given null, so a string field is null only before it is first set. Integer fields and tipSetting
 * get no such default and may come back null. getCardList returns an empty list when no list has
 * been set.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfo {
    /**
     * Integer fields here are returned as stored. Comparing or unboxing one of them without a null
     * check throws NullPointerException when it is unset.
     */
    private Integer consumeCount;
    private String mobile;
    private String uid;
    private String realname;
    private String nickname;
    private String headImgUrl;
    private Integer haircutTipDay;
    private Integer sex;
    private String firstName;
    /**
     * setCardList does not normalize this field, so it can stay null.
     */
    private List<CustomerCard> cardList;
    private String birthday;
    /**
     * This may be null, since getTipSetting gives no default. Check it before reading its day
     * counts or texts.
     */
    private CouponRule tipSetting;
    /**
     * This is a boxed number with no default, while lastOrderTime below is a string that reads as
     * empty when unset. The two are stored independently.
     */
    private Integer lastOrderTimeOfDay;
    private String lastOrderTime;
    private String storeId;
    private String storeName;

    public String getBirthday() { return birthday == null ? "" : birthday; }
    /**
     * When no list is set, each call returns a new empty ArrayList that is not stored in the
     * field. Items added to that list are lost, so build a list and pass it to setCardList
     * instead.
     */
    public List<CustomerCard> getCardList() { return cardList == null ? new ArrayList<>() : cardList; }
    public Integer getConsumeCount() { return consumeCount; }
    public String getFirstName() { return firstName == null ? "" : firstName; }
    public Integer getHaircutTipDay() { return haircutTipDay; }
    public String getHeadImgUrl() { return headImgUrl == null ? "" : headImgUrl; }
    public String getLastOrderTime() { return lastOrderTime == null ? "" : lastOrderTime; }
    public Integer getLastOrderTimeOfDay() { return lastOrderTimeOfDay; }
    public String getMobile() { return mobile == null ? "" : mobile; }
    public String getNickname() { return nickname == null ? "" : nickname; }
    public String getRealname() { return realname == null ? "" : realname; }
    public Integer getSex() { return sex; }
    public String getStoreId() { return storeId == null ? "" : storeId; }
    public String getStoreName() { return storeName == null ? "" : storeName; }
    public CouponRule getTipSetting() { return tipSetting; }
    public String getUid() { return uid == null ? "" : uid; }
    public void setBirthday(String birthday) { this.birthday = birthday == null ? "" : birthday; }
    /**
     * The list reference is kept as given, including null. Later changes made to the list through
     * that reference show up through getCardList.
     */
    public void setCardList(List<CustomerCard> cardList) { this.cardList = cardList; }
    public void setConsumeCount(Integer consumeCount) { this.consumeCount = consumeCount; }
    public void setFirstName(String firstName) { this.firstName = firstName == null ? "" : firstName; }
    public void setHaircutTipDay(Integer haircutTipDay) { this.haircutTipDay = haircutTipDay; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl == null ? "" : headImgUrl; }
    public void setLastOrderTime(String lastOrderTime) { this.lastOrderTime = lastOrderTime == null ? "" : lastOrderTime; }
    public void setLastOrderTimeOfDay(Integer lastOrderTimeOfDay) { this.lastOrderTimeOfDay = lastOrderTimeOfDay; }
    public void setMobile(String mobile) { this.mobile = mobile == null ? "" : mobile; }
    public void setNickname(String nickname) { this.nickname = nickname == null ? "" : nickname; }
    public void setRealname(String realname) { this.realname = realname == null ? "" : realname; }
    public void setSex(Integer sex) { this.sex = sex; }
    public void setStoreId(String storeId) { this.storeId = storeId == null ? "" : storeId; }
    public void setStoreName(String storeName) { this.storeName = storeName == null ? "" : storeName; }
    public void setTipSetting(CouponRule tipSetting) { this.tipSetting = tipSetting; }
    public void setUid(String uid) { this.uid = uid == null ? "" : uid; }

    /**
     * Represents one entry of cardList. status and type are boxed and may be null, while name and
     * surplus default to empty strings.
     */
    public static class CustomerCard {
        private Integer status;
        /**
         * This is held as a String rather than a number, so any arithmetic needs parsing first. An
         * unset value reads as an empty string, and Float.parseFloat("") throws
         * NumberFormatException.
         */
        private String surplus;
        private String name;
        private Integer type;

        public String getName() { return name == null ? "" : name; }
        public Integer getStatus() { return status; }
        public String getSurplus() { return surplus == null ? "" : surplus; }
        public Integer getType() { return type; }
        public void setName(String name) { this.name = name == null ? "" : name; }
        public void setStatus(Integer status) { this.status = status; }
        public void setSurplus(String surplus) { this.surplus = surplus == null ? "" : surplus; }
        public void setType(Integer type) { this.type = type; }
    }

    /**
     * Represents the settings object stored as tipSetting. Its ids, times and message texts are
     * plain fields with no checks between them.
     */
    public static class CouponRule {
        private Integer allItemUse;
        private String createTime;
        private String couponId;
        private String id;
        private Integer isDefault;
        private String itemId;
        /**
         * manTipDay and womanTipDay are separate boxed values with no default, so either one can
         * be null while the other is set.
         */
        private Integer manTipDay;
        private String msgText;
        private String name;
        private Integer state;
        private String storeId;
        private String updateTime;
        private Integer womanTipDay;
        private String wxMsgText;

        public Integer getAllItemUse() { return allItemUse; }
        public String getCouponId() { return couponId == null ? "" : couponId; }
        public String getCreateTime() { return createTime == null ? "" : createTime; }
        public String getId() { return id == null ? "" : id; }
        public Integer getIsDefault() { return isDefault; }
        public String getItemId() { return itemId == null ? "" : itemId; }
        public Integer getManTipDay() { return manTipDay; }
        public String getMsgText() { return msgText == null ? "" : msgText; }
        public String getName() { return name == null ? "" : name; }
        public Integer getState() { return state; }
        public String getStoreId() { return storeId == null ? "" : storeId; }
        public String getUpdateTime() { return updateTime == null ? "" : updateTime; }
        public Integer getWomanTipDay() { return womanTipDay; }
        public String getWxMsgText() { return wxMsgText == null ? "" : wxMsgText; }
        public void setAllItemUse(Integer allItemUse) { this.allItemUse = allItemUse; }
        public void setCouponId(String couponId) { this.couponId = couponId == null ? "" : couponId; }
        public void setCreateTime(String createTime) { this.createTime = createTime == null ? "" : createTime; }
        public void setId(String id) { this.id = id == null ? "" : id; }
        public void setIsDefault(Integer isDefault) { this.isDefault = isDefault; }
        public void setItemId(String itemId) { this.itemId = itemId == null ? "" : itemId; }
        public void setManTipDay(Integer manTipDay) { this.manTipDay = manTipDay; }
        public void setMsgText(String msgText) { this.msgText = msgText == null ? "" : msgText; }
        public void setName(String name) { this.name = name == null ? "" : name; }
        public void setState(Integer state) { this.state = state; }
        public void setStoreId(String storeId) { this.storeId = storeId == null ? "" : storeId; }
        public void setUpdateTime(String updateTime) { this.updateTime = updateTime == null ? "" : updateTime; }
        public void setWomanTipDay(Integer womanTipDay) { this.womanTipDay = womanTipDay; }
        public void setWxMsgText(String wxMsgText) { this.wxMsgText = wxMsgText == null ? "" : wxMsgText; }
    }
}
