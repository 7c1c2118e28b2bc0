/*
 * Plain mutable bean for one order line, carrying ids, name, category, type codes, quantity and
 * three prices. String setters store an empty string for null, and the string getters also return
 * an empty string for null. getOriginPrice, getVipPrice and getType fall back to 0 when unset, so
 * callers reading those never get null. getPrice and getSubItemList have no fallback and can
 * return null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model;

public class OrderItem {
    private  int category;

    private  String id;
    private  String itemId;

    private   int itemType;
    private  String name;
    /**
     * Boxed so it can be unset; getOriginPrice reports an unset value as 0.0f, so 0 and missing
     * look the same to readers.
     */
    private  Float originPrice;
    private  Float price;
    private  int quantity ;
    private  String subItemIds;
    private  Object subItemList;
    private  int takeType;
    private  Integer type;
    private  Float vipPrice;

    public int getCategory() {
        return category;
    }

    public String getId() {
        return null != id ? id : "";
    }

    public String getItemId() {
        return null != itemId ? itemId : "";
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        String amortizationGoodsIndex = name;
        return null != amortizationGoodsIndex ? amortizationGoodsIndex : "";
    }

    public Float getOriginPrice() {
        return null != originPrice ? originPrice : 0.0f;
    }

    /**
     * Returns the stored value as is, so this may be null when setPrice was never called or was
     * given null; unboxing it straight into a float would throw.
     */
    public Float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSubItemIds() {
        return null != subItemIds ? subItemIds : "";
    }

    public Object getSubItemList() {
        return subItemList;
    }

    public int getTakeType() {
        return takeType;
    }

    public Integer getType() {
        return null != type ? type : 0;
    }

    public Float getVipPrice() {
        return null != vipPrice ? vipPrice : 0.0f;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }

    public void setItemId(String itemId) {
        this.itemId = null == itemId ? "" : itemId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name;
    }

    public void setOriginPrice(Float originPrice) {
        this.originPrice = originPrice;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSubItemIds(String subItemIds) {
        this.subItemIds = null == subItemIds ? "" : subItemIds;
    }

    public void setSubItemList(Object subItemList) {
        this.subItemList = subItemList;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    /**
     * Null is stored here as given; getType turns it into 0 on the way out.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setVipPrice(Float vipPrice) {
        this.vipPrice = vipPrice;
    }
}
