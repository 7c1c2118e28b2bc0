/*
 * Callbacks the workbench home screen receives from its presenter, one pair per request: work
 * info, daily order summary, performance summary and achievement, employee schedule, menu lists,
 * store list, store details, messages and live-order statistics. Some results come as typed models
 * and some as raw JSON objects left for the screen to parse.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.ui.workbench.model.AddInfoBean;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.DailyIncome;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;
import com.prilarex.xinmei.merchant.ui.workbench.model.PerformanceData;

import java.util.List;

/**
 * 首页数据刷新展示View
 */
public interface WorkbenchView {

    void workInfoFail(String msg);

    /**
     * Success delivers the whole response wrapper, so the implementer reads the list out of it.
     */
    void workInfowSucc(BaseModel<List<AddInfoBean>> result);

    /**
     * Daily income also arrives inside its response wrapper, unlike the performance callbacks
     * below, which receive the bare model.
     */
    void orderSummarySucc(BaseModel<DailyIncome> result);

    void orderSummaryFail(String msg);

    /**
     * isTodayData arrives as a separate flag next to the model rather than being read from it; the
     * same applies to queryAchievementAndPercentSucc.
     */
    void getSummarySucc(PerformanceStats model, boolean isTodayData);

    void getSummaryFail(String msg);

    void queryAchievementAndPercentSucc(PerformanceData model, boolean isTodayData);

    void queryAchievementAndPercentFail(String msg);

    void getEmployeeScheduleSuccess(List<ScheduleModel.ScheduleItem> result);

    // 首页功能清单数据刷新
    void workMenuSucc(JSONObject responseData);

    void workMenuFail(String msg);

    void getCommonStoreListSucc(List<StoreInfo> list);

    void getCommonStoreListFail(String msg);

    /**
     * The custom menu configuration is also passed as raw JSON.
     */
    void workbenchDIYMenusSucc(JSONObject responseData);

    void workbenchDIYMenusFail(String msg);

    void getStoreByIdSucc(JSONObject responseData);

    void getStoreByIdFail(String msg);

    void getXiaoMeiMessage(JSONObject responseData);

    /**
     * The same statistics model is used by the live-order screen's view, so one presenter result
     * type can serve both screens.
     */
    void getRealTimeOrderStatisticsSucc(CraftsmanStatisticsResult data);

    void getRealTimeOrderStatisticsFail(String msg);

}
