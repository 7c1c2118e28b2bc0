/*
 * A data holder for a points-mall order: goods image and name, shipping company and tracking
 * number, order id, state, points spent and receiver details. String fields are normalised, so
 * null reads and writes as an empty string. The numeric fields are exposed as int, which changes
 * how missing values behave.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

public class OrderModel {
    private String goodsImg;
    private String goodsName;
    private String logisticsName;//物流公司
    private String logisticsNo;//物流单号
    private String orderId;//订单编号
    private Integer orderState;//订单状态
    private Integer points;//消耗积分
    private String receiveAddr;//收货地址
    private String receiver;//收货人
    private String receiverMobile;//收货人手机号

    public String getGoodsImg() {
        return goodsImg == null ? "" : goodsImg;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public String getLogisticsName() {
        return logisticsName == null ? "" : logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo == null ? "" : logisticsNo;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    /**
     * Precondition: orderState must have been set before this is called, because the Integer field
     * is unboxed directly to int with no null fallback.
     */
    public int getOrderState() {
        return orderState;
    }

    /**
     * Unlike getOrderState, a missing value reads as 0 here.
     */
    public int getPoints() {
        return points == null ? 0 : points;
    }

    public String getReceiveAddr() {
        return receiveAddr == null ? "" : receiveAddr;
    }

    public String getReceiver() {
        return receiver == null ? "" : receiver;
    }

    public String getReceiverMobile() {
        return receiverMobile == null ? "" : receiverMobile;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg== null ? "" : goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName== null ? "" : goodsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName== null ? "" : logisticsName;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo== null ? "" : logisticsNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId== null ? "" : orderId;
    }

    /**
     * This setter and setPoints take int, so they cannot store null; once either is called, its
     * getter has a value to unbox.
     */
    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr== null ? "" : receiveAddr;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver== null ? "" : receiver;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile== null ? "" : receiverMobile;
    }
}
