/*
 * Groups service items under a category code and a category name, holding the items as a list of
 * the nested bean. Each bean carries an item's ids, names, prices, ratio values, type codes and a
 * selection flag. Only the bean is Serializable, so a single item can be passed on its own, while
 * the outer group cannot be serialized as is. String getters and setters map null to an empty
 * string, and the numeric fields stay nullable boxed values.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelevanceStaffModel {
    private String category;
    private String categoryName;
    private List<ItemsBean> items;

    public String getCategory() {
        return category == null ? "" : category;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    /**
     * When no list has been set, this returns a new empty list on each call, so items added to
     * that result are not kept; call setItems to store a list.
     */
    public List<ItemsBean> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public void setCategory(String category) {
        this.category = category == null ? "" : category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through
     * getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Its fields are boxed, so an absent value stays null rather than 0; only the selection flag
     * is a primitive, and it starts false.
     */
    public static class ItemsBean implements Serializable {

        private String activityId;
        private Integer category;
        /**
         * The code has two pairs of similar names, earmarkRatio and earmarkRatios, and ratio and
         * ratios. Each is a separate field with its own accessor, so reading one never returns the
         * other.
         */
        private Float earmarkRatio;
        private Float earmarkRatios;
        private String id;
        private String itemId;
        private String itemName;
        private Float itemPrice;
        private String name;
        private Float originPrice;
        private Float price;
        private Float ratio;
        private Integer ratioType;
        private Float ratios;
        private Integer takeType;
        private Integer type;
        private Float vipPrice;
        /**
         * Typed as Object, so it holds whatever value is set, and callers must check its runtime
         * type before casting.
         */
        private Object subItemIds;

        /**
         * Not tied to any other field; it changes only through setSelected.
         */
        private boolean isSelected;

        public String getActivityId() {
            return activityId == null ? "" : activityId;
        }

        public Integer getCategory() {
            return category;
        }

        public Float getEarmarkRatio() {
            return earmarkRatio;
        }

        public Float getEarmarkRatios() {
            return earmarkRatios;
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

        public String getName() {
            return name == null ? "" : name;
        }

        public Float getOriginPrice() {
            return originPrice;
        }

        public Float getPrice() {
            return price;
        }

        public Float getRatio() {
            return ratio;
        }

        public Integer getRatioType() {
            return ratioType;
        }

        public Float getRatios() {
            return ratios;
        }

        public Object getSubItemIds() {
            return subItemIds;
        }

        public Integer getTakeType() {
            return takeType;
        }

        public Integer getType() {
            return type;
        }

        public Float getVipPrice() {
            return vipPrice;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Each string setter stores null as an empty string, so after any set call the getter and
         * the field agree.
         */
        public void setActivityId(String activityId) {
            this.activityId = activityId == null ? "" : activityId;
        }

        public void setCategory(Integer category) {
            this.category = category;
        }

        public void setEarmarkRatio(Float earmarkRatio) {
            this.earmarkRatio = earmarkRatio;
        }

        public void setEarmarkRatios(Float earmarkRatios) {
            this.earmarkRatios = earmarkRatios;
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

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public void setOriginPrice(Float originPrice) {
            this.originPrice = originPrice;
        }

        public void setPrice(Float price) {
            this.price = price;
        }

        public void setRatio(Float ratio) {
            this.ratio = ratio;
        }

        public void setRatioType(Integer ratioType) {
            this.ratioType = ratioType;
        }

        public void setRatios(Float ratios) {
            this.ratios = ratios;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSubItemIds(Object subItemIds) {
            this.subItemIds = subItemIds;
        }

        public void setTakeType(Integer takeType) {
            this.takeType = takeType;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setVipPrice(Float vipPrice) {
            this.vipPrice = vipPrice;
        }
    }


}
