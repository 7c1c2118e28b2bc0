/*
 * Delivers a loaded list of staff summaries, or an error message, back to the requesting view.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.List;

public interface StaffManagementView {
    void getStaffMangmentListSucc(List<StaffSummary> staffList);
    void getStaffMangmentListFail(String errMsg);
}
