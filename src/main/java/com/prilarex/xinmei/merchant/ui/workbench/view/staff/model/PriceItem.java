/*
 * Carries one service item's id, name, category and four nullable Float prices through plain
 * getters and setters. Id and name are turned into empty strings on both set and get, so they are
 * never returned as null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.model;

public class PriceItem {

  private String itemId;
  private String itemName;
  /**
   * Prices are boxed Floats and may be null; unboxing an unset one into a float throws
   * NullPointerException.
   */
  private Float itemPrice;
  private Float originPrice;
  private Float price;
  private Float vipPrice;

  private String itemCategory;

  /**
   * Unlike id and name, the category is returned as stored and can be null.
   */
  public String getItemCategory() {
    return itemCategory;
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

  public Float getOriginPrice() {
    return originPrice;
  }

  public Float getPrice() {
    return price;
  }

  public Float getVipPrice() {
    return vipPrice;
  }

  public void setItemCategory(String itemCategory) {
    this.itemCategory = itemCategory;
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

  public void setOriginPrice(Float originPrice) {
    this.originPrice = originPrice;
  }

  public void setPrice(Float price) {
    this.price = price;
  }

  public void setVipPrice(Float vipPrice) {
    this.vipPrice = vipPrice;
  }
}
