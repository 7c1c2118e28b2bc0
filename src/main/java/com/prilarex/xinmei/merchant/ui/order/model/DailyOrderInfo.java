/*
 * Groups the line items of one order under an order id and a date string, with OrderItem holding
 * each item's name and price.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

public class DailyOrderInfo {
    private String orderId;
    private String date;
    private List<OrderItem> itemInfo;

    public String getDate() {
        return date == null ? "" : date;
    }

    /**
     * Returns a fresh empty list when itemInfo is null, so iteration always works, but adding to
     * that list does not update this object.
     */
    public List<OrderItem> getItemInfo() {
        return itemInfo == null ? new ArrayList<>() : itemInfo;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public void setItemInfo(List<OrderItem> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public static class OrderItem {
        private String itemName;
        private Float itemPrice;

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        /**
         * Unlike the name, the price is a nullable Float with no default, so callers must check it
         * before unboxing or summing.
         */
        public Float getItemPrice() {
            return itemPrice;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName == null ? "" : itemName;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }
    }
}
