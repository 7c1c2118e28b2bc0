/*
 * Holds one employee's amortization amount together with the employee id, name, remark, item id
 * and commission-setting fields. SetAmortizationAdapter edits it in place. The static
 * getPercentStr joins a list of these into one summary line of names and amounts. Getters turn
 * null into "" or 0, while the setters store values as given.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity;

import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;

import java.util.List;

/**
 * <b>类描述：被设置摊销员工实体类</b>
 */
public class EmployeeAmount {

    /**
     * 摊销员工id
     */
    private String employeeId;

    /**
     * 摊销额度
     */
    private Float amount;

    /***
     * 摊销员工姓名
     */
    private String employeeName;

    /***
     * 摊销员工备注
     */
    private String remark;

    /***
     * 项目id
     */
    private String itemId;

    /**
     * 提成设置方式
     */
    private int percentType;

    /***
     * 提成设置描述
     */
    private String percentDesc;

    /***
     * 拼接摊销金额
     */
    public static String getPercentStr(List<EmployeeAmount> percentList) {
        // Returns "" whenever TextFormatUtils.listIsNotEmpty rejects the list.
        if (!TextFormatUtils.listIsNotEmpty(percentList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Each entry appends its name, then its amount as formatted by getFloatValue followed by
        // 元, then a separating space. For example, names A and B give "A<amount>元 B<amount>元 "
        // before the trim below.
        for (EmployeeAmount item : percentList) {
            builder.append(item.getEmployeeName());
            builder.append(String.format("%s元", CommonUtils.getFloatValue(item.getAmount())));
            builder.append(" ");
        }
        // This drops the space left by the last entry. The length guard keeps deleteCharAt from
        // being called on an empty builder.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public Float getAmount() {
        // A null amount reads as 0, which keeps the adapter's amount > 0 check and the formatting
        // in getPercentStr free of null unboxing.
        return amount == null ? 0 : amount;
    }

    public String getEmployeeId() {
        return employeeId == null ? "" : employeeId;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public String getPercentDesc() {
        return percentDesc == null ? "" : percentDesc;
    }

    public int getPercentType() {
        // percentType is a plain int, so it reads 0 when never set.
        return percentType;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeName() {
        // Falls back to remark when employeeName is null, then to "". An empty name string is
        // returned as is and does not trigger the remark fallback.
        return employeeName == null ? remark == null ? "" : remark : employeeName;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPercentDesc(String percentDesc) {
        this.percentDesc = percentDesc;
    }

    public void setPercentType(int percentType) {
        this.percentType = percentType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
