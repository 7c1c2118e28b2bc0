/*
 * Holds one goods line with ids, category, image, counts and several prices. Every String getter
 * and setter swaps null for an empty string, so text fields never read as null. The Integer and
 * Float fields have no default, so their getters return null when the value was never set or
 * arrived empty.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model;

public class GoodsItemModel {
    private String attributes;
    private String categoryId;
    private String categoryName;
    private String id;
    private String imgUrl;
    //是否达标
    private Integer isAchieve;
    private String itemId;
    private Integer itemType;
    private String name;
    private Float originalPrice;
    // 商品售价
    private Float price;
    //商品数量
    private Float quantity;
    private Float sellPrice;
    private String storeId;

    /**
     * Like the other String getters here, this returns an empty string for null. Display and
     * equality checks can then use the value without a null guard.
     */
    public String getAttributes() {
        return attributes == null ? "" : attributes;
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

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    /**
     * Returns the raw Integer. A missing value comes back as null rather than a number, so compare
     * with equals or check for null before unboxing.
     */
    public Integer getIsAchieve() {
        return isAchieve;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public Integer getItemType() {
        return itemType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * The price getters and getQuantity give no default. A missing price returns null, and
     * arithmetic that auto-unboxes it would throw, so callers must handle null.
     */
    public Float getOriginalPrice() {
        return originalPrice;
    }

    public Float getPrice() {
        return price;
    }

    public Float getQuantity() {
        return quantity;
    }

    public Float getSellPrice() {
        return sellPrice;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes == null ? "" : attributes;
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

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl == null ? "" : imgUrl;
    }

    public void setIsAchieve(Integer isAchieve) {
        this.isAchieve = isAchieve;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId == null ? "" : itemId;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public void setSellPrice(Float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }
}
