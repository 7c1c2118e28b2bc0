/*
 * Callback contract that reports whether adding an employee shift succeeded or failed.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

public interface AddEmployeeClassesView {
    void addEmployeeClassesFail(String errorMsg);
    void addEmployeeClassesSucc();
}
