/*
 * Callback contract for the staff scheduling screen. Through it a presenter reports the staff
 * list, the store schedule as DateCount entries, the employees on a shift, and the shift list. It
 * also reports the results of setting, checking and clearing schedules, and the schedule history.
 * Each request has a failure callback with a message, except the store schedule and shift employee
 * requests, which have only a success callback.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.v;

import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.DateCount;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ShiftInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.List;

public interface StaffSchedulingView {
    void getStaffMangmentListFail(String msg);

    void getStaffMangmentListSucc(List<StaffSummary> data);

    void getStoreScheduleSuccess(List<DateCount> dateCountList);

    void getScheduleEmployeeListSuccess(List<ShiftInfo> data);

    void getEmployeeClassesListFail(String msg);

    void getEmployeeClassesListSucc(List<ScheduleModel> data);

    void settingSchedulFail(String msg);

    void settingSchedulSucc();

    void queryIsHadSchedulFail(String msg);

    void queryIsHadSchedulSucc(String msg);

    void getSchedulHistoryFail(String msg);

    void getSchedulHistorySucc(ScheduleModel scheduleModel);

    void clearSchedulesFail(String msg);

    void clearSchedulesSucc(Object result);
}
