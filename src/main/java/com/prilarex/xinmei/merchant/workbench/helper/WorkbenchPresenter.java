/*
 * Loads the data shown on the workbench screen: order and performance summaries, the stores for
 * the stored craftsmanId and a single store, ads, function menus, real-time order statistics, a
 * seven-day schedule and assistant messages. Each public method builds its parameters, mostly from
 * the storeId, craftsmanId and roleType values held in PreferenceUtils, calls one MerchantApi
 * endpoint through the shared api field, and passes the response to the view when one is attached.
 * getDate supplies the time range used by both getSummary and queryAchievementAndPercent. The
 * methods share no state besides api and view, so they may be called in any order.
 */
package com.prilarex.xinmei.merchant.workbench.helper;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.model.AddInfoBean;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.DailyIncome;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceData;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.WorkbenchView;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkbenchPresenter extends PresenterHolder<WorkbenchView> {
    /**
     * Final and shared by every request method; created once in the constructor.
     */
    private final MerchantApi api;
    public WorkbenchPresenter() {
        api = new MerchantApi(ApiUrls.apiHost);

    }

    /**
     * 订单汇总查询
     * */
    public void getOrderSummary(String storeId){
        Map<String,Object> param = new HashMap<>();
        // storeId comes from the caller here, while most other methods in this class read it from
        // preferences.
        param.put("storeId",storeId );
        api.queryServiceOrderSummary(param, new HttpResultObserver<BaseModel<DailyIncome>>() {
            @Override
            protected void onSuccess(BaseModel<DailyIncome> dataBaseModel) {
                if(view!=null){
                    // The full BaseModel<DailyIncome> is passed, leaving the unwrapping to the
                    // view.
                    view.orderSummarySucc(dataBaseModel);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view!=null){
                    view.orderSummaryFail(msg);
                }
            }
        });
    }


    /**
     * 订单，业绩详情查询
     *
     * @param isDay true 查询当天，false 查询本月
     */
    public void getSummary(final boolean isDay) {
        // getDate returns start and end as "yyyy-MM-dd HH:mm:ss" strings covering either today or
        // the month so far.
        String[] dateStrings = getDate(isDay);
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("startDt", dateStrings[0]);
        params.put("endDt", dateStrings[1]);
        // This endpoint names the range startDt/endDt and the employee empId;
        // queryAchievementAndPercent sends the same values under beginDate/endDate/employeeId.
        params.put("empId", PreferenceUtils.getString("craftsmanId"));
        api.getSummary(params, new HttpResultObserver<BaseModel<PerformanceStats>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.getSummaryFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<PerformanceStats> regionBaseModel) {
                if (null != view) {
                    // isDay is echoed back so the view can tell a day result from a month result,
                    // since both periods share one callback.
                    view.getSummarySucc(regionBaseModel.getResult(), isDay);
                }
            }
        });
    }

    /**
     * Builds the query range: start is 00:00:00 of today when isDay is true, otherwise of the 1st
     * of the current month; end is always 23:59:59 of today. For example, on the 15th with isDay
     * false, values[0] is the 1st at 00:00:00 and values[1] is the 15th at 23:59:59; on the 1st,
     * both settings give the same range.
     */
    public String[] getDate(boolean isDay) {
        String[] values = new String[2];
        Date date = new Date();
        String today = DateTimeUtils.getTextTime(date, "yyyy-MM-dd");

        String monthFirstDay;
        Calendar calendar = Calendar.getInstance();
        // Only the day of month is changed; the time of day stays, but the date-only format below
        // drops it.
        calendar.set(Calendar.DATE, 1);
        monthFirstDay = DateTimeUtils.getTextTime(calendar.getTime(), "yyyy-MM-dd");

        String start = (isDay ? today : monthFirstDay) + " 00:00:00";
        // The end bound is today, not the month's last day, so a month query covers only the days
        // up to now.
        String end = today + " 23:59:59";
        values[0] = start;
        values[1] = end;
        return values;

    }


    /**
     * 查询技师所属门店
     */
    public void getStoreList() {
        // Stores are looked up by the stored craftsmanId, not by a store id.
        api.getStoreList(PreferenceUtils.getString("craftsmanId"), new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.getCommonStoreListFail(msg);
                }
            }
            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> regionBaseModel) {
                if (null != view) {
                    view.getCommonStoreListSucc(regionBaseModel.getResult());
                }
            }
        });
    }


    /**
     * 获取门店信息
     */
    public void getStoreById(String storeId) {
        // The store comes back as an untyped JSONObject and is passed to the view without parsing.
        api.getStoreById(storeId, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.getStoreByIdFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> model) {
                if (null != view) {
                    view.getStoreByIdSucc(model.getResult());
                }
            }
        });
    }

    /**
     * 首页广告信息
     */
    public void getAdsInfo() {
        api.getWorkAds(new HttpResultObserver<BaseModel<List<AddInfoBean>>> () {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.workInfoFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<AddInfoBean>> dataBaseModel) {
                if (null != view) {
                    view.workInfowSucc(dataBaseModel);
                }
            }
        });
    }


    /**
     * 首页功能菜单，店长（roleType 为 -1）与员工分别查询
     */
    public void getWorkMenu(int roleType) {
        // roleType -1 is sent as 1 and every other value as 0; the response is a raw JSONObject
        // rather than a BaseModel.
        api.getWorkMenu(roleType == -1? 1: 0,new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.workMenuFail(msg);
                }
            }

            @Override
            protected void onSuccess(JSONObject baseModel) {
                if (null != view) {
                    view.workMenuSucc(baseModel);
                }
            }
        });
    }

    /**
     * 首页功能菜单（自定义）
     */
    public void getWorkbenchDIYMenus() {
        // Takes no parameters; the custom menu response is also a raw JSONObject handed over as
        // is.
        api.getWorkbenchDIYMenus(new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.workbenchDIYMenusFail(msg);
                }
            }

            @Override
            protected void onSuccess(JSONObject baseModel) {
                if (null != view) {
                    view.workbenchDIYMenusSucc(baseModel);
                }
            }
        });
    }

    /**
     * 业绩及提成查询
     */
    public void queryAchievementAndPercent(final boolean isDay) {
        String[] dateStrings = getDate(isDay);
        Map<String, Object> params = new HashMap<>();
        // tabIndex and moneyType are always sent as 0 from here.
        params.put("tabIndex", 0);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("beginDate", dateStrings[0]);
        params.put("endDate", dateStrings[1]);
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        params.put("moneyType", 0);
        api.queryAchievementAndPercent(params, new HttpResultObserver<BaseModel<PerformanceData>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.queryAchievementAndPercentFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<PerformanceData> regionBaseModel) {
                if (null != view) {
                    view.queryAchievementAndPercentSucc(regionBaseModel.getResult(), isDay);
                }
            }
        });
    }


    /**
     * 获取实时订单状态
     */
    public void getRealTimeOrderStatistics() {
        Map<String, Object> parms = new HashMap<>();
        // Only storeId is sent, so this always asks for whole-store statistics, unlike the
        // RealTimeOrderPresenter variant that can add craftsmanId.
        parms.put("storeId", PreferenceUtils.getString("storeId"));
        api.getRealTimeOrderStatistics(parms, new HttpResultObserver<BaseModel<CraftsmanStatisticsResult>>() {
            @Override
            protected void onFailure(String msg) {
                if (null != view) {
                    view.getRealTimeOrderStatisticsFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<CraftsmanStatisticsResult> regionBaseModel) {
                if (null != view) {
                    view.getRealTimeOrderStatisticsSucc(regionBaseModel.getResult());
                }
            }
        });
    }

    /**
     * 员工近7天排班
     */
    public void getEmployeeSchedule() {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        // The window length is fixed at 7 days for this request.
        params.put("days", 7);
        api.getEmployeeScheduleForWorkbench(params, new HttpResultObserver<BaseModel<List<ScheduleModel.ScheduleItem>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ScheduleModel.ScheduleItem>> listBaseModel) {
                if (null != view) {
                    view.getEmployeeScheduleSuccess(listBaseModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }
    /**
     * 获取消息列表
     */
    public void getXiaoMeiMessage(){
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        // The mapping is the reverse of getWorkMenu: roleType -1 gives jobLevel 0, and any other
        // role gives 1.
        params.put("jobLevel", PreferenceUtils.getInt("roleType") == -1? 0: 1);
        // Only roles other than -1 add empId, so a -1 request is scoped by store alone; roleType
        // is read from preferences twice.
        if (PreferenceUtils.getInt("roleType") != -1) {
            params.put("empId", PreferenceUtils.getString("craftsmanId"));
        }
        api.getHelperIndexMessage(params, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onSuccess(BaseModel<JSONObject> jsonObjectBaseModel) {
                if (view != null ){
                    // The view receives only the unwrapped JSONObject result.
                    view.getXiaoMeiMessage(jsonObjectBaseModel.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }
}
