/*
 * Callback contract for the shift list screen: a presenter reports shift deletion and shift list
 * loading, each through a failure callback with a message or a success callback.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

import java.util.List;

public interface WorkClassesView {
    void deleteClassesFail(String msg);
    void deleteClassesSucc();
    void getEmployeeClassesListFail(String msg);
    void getEmployeeClassesListSucc(List<ScheduleModel> data);
}
