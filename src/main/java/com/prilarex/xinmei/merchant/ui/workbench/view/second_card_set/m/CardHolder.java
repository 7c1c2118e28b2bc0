/*
 * Holds one record of a card as held by a user, with every value kept as text and the item list
 * untyped. Readers never see null from any getter: each String getter maps null to an empty string
 * and the list getter supplies an empty list. Each String setter turns null into an empty string
 * before storing it, so a String field is null only until it is first set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m;

import java.util.ArrayList;
import java.util.List;

public class CardHolder {

    private String id;
    private String uid;
    private String mobile;
    private String userName;
    private String cardId;
    private String cardName;
    /**
     * parValue, total and surplus are strings, so any arithmetic needs parsing by the caller. An
     * unset value reads as an empty string, which Integer.parseInt or Float.parseFloat rejects
     * with NumberFormatException.
     */
    private String parValue;
    private String total;
    private String surplus;
    private String startTime;
    private String endTime;
    private String status;
    private String createTime;
    private String updateTime;
    private String appId;
    /**
     * The element type is Object, so callers must cast each entry themselves; the field may hold
     * null because its setter stores the argument unchanged.
     */
    private List<Object> cardUserItems;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getCardId() {
        return cardId == null ? "" : cardId;
    }

    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    /**
     * When the field is null, a fresh ArrayList is built on every call and never stored, so adding
     * to the returned list changes nothing on the holder; call setCardUserItems to attach a list.
     */
    public List<Object> getCardUserItems() {
        return cardUserItems == null ? new ArrayList<>() : cardUserItems;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getParValue() {
        return parValue == null ? "" : parValue;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getSurplus() {
        return surplus == null ? "" : surplus;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId == null ? "" : cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName == null ? "" : cardName;
    }

    /**
     * Unlike the String setters, null is stored as is; getCardUserItems still hides it from
     * readers.
     */
    public void setCardUserItems(List<Object> cardUserItems) {
        this.cardUserItems = cardUserItems;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setParValue(String parValue) {
        this.parValue = parValue == null ? "" : parValue;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus == null ? "" : surplus;
    }

    public void setTotal(String total) {
        this.total = total == null ? "" : total;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }
}
