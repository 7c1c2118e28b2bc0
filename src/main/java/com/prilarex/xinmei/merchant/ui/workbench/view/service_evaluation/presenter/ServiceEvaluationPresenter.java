/*
 * Sends the three network queries behind the service evaluation screen: a paged comment list, the
 * store list and the comment count summary. Each query reports to the attached
 * ServiceEvaluationView through a matching Succ or Fail method. Each request builds its own
 * parameters and shares only the MerchantApi instance. Every callback checks the view for null
 * first, so a reply that arrives while no view is held is dropped.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.view.ServiceEvaluationView;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceEvaluationPresenter extends PresenterHolder<ServiceEvaluationView> {

    private final MerchantApi model = new MerchantApi(ApiUrls.apiHost);

    /**
     * 查询评论列表
     *
     */
    public void getManageCommentList(String craftsmanId, String date,String storeId,int pageNum,int pageSize) {

        // The craftsman filter is sent here under employeeId and the period under date.
        // queryCommentNum sends the same inputs as craftsmanId and month.
        Map<String,Object> map=new HashMap<>();
        if (!TextUtils.isEmpty(craftsmanId)) {
            map.put("employeeId", craftsmanId);
        }
        map.put("date",date);
        map.put("storeId",storeId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        // result is fixed at 1 for every call. date, storeId and the page values are put into the
        // map even when they are null or empty; only the craftsman key is optional.
        map.put("result", 1);

        // For an admin login that has a saved craftsmanId, that stored id is added as accountId,
        // whatever craftsmanId filter was passed in.
        boolean isAdiminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        String loginCraftsmanId = PreferenceUtils.getString("craftsmanId");
        if (isAdiminLogin && !TextUtils.isEmpty(loginCraftsmanId)) {
            map.put("accountId", loginCraftsmanId);
        }

        model.getManageCommentList(map, new HttpResultObserver<BaseModel<List<Evaluation>>>() {

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.getManageCommentListFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<Evaluation>> response) {
                if (view != null) {
                    // The result list is forwarded without a null check.
                    view.getManageCommentListSucc(response.getResult());
                }
            }
        });
    }


    /**
     * 查询所有门店
     */
    public void getStoreList(String accountId) {
        model.getStoreList(accountId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.getCommonStoreListFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> response) {
                // Each StoreInfo becomes a PickerItem with the store name as name and the store id
                // as val, in server order. A null or empty result gives an empty list, so the view
                // always receives a non-null list.
                List<PickerItem> pickList = new ArrayList<>();
                List<StoreInfo> storeList = response.getResult();
                if (storeList != null && !storeList.isEmpty()) {
                    for (int i = 0; i < storeList.size(); i++) {
                        PickerItem picker = new PickerItem();
                        picker.setName(storeList.get(i).getStoreName());
                        picker.setVal(storeList.get(i).getStoreId());
                        pickList.add(picker);
                    }
                }
                if (view != null) {
                    view.getCommonStoreListSucc(pickList);
                }
            }
        });
    }

    /**
     * 查询评论总数
     *
     */
    public void queryCommentNum(String craftsmanId, String date,String storeId) {
        // Only the optional craftsmanId, the month and the store are sent. The reply is a single
        // CommentDataBean, reported through the queryBadRestRate callbacks.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(craftsmanId)) {
            map.put("craftsmanId", craftsmanId);
        }
        map.put("month", date);
        map.put("storeId", storeId);

        model.queryCommentNum(map, new HttpResultObserver<BaseModel<CommentDataBean>>() {
            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.queryBadRestRateFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<CommentDataBean> response) {
                if (view != null) {
                    view.queryBadRestRateSucc(response.getResult());
                }
            }
        });
    }


}
