/*
 * Loads data for the performance screen through MerchantApi and hands the results to the attached
 * MinePerformanceView. Every callback reads the view field inherited from PresenterHolder when it
 * fires and drops the result if that field is null. The list and statistics queries build the same
 * filter map and choose an endpoint by mode: 1 calls the achievement endpoints, and any other
 * value calls the employee percent-details endpoints. Both endpoint pairs report through the same
 * view callbacks. The store list is converted into PickerItem entries before delivery.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.view.MinePerformanceView;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe 《我的业绩》 Presenter
 */
public class MinePerformancePresenter extends PresenterHolder<MinePerformanceView> {

    /**
     * A single API client per presenter, built from ApiUrls.apiHost, serves every request in this
     * class.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 获取常用门店列表
     */
    public void getStoreList(String craftsmanId) {
        api.getStoreList(craftsmanId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                // The view is read when the callback fires, not when the request starts, so a view
                // that is gone by then receives nothing.
                MinePerformanceView view = MinePerformancePresenter.this.view;
                if (view != null) {
                    view.getCommonStoreListFail(errorMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> model) {
                // A null or empty result still reaches the view, as an empty list through the
                // success callback.
                List<PickerItem> list = new ArrayList<>();
                List<StoreInfo> result = model.getResult();
                if (result != null && !result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        PickerItem item = new PickerItem();
                        // Each store maps its name to the picker label and its id to the picker
                        // value, keeping the server's order.
                        item.setName(result.get(i).getStoreName());
                        item.setVal(result.get(i).getStoreId());
                        list.add(item);
                    }
                }
                MinePerformanceView view = MinePerformancePresenter.this.view;
                if (view != null) {
                    view.getCommonStoreListSucc(list);
                }
            }
        });
    }

    // 查询业绩列表（mode 为 1）或明细列表
    public void queryAchievementList(String dateMonth, String storeId, String craftsmanId,
                                     int pageNum, int pageSize, int mode) {
        // dateMonth and storeId are always put into the map, even when they are null or empty.
        Map<String, Object> map = new HashMap<>();
        map.put("dateMonth", dateMonth);
        map.put("storeId", storeId);
        // craftsmanId is sent only when it is non-empty, so the filter is left out entirely
        // otherwise.
        if (!TextUtils.isEmpty(craftsmanId)) {
            map.put("craftsmanId", craftsmanId);
        }
        // Paging parameters are sent only with list queries; the statistics query builds the same
        // map without them.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        // Only mode 1 reaches the achievement endpoint; 2 and every other value fall through to
        // the percent-details endpoint.
        if (mode == 1) {
            api.queryAchievementList(map, new HttpResultObserver<BaseModel<List<ServiceOrderStats.Detail>>>() {
                @Override
                protected void onFailure(String errorMsg) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        view.queryAchievementListFail(errorMsg);
                    }
                }

                @Override
                protected void onSuccess(BaseModel<List<ServiceOrderStats.Detail>> model) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        // The result is passed on without a null check, so the view may receive
                        // null.
                        view.queryAchievementListSucc(model.getResult());
                    }
                }
            });
        } else {
            // Both list endpoints report through the same success and failure callbacks, so the
            // view cannot tell from the callback which one answered.
            api.queryEmpPercentDetailsList(map, new HttpResultObserver<BaseModel<List<ServiceOrderStats.Detail>>>() {
                @Override
                protected void onFailure(String errorMsg) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        view.queryAchievementListFail(errorMsg);
                    }
                }

                @Override
                protected void onSuccess(BaseModel<List<ServiceOrderStats.Detail>> model) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        view.queryAchievementListSucc(model.getResult());
                    }
                }
            });
        }
    }

    // 查询业绩统计（mode 为 1）或明细统计
    public void queryAchievementNum(String dateMonth, String storeId, String craftsmanId, int mode) {
        // The filters match the list query's, minus pageNum and pageSize.
        Map<String, Object> map = new HashMap<>();
        map.put("dateMonth", dateMonth);
        map.put("storeId", storeId);
        if (!TextUtils.isEmpty(craftsmanId)) {
            map.put("craftsmanId", craftsmanId);
        }

        // The same mode split as the list query: 1 selects achievement statistics and any other
        // value selects percent-details statistics.
        if (mode == 1) {
            api.queryAchievementNum(map, new HttpResultObserver<BaseModel<ServiceOrderStats>>() {
                @Override
                protected void onFailure(String errorMsg) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        view.queryAchievementNumFail(errorMsg);
                    }
                }

                @Override
                protected void onSuccess(BaseModel<ServiceOrderStats> model) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        // The statistics result is passed on unchecked and may be null.
                        view.queryAchievementNumSucc(model.getResult());
                    }
                }
            });
        } else {
            api.queryEmpPercentDetailsNum(map, new HttpResultObserver<BaseModel<ServiceOrderStats>>() {
                @Override
                protected void onFailure(String errorMsg) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        view.queryAchievementNumFail(errorMsg);
                    }
                }

                @Override
                protected void onSuccess(BaseModel<ServiceOrderStats> model) {
                    MinePerformanceView view = MinePerformancePresenter.this.view;
                    if (view != null) {
                        // Percent-details statistics arrive through the same callback as
                        // achievement statistics.
                        view.queryAchievementNumSucc(model.getResult());
                    }
                }
            });
        }
    }
}
