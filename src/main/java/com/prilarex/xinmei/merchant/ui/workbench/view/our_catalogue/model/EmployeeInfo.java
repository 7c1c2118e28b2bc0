/*
 * Carries a single employee id, stored and returned exactly as given.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model;

/**
 * 记账订单的服务员工 (结算参数 orderEmployeeList 的一项)
 */
public class EmployeeInfo {

    private String employeeId;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
