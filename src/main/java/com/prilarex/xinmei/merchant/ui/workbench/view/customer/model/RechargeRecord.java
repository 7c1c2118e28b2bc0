/*
 * Holds one recharge record: amounts, gift amount and description, type codes, the employee and
 * member card user involved, and the related order id. String getters return "" for null and
 * giftAmount reads 0, while amount, discount and the Integer type fields are returned as stored
 * and may be null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.model;

public class RechargeRecord {
    private String memberCardRecordId;
    private Integer type;
    private Integer rechargePayType;
    /**
     * amount stays nullable while giftAmount defaults to 0, so adding the two needs a null check
     * only on amount.
     */
    private Float amount;
    private Float giftAmount;
    private String giftDescFormat;
    private String recordTime;
    private String employeeName;
    private String employeeId;
    private String memberCardUserId;
    private String name;
    private Float discount;
    /**
     * balanceType, rechargePayType and type have no default and may be null, so check them before
     * unboxing.
     */
    private Integer balanceType;
    private String orderId;

    public Float getAmount() {
        return amount;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public Float getDiscount() {
        return discount;
    }

    public String getEmployeeId() {
        return employeeId==null?"":employeeId;
    }

    public String getEmployeeName() {
        return employeeName==null?"":employeeName;
    }

    /**
     * Null reads as 0, so a record with amount 200 and no gift amount gives 200 + 0 = 200 when the
     * two are added.
     */
    public Float getGiftAmount() {
        return giftAmount==null?0:giftAmount;
    }

    public String getGiftDescFormat() {
        return giftDescFormat==null?"":giftDescFormat;
    }

    public String getMemberCardRecordId() {
        return memberCardRecordId==null?"":memberCardRecordId;
    }

    public String getMemberCardUserId() {
        return memberCardUserId==null?"":memberCardUserId;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public Integer getRechargePayType() {
        return rechargePayType;
    }

    public String getRecordTime() {
        return recordTime==null?"":recordTime;
    }

    public Integer getType() {
        return type;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId==null?"":employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName==null?"":employeeName;
    }

    public void setGiftAmount(Float giftAmount) {
        this.giftAmount = giftAmount;
    }

    /**
     * Keeps null as given, and getGiftDescFormat still reports "" for it.
     */
    public void setGiftDescFormat(String giftDescFormat) {
        this.giftDescFormat = giftDescFormat;
    }

    /**
     * The record, member card user and order identifiers are each mapped from null to "" on write.
     */
    public void setMemberCardRecordId(String memberCardRecordId) {
        this.memberCardRecordId = memberCardRecordId==null?"":memberCardRecordId;
    }

    public void setMemberCardUserId(String memberCardUserId) {
        this.memberCardUserId = memberCardUserId==null?"":memberCardUserId;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId==null?"":orderId;
    }

    public void setRechargePayType(Integer rechargePayType) {
        this.rechargePayType = rechargePayType;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime==null?"":recordTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
