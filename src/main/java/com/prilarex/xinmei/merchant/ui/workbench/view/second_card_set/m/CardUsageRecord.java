/*
 * Carries one usage entry for a card, with an item name, a pay time and the store it happened at,
 * all as text. Getters return an empty string for null, and setters store an empty string in place
 * of null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m;

public class CardUsageRecord {

    private String itemName;
    private String payTime;
    private String storeId;
    private String storeName;

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName == null ? "" : itemName;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime == null ? "" : payTime;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }
}
