/*
 * Drives an activity list screen: it loads paged activity lists for the current store, fetches one
 * activity's detail, and changes an activity's status or end time. Each server result is handed to
 * the attached ActivityListView. Every request goes through MerchantApi with an HttpResultObserver
 * that forwards success or failure only while a view is attached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.presenter;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.ActivityListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingActivityPresenter extends PresenterHolder<ActivityListView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * Sends the id and the new status. The callback captures the requested status and passes it
     * back with the server's Boolean result, so the view learns which status the result belongs
     * to.
     */
    public void activityUpdateStatus(String id, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        api.activityUpdateStatus(map, new HttpResultObserver<BaseModel<Boolean>>() {

            @Override
            protected void onFailure(String errMsg) {
                if (view != null) {
                    view.updateStatusFail(errMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Boolean> model) {
                if (view != null) {
                    view.updateStatusSucc(model.getResult(), status);
                }
            }
        });
    }
    /**
     * The status argument is never sent to the server; it only travels to getActivityDetailSuccess
     * alongside the detail. A failed detail load is reported through getActivityListFail, the same
     * hook the list request uses.
     */
    public void getActivityDetail(String id, int status) {
        api.getActivityDetail(id, new HttpResultObserver<BaseModel<ActivityDetail>>() {

            @Override
            protected void onFailure(String errMsg) {
                if (view != null) {
                    view.getActivityListFail(errMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<ActivityDetail> model) {
                if (view != null) {
                    view.getActivityDetailSuccess(model.getResult(), status);
                }
            }
        });
    }
    /**
     * Pages hold a fixed 8 activities, and the store comes from the storeId saved in preferences.
     * The caller's pageNum therefore indexes 8-item pages for that store, filtered by activity
     * type and status.
     */
    public void getActivityList(int pageNum,int actType,int activityStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 8);
        map.put("storeId", PreferenceUtils.getString("storeId"));
        map.put("actType", actType);
        map.put("activityStatus",activityStatus);
        api.getActivityList(map, new HttpResultObserver<BaseModel<List<ActivityDetail>>>() {

            @Override
            protected void onFailure(String errMsg) {
                if (view != null) {
                    view.getActivityListFail(errMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<ActivityDetail>> model) {
                if (view != null) {
                    view.getActivityListSucc(model.getResult());
                }
            }
        });
    }
    /**
     * Posts the id with status fixed at 1 to the end-time endpoint. Success is reported as status
     * 1 through the same update callbacks that activityUpdateStatus uses.
     */
    public void updateEndTime(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", 1);
        api.updateEndTime(map, new HttpResultObserver<BaseModel<Boolean>>() {

            @Override
            protected void onFailure(String errMsg) {
                if (view != null) {
                    view.updateStatusFail(errMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Boolean> model) {
                if (view != null) {
                    view.updateStatusSucc(model.getResult(),1);
                }
            }
        });
    }

}
