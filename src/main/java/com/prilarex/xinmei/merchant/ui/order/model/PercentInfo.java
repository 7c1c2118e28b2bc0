/*
 * Holds one commission (percent) setup tied to an employee and an item, with its amount lines in
 * nested PercentAmountVo and a list of PercentProcess steps. There is no logic beyond plain
 * accessors. Getters swap null for "" or a new empty list, so callers can read any field without a
 * null check. Setters store exactly what they are given, nulls included.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem.PercentProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类
 */
public class PercentInfo{
    private String id;
    private String employeeId;
    private String itemId;
    private String name;
    private String percentDesc;
    /**
     * Primitive int, so it reads 0 when never set; getPercentType cannot tell a stored 0 from a
     * missing value.
     */
    private int percentType;
    /**
     * May stay null until setAmountVoList is called. While it is null, getAmountVoList hands out a
     * new empty list on each call and does not store it, so anything added to that returned list
     * is lost. Attach entries through setAmountVoList.
     */
    private List<PercentAmountVo> amountVoList;
    private List<PercentProcess> percentProcessList;

    public List<PercentAmountVo> getAmountVoList() {
        return amountVoList == null ? new ArrayList<>() : amountVoList;
    }

    public String getEmployeeId() {
        return employeeId == null ? "" : employeeId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPercentDesc() {
        return percentDesc == null ? "" : percentDesc;
    }

    public List<PercentProcess> getPercentProcessList() {
        return percentProcessList == null ? new ArrayList<>() : percentProcessList;
    }

    public int getPercentType() {
        return percentType;
    }

    public void setAmountVoList(List<PercentAmountVo> amountVoList) {
        this.amountVoList = amountVoList;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentDesc(String percentDesc) {
        this.percentDesc = percentDesc;
    }

    public void setPercentProcessList(List<PercentProcess> percentProcessList) {
        this.percentProcessList = percentProcessList;
    }

    public void setPercentType(int percentType) {
        this.percentType = percentType;
    }

    /**
     * One amount line of a commission. The amount is kept as a String, not a number, so callers
     * parse it themselves. getAmount gives "" when unset, and Float.parseFloat("") throws
     * NumberFormatException.
     */
    public static class PercentAmountVo{
        private String amount;
        private String copyWriting;
        private String employeeId;
        private String employeeName;
        private String percentProcessId;
        private Integer isMain;

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public String getCopyWriting() {
            return copyWriting == null ? "" : copyWriting;
        }

        public String getEmployeeId() {
            return employeeId == null ? "" : employeeId;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        /**
         * Unlike the String getters here, this returns null when isMain was never set, so unboxing
         * it to int without a check throws NullPointerException.
         */
        public Integer getIsMain() {
            return isMain;
        }

        public String getPercentProcessId() {
            return percentProcessId == null ? "" : percentProcessId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCopyWriting(String copyWriting) {
            this.copyWriting = copyWriting;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setIsMain(Integer isMain) {
            this.isMain = isMain;
        }

        public void setPercentProcessId(String percentProcessId) {
            this.percentProcessId = percentProcessId;
        }
    }
}
