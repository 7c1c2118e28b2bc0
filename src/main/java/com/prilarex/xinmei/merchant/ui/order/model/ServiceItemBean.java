/*
 * Holds one service line with an item, its amount, the employee assigned and a check flag, and has
 * a nested pair of employee id and name. Every String getter and setter turns null into "", and
 * getCheck reads a missing flag as false. amount is the only field passed through unchanged, so
 * getAmount may return null.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

public class ServiceItemBean {

    /**
     * amount : 56
     * itemName : 洗护
     * check : true
     */

    private String employeeName;
    /**
     * Not normalised, unlike the other fields; unboxing a null amount into a float throws
     * NullPointerException.
     */
    private Float amount;
    private String itemName;
    private String employeeId;
    private String itemId;
    private Boolean check;

    public Float getAmount() {
        return amount;
    }

    public Boolean getCheck() {
        // A missing check reads as false, so the result can be used directly in a condition.
        return check == null ? false : check;
    }

    public String getEmployeeId() {
        return employeeId == null ? "" : employeeId;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public void setEmployeeId(String employeeId) {
        // Null is stored as "", so the field never holds null once a setter has run.
        this.employeeId = employeeId == null ? "" : employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName == null ? "" : employeeName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId == null ? "" : itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName == null ? "" : itemName;
    }

    /**
     * Pairs an employee id with a name, using the same null-to-empty rule as the outer class.
     */
    public static class EmployeeBean {

        private String employeeName;
        private String employeeId;

        public String getEmployeeId() {
            return employeeId == null ? "" : employeeId;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId == null ? "" : employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName == null ? "" : employeeName;
        }
    }
}
