/*
 * Holds one member's profile and account data: contact details, last consumption, points, balance,
 * several counts and two lists of cards. The nested MemberCard describes entries of cards, while
 * memberCardUserVOList holds a different MemberCard type from the order model package. Getters
 * turn null strings into "", null lists into fresh empty lists and some null Integers into 0.
 * Several setters store null as given, so the fallback lives in the getter and not in the field.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

import java.util.ArrayList;
import java.util.List;

public class MemberDetail {
    private String uid;
    private Integer consumeCount;
    private String headImgUrl;
    private String cardName;
    private String mobile;
    private String lastConsumerTime;
    private Float score;
    private Integer lastConsumerDay;
    private Integer provider;
    private String remark;
    /**
     * couponCount, balance, cardCount, privilegeCardCount and memberCardCount are held as strings,
     * so callers get text ("" when unset) that must be parsed before any arithmetic.
     */
    private String couponCount;
    private Integer surplus;
    private Integer expiryDays;
    private String balance;
    private String nickname;
    private Integer sex;
    private String cardCount;
    private Integer providerExpiryType;
    private String privilegeCardCount;
    private String memberCardCount;
    /**
     * The two card lists have different element types: this one uses the nested MemberCard below
     * and memberCardUserVOList uses the order model's MemberCard, so items can't be moved between
     * them directly.
     */
    private List<MemberCard> cards;
    private List<com.prilarex.xinmei.merchant.ui.order.model.MemberCard> memberCardUserVOList;

    public String getBalance() {
        return balance==null?"":balance;
    }

    public String getCardCount() {
        return cardCount==null?"":cardCount;
    }

    public String getCardName() {
        return cardName==null?"":cardName;
    }

    /**
     * When cards is null each call returns a new unstored list, so adding to it changes nothing;
     * getMemberCardUserVOList behaves the same way.
     */
    public List<MemberCard> getCards() {
        return cards==null?new ArrayList<>():cards;
    }

    /**
     * Returned as stored and may be null, like lastConsumerDay, providerExpiryType and score.
     */
    public Integer getConsumeCount() {
        return consumeCount;
    }

    public String getCouponCount() {
        return couponCount==null?"":couponCount;
    }

    /**
     * Null reads as 0, as it does for provider, sex and surplus, so an unset value and 0 look
     * alike.
     */
    public Integer getExpiryDays() {
        return expiryDays==null?0:expiryDays;
    }

    public String getHeadImgUrl() {
        return headImgUrl==null?"":headImgUrl;
    }

    /**
     * lastConsumerDay is a number and lastConsumerTime is text; they are set separately, and
     * nothing here keeps them consistent.
     */
    public Integer getLastConsumerDay() {
        return lastConsumerDay;
    }

    public String getLastConsumerTime() {
        return lastConsumerTime==null?"":lastConsumerTime;
    }

    public String getMemberCardCount() {
        return memberCardCount==null?"":memberCardCount;
    }

    public List<com.prilarex.xinmei.merchant.ui.order.model.MemberCard> getMemberCardUserVOList() {
        return memberCardUserVOList==null?new ArrayList<>():memberCardUserVOList;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public String getNickname() {
        return nickname==null?"":nickname;
    }

    public String getPrivilegeCardCount() {
        return privilegeCardCount==null?"":privilegeCardCount;
    }

    public Integer getProvider() {
        return provider==null?0:provider;
    }

    /**
     * Unlike getProvider this has no default, so it may be null even when provider reads 0.
     */
    public Integer getProviderExpiryType() {
        return providerExpiryType;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public Float getScore() {
        return score;
    }

    public Integer getSex() {
        return sex==null?0:sex;
    }

    public Integer getSurplus() {
        return surplus==null?0:surplus;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    /**
     * Stores null as given, and getBalance then reports "". Many setters below do the same, while
     * headImgUrl, mobile, nickname and uid convert null to "" on write.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getCards.
     */
    public void setCards(List<MemberCard> cards) {
        this.cards = cards;
    }

    public void setConsumeCount(Integer consumeCount) {
        this.consumeCount = consumeCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setExpiryDays(Integer expiryDays) {
        this.expiryDays = expiryDays;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl==null?"":headImgUrl;
    }

    public void setLastConsumerDay(Integer lastConsumerDay) {
        this.lastConsumerDay = lastConsumerDay;
    }

    public void setLastConsumerTime(String lastConsumerTime) {
        this.lastConsumerTime = lastConsumerTime;
    }

    public void setMemberCardCount(String memberCardCount) {
        this.memberCardCount = memberCardCount;
    }

    public void setMemberCardUserVOList(List<com.prilarex.xinmei.merchant.ui.order.model.MemberCard> memberCardUserVOList) {
        this.memberCardUserVOList = memberCardUserVOList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile==null?"":mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname==null?"":nickname;
    }

    public void setPrivilegeCardCount(String privilegeCardCount) {
        this.privilegeCardCount = privilegeCardCount;
    }

    public void setProvider(Integer provider) {
        this.provider = provider;
    }

    public void setProviderExpiryType(Integer providerExpiryType) {
        this.providerExpiryType = providerExpiryType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSurplus(Integer surplus) {
        this.surplus = surplus;
    }

    public void setUid(String uid) {
        this.uid = uid==null?"":uid;
    }

    /**
     * Its string getters and setters map null to "", while every Float and Integer field is
     * returned as stored and may be null. consumeCount here is a Float, unlike the outer class's
     * Integer consumeCount.
     */
    public static class MemberCard {
        private String cardName;
        private String cardId;
        private Float balance;
        private Integer type;
        private Float discount;
        private Float totalAmount;
        private Float rechargeAmount;
        private String memberCardName;
        private String memberCardUserId;
        private String memberCardId;
        private Integer memberCardStatus;
        private Float consumeCount;
        private Float giftAmount;
        /**
         * Starts false, and only setSelected changes it.
         */
        private boolean selected;

        /**
         * Balance, discount, gift amount, totals and consumeCount come back as stored, so callers
         * must null-check before unboxing or arithmetic.
         */
        public Float getBalance() {
            return balance;
        }

        public String getCardId() {
            return cardId==null?"":cardId;
        }

        public String getCardName() {
            return cardName==null?"":cardName;
        }

        public Float getConsumeCount() {
            return consumeCount;
        }

        public Float getDiscount() {
            return discount;
        }

        public Float getGiftAmount() {
            return giftAmount;
        }

        public String getMemberCardId() {
            return memberCardId==null?"":memberCardId;
        }

        public String getMemberCardName() {
            return memberCardName==null?"":memberCardName;
        }

        /**
         * memberCardStatus and type have no default and may be null.
         */
        public Integer getMemberCardStatus() {
            return memberCardStatus;
        }

        public String getMemberCardUserId() {
            return memberCardUserId==null?"":memberCardUserId;
        }

        public Float getRechargeAmount() {
            return rechargeAmount;
        }

        public Float getTotalAmount() {
            return totalAmount;
        }

        public Integer getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setBalance(Float balance) {
            this.balance = balance;
        }

        /**
         * cardId, memberCardId and memberCardUserId are three separate identifiers, each mapped
         * from null to "" on write and on read.
         */
        public void setCardId(String cardId) {
            this.cardId = cardId==null?"":cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName==null?"":cardName;
        }

        public void setConsumeCount(Float consumeCount) {
            this.consumeCount = consumeCount;
        }

        public void setDiscount(Float discount) {
            this.discount = discount;
        }

        public void setGiftAmount(Float giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setMemberCardId(String memberCardId) {
            this.memberCardId = memberCardId==null?"":memberCardId;
        }

        public void setMemberCardName(String memberCardName) {
            this.memberCardName = memberCardName==null?"":memberCardName;
        }

        public void setMemberCardStatus(Integer memberCardStatus) {
            this.memberCardStatus = memberCardStatus;
        }

        public void setMemberCardUserId(String memberCardUserId) {
            this.memberCardUserId = memberCardUserId==null?"":memberCardUserId;
        }

        public void setRechargeAmount(Float rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTotalAmount(Float totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
