/*
 * Callback contract for staff editing, with a failure callback carrying a message and a success
 * callback for each of four requests: add staff, send an SMS code, load staff details and delete
 * staff.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffDetail;

public interface StaffEditView {
    void getAddStaffFail(String errorMsg);
    void getAddStaffSucc();
    void getStaffSmsCodeFail(String errorMsg);
    void getStaffSmsCodeSucc();
    void getStaffDetailsInfoFail(String errorMsg);
    void getStaffDetailsInfoSucc(StaffDetail staffDetail);
    void getDeleteStaffFail(String errorMsg);
    void getDeleteStaffSucc();
}
