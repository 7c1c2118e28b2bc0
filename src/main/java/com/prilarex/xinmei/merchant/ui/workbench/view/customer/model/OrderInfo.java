/*
 * Models one order for display: the amount, store, craftsman id and nickname, customer fields,
 * item and takeaway-item name lists, payment-type strings and an optional OrderComment. String
 * fields are normalized from null to "" in both setters and getters. List getters substitute a
 * fresh empty list that is not stored back. The nested OrderComment differs: its setters keep
 * null, and only its getters apply defaults.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户界面订单
 */
public class OrderInfo {

    private Float amount;
    /**
     * May stay null; getComment returns it unchanged, so callers must null-check before reading
     * contentTag or result.
     */
    private OrderComment comment;
    /**
     * 技师or小管家id
     */
    private String craftsmanId;
    /**
     * 技师or小管家
     */
    private String craftsmanNickname;
    private List<String> items;
    private String orderId;
    /**
     * 支付方式
     */
    private List<String> payTypeStrList;
    /**
     * 备注
     */
    private String remark;
    private String storeName;
    private List<String> takeawayItems;
    private String time;
    private String uid;
    private String userHeadImg;
    private String userNickname;

    /**
     * amount is a nullable Float, so unboxing it without a check throws NullPointerException.
     */
    public Float getAmount() {
        return amount;
    }

    public OrderComment getComment() {
        return comment;
    }

    public String getCraftsmanId() {
        return craftsmanId == null ? "" : craftsmanId;
    }

    public String getCraftsmanNickname() {
        return craftsmanNickname == null ? "" : craftsmanNickname;
    }

    public List<String> getItems() {
        // A fresh empty list is returned on null and not saved, so adding to it has no effect on
        // this order; the same holds for getPayTypeStrList and getTakeawayItems.
        return items == null ? new ArrayList<>() : items;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public List<String> getPayTypeStrList() {
        return payTypeStrList == null ? new ArrayList<>() : payTypeStrList;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public List<String> getTakeawayItems() {
        return takeawayItems == null ? new ArrayList<>() : takeawayItems;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUserHeadImg() {
        return userHeadImg == null ? "" : userHeadImg;
    }

    public String getUserNickname() {
        return userNickname == null ? "" : userNickname;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setComment(OrderComment comment) {
        this.comment = comment;
    }

    public void setCraftsmanId(String craftsmanId) {
        this.craftsmanId = craftsmanId == null ? "" : craftsmanId;
    }

    public void setCraftsmanNickname(String craftsmanNickname) {
        this.craftsmanNickname = craftsmanNickname == null ? "" : craftsmanNickname;
    }

    public void setItems(List<String> items) {
        // Keeps the caller's list reference, null allowed; getItems covers the null case on read.
        this.items = items;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setPayTypeStrList(List<String> payTypeStrList) {
        this.payTypeStrList = payTypeStrList;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }

    public void setTakeawayItems(List<String> takeawayItems) {
        this.takeawayItems = takeawayItems;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg == null ? "" : userHeadImg;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname == null ? "" : userNickname;
    }

    public static class OrderComment {
        private String contentTag;
        private String orderId;
        private Integer result;

        public String getContentTag() {
            return contentTag == null ? "" : contentTag;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public Integer getResult() {
            // A null result reads as 1, so a comment whose result was never set cannot be told
            // apart from one explicitly set to 1.
            return result == null ? 1 : result;
        }

        public void setContentTag(String contentTag) {
            // Unlike the outer class, these setters store null as given; the getters are what
            // yield "" for a missing contentTag or orderId.
            this.contentTag = contentTag;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setResult(Integer result) {
            this.result = result;
        }
    }

}
