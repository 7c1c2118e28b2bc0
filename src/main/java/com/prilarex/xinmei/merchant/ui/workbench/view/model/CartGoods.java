/*
 * Holds one cart goods entry: its id, quantity, status, unit and total price, and a selection
 * flag, with a getter and setter for each field.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.model;

public class CartGoods {
    private String goodId;
    private Integer num;

    private Integer status;
    private Float singlePrice;
    private Float price;

    private boolean ivSelected;


    /**
     * Never returns null: an unset or null id reads as an empty string, which matches what
     * setGoodId stores.
     */
    public String getGoodId() {
        return goodId == null ? "" : goodId;
    }

    /**
     * The Integer and Float getters may return null, so unboxing them into primitives needs a null
     * check first.
     */
    public Integer getNum() {
        return num;
    }

    public Float getPrice() {
        return price;
    }

    public Float getSinglePrice() {
        return singlePrice;
    }

    public Integer getStatus() {
        return status;
    }

    public boolean isIvSelected() {
        return ivSelected;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId == null ? "" : goodId;
    }

    public void setIvSelected(boolean ivSelected) {
        this.ivSelected = ivSelected;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setSinglePrice(Float singlePrice) {
        this.singlePrice = singlePrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
