/*
 * Callbacks through which a view receives a schedule request or a class-list request, each as a
 * success with data or as a failure message.
 */
package com.prilarex.xinmei.merchant.ui.mine.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

import java.util.List;

public interface EmployeeScheduleView {
    void getEmployeeScheduleRespSucc(ScheduleModel scheduleModel);
    void getEmployeeClassesListSucc(List<ScheduleModel> list);
    void getEmployeeScheduleRespFail(String errorMsg);
    void getEmployeeClassesListFail(String errorMsg);
}
