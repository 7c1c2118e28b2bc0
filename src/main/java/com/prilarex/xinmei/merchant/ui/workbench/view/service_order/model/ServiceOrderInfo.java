/*
 * Holds one service order, with its amount, craftsman, store, customer, items and pay types, as
 * returned by the service order list query. Every String getter turns a null field into an empty
 * string, and every String setter stores null as an empty string, so text fields always read back
 * non-null. List getters return the stored list itself, or a fresh empty ArrayList when the field
 * is null. That fresh list is not kept, so adding to it leaves the order unchanged. The amount has
 * no default and may come back null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务单信息
 *
 */
public class ServiceOrderInfo {

    /**
     * Boxed, so a missing amount stays null; getAmount returns it unchanged, so callers must check
     * for null before unboxing to float.
     */
    private Float amount;
    private String craftsmanId;
    private String craftsmanNickname;
    private List<String> items;
    private String orderId;
    private List<String> payTypeStrList;
    private String remark;
    private String storeName;
    private List<String> takeawayItems;
    private String time;
    private String uid;
    private String userHeadImg;
    private String userNickname;

    public Float getAmount() {
        return amount;
    }

    public String getCraftsmanId() {
        return craftsmanId == null ? "" : craftsmanId;
    }

    public String getCraftsmanNickname() {
        return craftsmanNickname == null ? "" : craftsmanNickname;
    }

    public List<String> getItems() {
        // A null list yields a new empty list on each call, so writes to the returned list are
        // kept only when a list was set.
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

    public void setCraftsmanId(String craftsmanId) {
        this.craftsmanId = craftsmanId == null ? "" : craftsmanId;
    }

    public void setCraftsmanNickname(String craftsmanNickname) {
        this.craftsmanNickname = craftsmanNickname == null ? "" : craftsmanNickname;
    }

    public void setItems(List<String> items) {
        // Stored as given, null included and with no copy, so later changes the caller makes to
        // the list show through getItems.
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
}
