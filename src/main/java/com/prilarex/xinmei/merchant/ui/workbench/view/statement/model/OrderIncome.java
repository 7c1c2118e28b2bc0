/*
 * Holds one order income record as plain fields with getters and setters, plus a nested item type
 * that carries a left and a right display string, kept in childList. Nothing is computed here, and
 * the accessors only soften missing values: most text getters turn null into an empty string, the
 * two list getters hand back a fresh empty list for null, and payWayId reads as 0 when unset. The
 * Float and Double amounts and the orderType, state and type codes are returned as stored and may
 * be null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.statement.model;

import java.util.ArrayList;
import java.util.List;

public class OrderIncome {

    private Float amount;
    private String cname;
    private String employeeId;
    private String employeeName;
    private String goodsName;
    private String id;
    private String itemIds;
    private String itemName;
    private String orderId;
    private Double orderIncomeAmt;
    private Integer orderType;
    private Double payMoney;
    private String payTime;
    private String payWay;
    private Integer payWayId;
    private String percentName;
    private String providerId;
    private String remark;
    private Integer state;
    private String time;
    private String title;
    private Integer type;
    /**
     * Both lists may stay null; their getters hide this but never fill the field.
     */
    private List<String> itemNames;
    private List<OrderIncomeItem> childList;

    /**
     * Getters and setters both map null to an empty string, so a text pair never reads as null,
     * whether it was left unset or set to null.
     */
    public static class OrderIncomeItem {

        private String leftVal;
        private String rightVal;

        public String getLeftVal() {
            return leftVal == null ? "" : leftVal;
        }

        public String getRightVal() {
            return rightVal == null ? "" : rightVal;
        }

        public void setLeftVal(String leftVal) {
            this.leftVal = leftVal == null ? "" : leftVal;
        }

        public void setRightVal(String rightVal) {
            this.rightVal = rightVal == null ? "" : rightVal;
        }
    }

    /**
     * Returned as stored; unboxing a null amount into a float throws NullPointerException, so
     * check it first.
     */
    public Float getAmount() {
        return amount;
    }

    /**
     * The empty list made for a null field is not stored, so items added to it are lost; attach a
     * list through setChildList instead.
     */
    public List<OrderIncomeItem> getChildList() {
        return childList == null ? new ArrayList<>() : childList;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public String getEmployeeId() {
        return employeeId == null ? "" : employeeId;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getItemIds() {
        return itemIds == null ? "" : itemIds;
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    /**
     * Same rule as getChildList: the fresh empty list is not kept in the field.
     */
    public List<String> getItemNames() {
        return itemNames == null ? new ArrayList<>() : itemNames;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    /**
     * May be null, as may payMoney; unlike amount, these are Double.
     */
    public Double getOrderIncomeAmt() {
        return orderIncomeAmt;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public String getPayWay() {
        return payWay == null ? "" : payWay;
    }

    /**
     * Unset reads as 0 here, so callers cannot tell a stored 0 from a missing value.
     */
    public Integer getPayWayId() {
        return payWayId == null ? 0 : payWayId;
    }

    public String getPercentName() {
        return percentName == null ? "" : percentName;
    }

    public String getProviderId() {
        return providerId == null ? "" : providerId;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    /**
     * Returned as stored and may be null, like orderType and type.
     */
    public Integer getState() {
        return state;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public Integer getType() {
        return type;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getChildList.
     */
    public void setChildList(List<OrderIncomeItem> childList) {
        this.childList = childList;
    }

    public void setCname(String cname) {
        this.cname = cname == null ? "" : cname;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId == null ? "" : employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName == null ? "" : employeeName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds == null ? "" : itemIds;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName == null ? "" : itemName;
    }

    public void setItemNames(List<String> itemNames) {
        this.itemNames = itemNames;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setOrderIncomeAmt(Double orderIncomeAmt) {
        this.orderIncomeAmt = orderIncomeAmt;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime == null ? "" : payTime;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay == null ? "" : payWay;
    }

    /**
     * Null is stored as given, and only the getter turns it into 0.
     */
    public void setPayWayId(Integer payWayId) {
        this.payWayId = payWayId;
    }

    /**
     * Unlike most text setters this keeps null, as does setProviderId; the getter still reads it
     * back as an empty string.
     */
    public void setPercentName(String percentName) {
        this.percentName = percentName;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
