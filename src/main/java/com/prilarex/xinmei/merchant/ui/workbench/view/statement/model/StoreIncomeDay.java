/*
 * Holds one day's store income: a date string and Float amounts split by source, such as
 * group-buy, member card, stored-value card and package card figures, service orders, online
 * payments and other income. Only the date is guarded, and it is read and stored with null
 * replaced by an empty string. Every amount is returned as stored and is null until set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.statement.model;

public class StoreIncomeDay {

    private Float groupConsumeAmt;
    private Float mcardConsumeAmt;
    private Float mcardIncomeAmt;
    private Float pcardIncomeAmt;
    private Float scardConsumeAmt;
    private Float scardIncomeAmt;
    private Float serviceOrderIncomeAmt;
    /**
     * Set directly rather than summed from the per-source amounts; nothing in this class keeps it
     * consistent with them.
     */
    private Float totalIncomeAmt;
    private String date;
    private Float onlinePayAmt;
    private Float otherIncomeAmt;

    /**
     * 日期字符串
     */
    public String getDate() {
        return date == null ? "" : date;
    }

    /**
     * 团购消费金额
     */
    public Float getGroupConsumeAmt() {
        return groupConsumeAmt;
    }

    /**
     * 会员卡消费金额
     */
    public Float getMcardConsumeAmt() {
        return mcardConsumeAmt;
    }

    /**
     * 会员卡充值
     */
    public Float getMcardIncomeAmt() {
        return mcardIncomeAmt;
    }

    /**
     * Returned as stored, so a day without this figure gives null rather than 0.
     */
    public Float getOnlinePayAmt() {
        return onlinePayAmt;
    }

    /**
     * 其他收入
     */
    public Float getOtherIncomeAmt() {
        return otherIncomeAmt;
    }

    /**
     * 套餐卡充值
     */
    public Float getPcardIncomeAmt() {
        return pcardIncomeAmt;
    }

    /**
     * 储值卡消费金额
     */
    public Float getScardConsumeAmt() {
        return scardConsumeAmt;
    }

    /**
     * 储值卡充值
     */
    public Float getScardIncomeAmt() {
        return scardIncomeAmt;
    }

    /**
     * May be null; callers that add amounts together need to treat null as absent before unboxing.
     */
    public Float getServiceOrderIncomeAmt() {
        return serviceOrderIncomeAmt;
    }

    public Float getTotalIncomeAmt() {
        return totalIncomeAmt;
    }

    /**
     * Null becomes an empty string, so getDate never returns null.
     */
    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public void setGroupConsumeAmt(Float groupConsumeAmt) {
        this.groupConsumeAmt = groupConsumeAmt;
    }

    public void setMcardConsumeAmt(Float mcardConsumeAmt) {
        this.mcardConsumeAmt = mcardConsumeAmt;
    }

    public void setMcardIncomeAmt(Float mcardIncomeAmt) {
        this.mcardIncomeAmt = mcardIncomeAmt;
    }

    public void setOnlinePayAmt(Float onlinePayAmt) {
        this.onlinePayAmt = onlinePayAmt;
    }

    public void setOtherIncomeAmt(Float otherIncomeAmt) {
        this.otherIncomeAmt = otherIncomeAmt;
    }

    public void setPcardIncomeAmt(Float pcardIncomeAmt) {
        this.pcardIncomeAmt = pcardIncomeAmt;
    }

    public void setScardConsumeAmt(Float scardConsumeAmt) {
        this.scardConsumeAmt = scardConsumeAmt;
    }

    public void setScardIncomeAmt(Float scardIncomeAmt) {
        this.scardIncomeAmt = scardIncomeAmt;
    }

    public void setServiceOrderIncomeAmt(Float serviceOrderIncomeAmt) {
        this.serviceOrderIncomeAmt = serviceOrderIncomeAmt;
    }

    /**
     * Accepts null, which getTotalIncomeAmt then returns unchanged.
     */
    public void setTotalIncomeAmt(Float totalIncomeAmt) {
        this.totalIncomeAmt = totalIncomeAmt;
    }
}
