/*
 * Drives the staff scheduling screen for a StaffSchedulingView. Each public method sends one
 * request through a MerchantApi bound to ApiUrls.apiHost and routes the response to a paired
 * success or failure method on the view. settingSchedul, queryIsHadSchedul, getSchedulHistory and
 * clearSchedules pack their arguments into a string-keyed map. The other methods pass ids and
 * dates straight to the api call, and two of them take the store id from saved preferences instead
 * of a parameter. The api client is the only field and no results are kept, so the methods need no
 * particular call order.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter2;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.DateCount;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ShiftInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulePresenter extends PresenterHolder<StaffSchedulingView> {

    /**
     * One client per presenter instance, fixed to ApiUrls.apiHost for its lifetime.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 排班
     * @param classesEndTime
     * @param classesId
     * @param classesName
     * @param classesStartTime
     * @param employeeId
     * @param operator
     * @param operatorId
     * @param setWorkDates
     * @param storeId
     * @param workType
     * @param color
     */
    public void settingSchedul(String classesEndTime, String classesId, String classesName, String classesStartTime, String employeeId, String operator, String operatorId, List<String> setWorkDates, String storeId, int workType, int color) {
        // Eleven entries, one per parameter, each keyed by the parameter's own name. setWorkDates
        // goes in as the List itself, and workType and color are boxed to Integer, so the map
        // mixes String, List and Integer values.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("classesEndTime",classesEndTime);
        requestMap.put("classesId",classesId);
        requestMap.put("classesName",classesName);
        requestMap.put("classesStartTime",classesStartTime);
        requestMap.put("employeeId",employeeId);
        requestMap.put("operator",operator);
        requestMap.put("operatorId",operatorId);
        requestMap.put("setWorkDates",setWorkDates);
        requestMap.put("storeId",storeId);
        requestMap.put("workType",workType);
        requestMap.put("color",color);

        api.setEmployeeSchedule(requestMap, new HttpResultObserver<BaseModel<Object>>() {

            @Override
            protected void onSuccess(BaseModel<Object> dataModel) {
                // The view may be null by the time the callback runs, in which case the outcome is
                // dropped; every callback in this presenter uses the same guard.
                if (view != null) {
                    view.settingSchedulSucc();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.settingSchedulFail(msg);
                }
            }
        });
    }

    /**
     * 查询排班
     * @param employeeId
     * @param workType
     * @param time
     */
    public void queryIsHadSchedul(String employeeId, int workType, List<String> time) {
        // The dates list is stored under the key date, while getSchedulHistory uses the same key
        // for a single String. The two maps go to different api methods, so the value type under
        // that key differs per call.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("employeeId",employeeId);
        requestMap.put("workType",workType);
        requestMap.put("date",time);

        api.getStoreEmployeeScheduleTips(requestMap, new HttpResultObserver<BaseModel<String>>() {

            @Override
            protected void onSuccess(BaseModel<String> dataModel) {
                if (view != null) {
                    // The reply is a String result, handed to the view without any parsing here.
                    view.queryIsHadSchedulSucc(dataModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.queryIsHadSchedulFail(msg);
                }
            }
        });
    }

    /**
     * 按日期查询门店排班
     */
    public void getStoreScheduleByDate(String yearDate) {
        // The store id is read from preferences saved under storeId at the moment of the call, so
        // the query targets whichever store was last stored there.
        String storeId = PreferenceUtils.getString("storeId");
        api.getStoreScheduleByDate(storeId, yearDate, new HttpResultObserver<BaseModel<List<DateCount>>>() {
            @Override
            protected void onSuccess(BaseModel<List<DateCount>> dataModel) {
                if (view != null) {
                    view.getStoreScheduleSuccess(dataModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    // This failure is reported through getSchedulHistoryFail, the same view method
                    // that getStoreScheduleList and getSchedulHistory use, so the view receives
                    // all three kinds of failure on one method.
                    view.getSchedulHistoryFail(msg);
                }
            }
        });
    }

    /**
     * 查询某一天的所有人的班次信息
     * @param date 查询时间
     */
    public void getStoreScheduleList(String date) {
        // Same preference lookup as getStoreScheduleByDate; date is forwarded unchanged and the
        // result is one ShiftInfo list for that day.
        String storeId = PreferenceUtils.getString("storeId");
        api.getStoreScheduleList(storeId, date, new HttpResultObserver<BaseModel<List<ShiftInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ShiftInfo>> dataModel) {
                if (view != null) {
                    view.getScheduleEmployeeListSuccess(dataModel.getResult());
                }
            }
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getSchedulHistoryFail(msg);
                }
            }
        });
    }

    /**
     * 查询排班历史
     * @param employeeId
     * @param storeId
     * @param time
     */
    public void getSchedulHistory(String employeeId, String storeId, String time) {
        // Unlike the two preference-based queries above, the store id here is an explicit
        // argument. All three entries, employeeId, storeId and date, carry plain Strings.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("employeeId",employeeId);
        requestMap.put("storeId",storeId);
        requestMap.put("date",time);

        api.getEmployeeScheduleResp(requestMap, new HttpResultObserver<BaseModel<ScheduleModel>>() {
            @Override
            protected void onSuccess(BaseModel<ScheduleModel> dataModel) {
                if (view != null) {
                    view.getSchedulHistorySucc(dataModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getSchedulHistoryFail(msg);
                }
            }
        });
    }

    /**
     * 查询列表
     * @param storeId
     */
    public void getStaffMangmentList(String storeId) {
        // storeId goes straight to api.getClassesWorkList, and the result is a list of
        // StaffSummary rather than shift models.
        api.getClassesWorkList(storeId, new HttpResultObserver<BaseModel<List<StaffSummary>>>() {
            @Override
            protected void onSuccess(BaseModel<List<StaffSummary>> dataModel) {
                if (view != null) {
                    view.getStaffMangmentListSucc(dataModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getStaffMangmentListFail(msg);
                }
            }
        });
    }

    /**
     * 批量删除排班
     * @param employeeId
     * @param storeId
     * @param workStartDate
     * @param workEndDate
     */
    public void clearSchedules(String employeeId, String storeId, String workStartDate, String workEndDate) {
        // Both ends of the range are forwarded as strings under workStartDate and workEndDate,
        // with no parsing or ordering check done in this method.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("employeeId",employeeId);
        requestMap.put("storeId",storeId);
        requestMap.put("workStartDate",workStartDate);
        requestMap.put("workEndDate",workEndDate);

        api.clearSchedules(requestMap, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> dataModel) {
                if (view != null) {
                    // The response is typed as Object, so the view receives whatever untyped
                    // result came back.
                    view.clearSchedulesSucc(dataModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.clearSchedulesFail(msg);
                }
            }
        });
    }

    /**
     * 获取该员工的班级信息
     * @param employeeId
     */
    public void getEmployeeClassesList(String employeeId) {
        // Forwards employeeId to the same api.getEmployeeClassesList call that ClassesPresenter2
        // makes with a store id, and reports to the equally named methods on StaffSchedulingView.
        api.getEmployeeClassesList(employeeId, new HttpResultObserver<BaseModel<List<ScheduleModel>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ScheduleModel>> dataModel) {
                if (view != null) {
                    view.getEmployeeClassesListSucc(dataModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getEmployeeClassesListFail(msg);
                }
            }
        });
    }
}
