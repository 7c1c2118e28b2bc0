/*
 * Detail record for one project item. It holds prices, store, category and the list of sub-items,
 * reusing StoreBasicItemModel.ItemsBean for each sub-item. Null handling differs by field. Name,
 * category name and store name read as empty strings, and cost money reads as 0. Id, store id, the
 * other prices and the Integer codes are returned as stored, possibly null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailModel {
    private Integer category;
    private String categoryName;
    private String id;
    private String name;
    private Float price;
    private Float originPrice;
    private Float vipPrice;
    private Float costMoney;
    private String storeId;
    private String storeName;
    private Integer takeType;
    private Integer type;
    //子项目列表
    private List<StoreBasicItemModel.ItemsBean> subItems;

    public Integer getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public Float getCostMoney() {
        // This is the only Float getter here with a default. A null cost reads as 0, while
        // getPrice, getOriginPrice and getVipPrice can still return null.
        return costMoney == null ? 0F : costMoney;
    }

    /**
     * Unlike getName, this has no empty-string fallback, so an unset id is returned as null.
     */
    public String getId() {
        return id;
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

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public List<StoreBasicItemModel.ItemsBean> getSubItems() {
        // When the list is null, each call builds a new empty list that the model does not keep.
        // Items added to that returned list are lost, so use setSubItems to attach a list.
        return subItems == null ? new ArrayList<>() : subItems;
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

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public void setCostMoney(Float costMoney) {
        this.costMoney = costMoney;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }

    public void setSubItems(List<StoreBasicItemModel.ItemsBean> subItems) {
        this.subItems = subItems;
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
