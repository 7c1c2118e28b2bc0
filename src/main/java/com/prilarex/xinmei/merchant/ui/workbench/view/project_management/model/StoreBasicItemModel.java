/*
 * Groups store items under one category. The nested ItemsBean describes a single item and is also
 * used as a sub-item by ItemDetailModel. Category strings and the item list are null-safe on read,
 * but the list setter stores its argument as given. ItemsBean is Serializable while the outer
 * class is not, so only single items can be passed in serialized form. Inside ItemsBean, some
 * getters supply defaults (empty strings, 0 for vip, privilege and sale prices, 1 for total). The
 * other Float getters can return null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreBasicItemModel {
    private String category;
    private String categoryName;
    private List<ItemsBean> items;

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public List<ItemsBean> getItems() {
        // A null item list returns a fresh, unstored empty list. Items added to it are not kept on
        // the model.
        return items == null ? new ArrayList<>() : items;
    }

    public void setCategory(String category) {
        this.category = category == null ? "" : category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Describes one item with its pricing, selection and category fields. The public no-argument
     * constructor leaves all fields at their defaults. The second constructor fills only the basic
     * identity and price fields.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        private String name;
        private String category;
        private Float price;
        private Float originPrice;
        private Float activityPrice;
        /**
         * Boxed so it can be absent. getTotal reports an absent total as 1, not 0.
         */
        private Integer total;

        //会员价格
        private Float vipPrice;
        private String takeType;
        //特权价
        private Float privilegePrice;
        //折扣售价-活动售
        private Float ItemSalePrice;
        private String itemId;
        private String itemName;
        private Float itemPrice;
        private String type;
        /**
         * Starts at 1 for every new item, whichever constructor is used, until setRechargeGiftType
         * changes it.
         */
        private int rechargeGiftType = 1;
        /**
         * Primitive, so a new item is unselected (false) until setSelected is called.
         */
        private boolean isSelected;
        private String categoryId;
        private String categoryName;

        public ItemsBean() {
        }

        public Float getActivityPrice() {
            // No default here, unlike getVipPrice and getPrivilegePrice. An unset activity price
            // returns null.
            return activityPrice;
        }

        public String getCategory() {
            return category == null ? "" : category;
        }

        public String getCategoryId() {
            return categoryId == null ? "" : categoryId;
        }

        public String getCategoryName() {
            return categoryName == null ? "" : categoryName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getItemId() {
            return itemId == null ? "" : itemId;
        }

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public Float getItemPrice() {
            return itemPrice;
        }

        public Float getItemSalePrice() {
            // Null becomes 0, so a missing sale price cannot be told from a real zero price.
            return ItemSalePrice == null ? 0F : ItemSalePrice;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public Float getOriginPrice() {
            return originPrice;
        }

        public Float getPrice() {
            return price;
        }

        public Float getPrivilegePrice() {
            return privilegePrice == null ? 0F : privilegePrice;
        }

        public int getRechargeGiftType() {
            return rechargeGiftType;
        }

        public String getTakeType() {
            return takeType == null ? "" : takeType;
        }

        public Integer getTotal() {
            // Null is reported as 1. An item built with the no-argument constructor and never
            // given a total counts as one unit.
            return total == null ? 1 : total;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public Float getVipPrice() {
            return vipPrice == null ? 0F : vipPrice;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setActivityPrice(Float activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setCategory(String category) {
            this.category = category == null ? "" : category;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId == null ? "" : categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName == null ? "" : categoryName;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId == null ? "" : itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName == null ? "" : itemName;
        }

        public void setItemPrice(Float itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemSalePrice(Float itemSalePrice) {
            // Assigns the capitalised field directly. The parameter name differs in case, so no
            // "this." is needed.
            ItemSalePrice = itemSalePrice;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public void setOriginPrice(Float originPrice) {
            this.originPrice = originPrice;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public void setPrivilegePrice(Float privilegePrice) {
            this.privilegePrice = privilegePrice;
        }

        public void setRechargeGiftType(int rechargeGiftType) {
            this.rechargeGiftType = rechargeGiftType;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTakeType(String takeType) {
            this.takeType = takeType == null ? "" : takeType;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type == null ? "" : type;
        }

        public void setVipPrice(Float vipPrice) {
            this.vipPrice = vipPrice;
        }


        /**
         * The argument order puts originPrice before price, unlike the field order. The string
         * arguments are stored as given without the empty-string substitution the setters apply.
         * The int total is boxed into the Integer field.
         */
        public ItemsBean(String id, String name, String category, Float originPrice, Float price, Float activityPrice, int total) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.price = price;
            this.originPrice = originPrice;
            this.activityPrice = activityPrice;
            this.total = total;
        }
    }
}
