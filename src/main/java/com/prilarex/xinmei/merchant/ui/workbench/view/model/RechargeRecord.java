/*
 * Holds one recharge record: an amount kept as a String, a count and a creation time.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.model;

public class RechargeRecord {
    private String amount;
    private Integer count;
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
    }

    public String getCreateTime() {
        // createTime reads as an empty string when it is unset or set to null; amount and count
        // have no fallback and may return null.
        return createTime == null ? "" : createTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }
}
