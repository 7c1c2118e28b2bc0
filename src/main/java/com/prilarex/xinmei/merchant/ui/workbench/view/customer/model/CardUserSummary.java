/*
 * Carries a customer's card usage summary: a name, a total count, two price totals and a list of
 * CardUserItem rows, each with a name, a price and a remaining count. Setters store values as
 * given, including null. Only the getters turn null Strings into "" and a null list into a fresh,
 * unsaved empty list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客会员详情，用户卡总体使用情况对象
 */
public class CardUserSummary {
    /**
     * 卡内项目列表
     */
    private List<CardUserItem> cardUserItems;
    /**
     * 名称（会员卡还是次卡）
     */
    private String name;
    /**
     * 次卡总次数
     */
    private String totalCount;
    /**
     * 总储值的金额
     */
    private Float totalOriginalPrice;

    /**
     * 总消费的金额
     */
    private Float totalSalePrice;

    public List<CardUserItem> getCardUserItems() {
        return cardUserItems == null ? new ArrayList<>() : cardUserItems;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * totalCount is kept as a String, so a missing count reads as "" rather than zero.
     */
    public String getTotalCount() {
        return totalCount == null ? "" : totalCount;
    }

    public Float getTotalOriginalPrice() {
        return totalOriginalPrice;
    }

    public Float getTotalSalePrice() {
        return totalSalePrice;
    }

    /**
     * Stores the given list reference unchanged; despite the parameter name, it becomes
     * cardUserItems.
     */
    public void setCardUserItems(List<CardUserItem> orderItems) {
        this.cardUserItems = orderItems;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalOriginalPrice(Float totalOriginalPrice) {
        this.totalOriginalPrice = totalOriginalPrice;
    }

    public void setTotalSalePrice(Float totalSalePrice) {
        this.totalSalePrice = totalSalePrice;
    }

    public static class CardUserItem {
        /**
         * 项目名称
         */
        private String itemName;
        /**
         * 项目价格
         */
        private Float itemPrice;
        /**
         * 剩余
         */
        private int surplus;

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public Float getItemPrice() {
            return itemPrice;
        }

        /**
         * surplus is a primitive int, so an unset value reads as 0 rather than null.
         */
        public int getSurplus() {
            return surplus;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }
    }
}
