/*
 * Drives the store settings screen. It loads a store's settings, the available banner templates,
 * the account's stores and the orders still in service. It also saves settings and banners,
 * uploads photos, runs the cashier condition check and supplies the fixed list of suspend reasons.
 * Each network method passes a map or ids to one shared MerchantApi and reports through
 * StoreSettingView, dropping the result when view is null. Several load failures are routed to
 * saveStoreSettingFail, the same method save failures use, while getReasonDatas is local and
 * returns at once.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.CraftsmanQueue;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreSetting;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreTemplate;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.SuspendReason;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.StoreSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSettingPresenter extends PresenterHolder<StoreSettingView> {
    /**
     * Built with the host set at construction; all eight network methods share it.
     */
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    /**
     * 保存门店设置
     */
    public void getSaveStore(int bizState, int serverSort, int bookTimeSegment, int bookTimesInAnHour, int isShowMember,
                             int limitGetNumber, String repairAchRatio, String storeId, String weekendStartBiz,
                             String weekendEndBiz, String workDayStartBiz, String workDayEndBiz, int isClear,
                             int isShowGoods, int isScore, String scoreRatio, String lat, String lng, String storeAddress,
                             int suspendType, String suspendContent, String storeMemo, int isFixCashier, List<JSONObject> storePictures,
                             int isShowDye) {
        // Values are put as given, with no checks, so null String arguments stay in the map as
        // null values.
        Map<String, Object> data = new HashMap<>();
        // Suspend fields are sent only when bizState is 2, and suspendContent only when it is also
        // non-empty. With bizState 2, suspendType 0 and suspendContent "", the map gets
        // suspendType 0 but no suspendContent.
        if (bizState == 2) {
            data.put("suspendType", suspendType);
            if (!TextUtils.isEmpty(suspendContent)) {
                data.put("suspendContent", suspendContent);
            }
        }
        data.put("bizState", bizState);
        data.put("serverSort", serverSort);
        data.put("bookTimeSegment", bookTimeSegment);
        data.put("bookTimesInAnHour", bookTimesInAnHour);
        data.put("limitGetNumber", limitGetNumber);
        data.put("isShowMember", isShowMember);
        data.put("isShowGoods", isShowGoods);
        // repairAchRatio, like scoreRatio below, is taken as a string and sent unparsed.
        data.put("repairAchRatio", repairAchRatio);
        data.put("storeId", storeId);
        // The weekend start and end times are sent together as weekendBizTime, a map
        // with start and end keys.
        Map<String, String> weekendBiz = new HashMap<>();
        weekendBiz.put("start", weekendStartBiz);
        weekendBiz.put("end", weekendEndBiz);
        data.put("weekendBizTime", weekendBiz);
        // Working-day hours use the same start/end map shape as weekend hours.
        Map<String, String> workDayBiz = new HashMap<>();
        workDayBiz.put("start", workDayStartBiz);
        workDayBiz.put("end", workDayEndBiz);
        data.put("workDayBizTime", workDayBiz);
        // Score settings go nested under storeScore, which repeats storeId inside it as well as at
        // the top level.
        Map<String, Object> storeScore = new HashMap<>();
        storeScore.put("isClear", isClear);
        storeScore.put("isScore", isScore);
        storeScore.put("scoreRatio", scoreRatio);
        storeScore.put("storeId", storeId);
        data.put("storeScore", storeScore);
        // lat and lng are strings passed through without parsing or range checks.
        data.put("lat", lat);
        data.put("lng", lng);
        data.put("storeAddress", storeAddress);
        data.put("isShowDye", isShowDye);
        data.put("storeMemo", storeMemo);
        data.put("isFixCashier", isFixCashier);
        // The caller's JSONObject list is put directly; no copy is made here.
        data.put("storePictures", storePictures);

        repository.getSaveStore(data, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                // This is the only callback in the class that checks isSuccess; a delivered result
                // with isSuccess false is shown as a failure using its retMsg.
                if (result.isSuccess()) {
                    if (view != null) {
                        view.saveStoreSettingSucc();
                    }
                } else {
                    if (view != null) {
                        view.saveStoreSettingFail(result.getRetMsg());
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Transport failures and results with isSuccess false both end in
                // saveStoreSettingFail, so the view handles them the same way.
                if (view != null) {
                    view.saveStoreSettingFail(msg);
                }
            }
        });
    }


    /**
     * 保存门店横幅
     */
    public void saveStoreBanner(String bannerPic, String managerId, String managerMobile,
                                String managerName, String storeId, String storeName,
                                String templateId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bannerPic", bannerPic);
        params.put("managerId", managerId);
        params.put("managerMobile", managerMobile);
        params.put("managerName", managerName);
        params.put("storeId", storeId);
        params.put("storeName", storeName);
        params.put("templateId", templateId);
        // Identical request to StoreBannerPresenter.saveStoreBanner, reported through this
        // screen's banner methods instead.
        repository.saveStoreBanner(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (view != null) {
                    view.saveStoreBannerSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.saveStoreBannerFail(msg);
                }
            }
        });
    }

    public void uploadPhotoFile(FileUploadRequest request) {
        // Same host test as PhotoUploadPresenter, giving cateType 0 for releaseApiHost and 2
        // otherwise; results go to uploadPhotoFileSucc or uploadPhotoFileFail.
        int cateType;
        if (ApiUrls.apiHost.equals(ApiUrls.releaseApiHost)) {
            cateType = 0;
        } else {
            cateType = 2;
        }
        repository.uploadPhotoFile(request.getPart(), cateType, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (view != null) {
                    view.uploadPhotoFileSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.uploadPhotoFileFail(msg);
                }
            }
        });
    }

    /**
     * 获取模板信息
     */
    public void getAvailableStoreBanners(String storeId) {
        repository.getAvailableStoreBanners(storeId, new HttpResultObserver<BaseModel<List<StoreTemplate>>>() {
            @Override
            protected void onSuccess(BaseModel<List<StoreTemplate>> result) {
                if (view != null) {
                    // The list of StoreTemplate is passed on as returned, null included.
                    view.getAvailableStoreBannersSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Failure is reported through saveStoreSettingFail, so the view cannot tell a
                // template load error from a save error by the method alone.
                if (view != null) {
                    view.saveStoreSettingFail(msg);
                }
            }
        });
    }

    /**
     * 收银条件检查
     */
    public void getCashierConditionCheck(int type) {
        // storeId comes from saved preferences, not from an argument; type is sent as isOpen.
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("isOpen", type);
        repository.getCashierConditionCheck(params, new HttpResultObserver<BaseModel<List<String>>>() {
            @Override
            protected void onSuccess(BaseModel<List<String>> result) {
                if (view != null) {
                    // type is handed back with the list of strings so the view knows which isOpen
                    // value the answer belongs to.
                    view.getCashierConditionCheck(type, result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.saveStoreSettingFail(msg);
                }
            }
        });
    }

    /**
     * 获取服务中订单
     */
    public void getInServiceOrders(String storeId, int suspendType, String suspendContent) {
        // Only the store id is sent. suspendType and suspendContent are returned to the view unchanged
        // so it can tie the response to the request that made it.
        repository.getInServiceOrders(storeId, new HttpResultObserver<BaseModel<List<CraftsmanQueue>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CraftsmanQueue>> result) {
                if (view != null) {
                    view.inServiceOrdersSucc(result.getResult(), suspendType, suspendContent);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    // inServiceOrdersFail carries only the message, so on failure the suspend
                    // values are not returned to the view.
                    view.inServiceOrdersFail(msg);
                }
            }
        });
    }

    public void getStoreList(String accountId) {
        repository.getStoreList(accountId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> result) {
                // Only name and id are copied here; address and version type, which
                // CommonStoreListPresenter sets, stay unset. A null or empty result still yields
                // an empty list for the view.
                List<PickerItem> pickerItems = new ArrayList<>();
                List<StoreInfo> storeInfoList = result.getResult();
                if (storeInfoList != null && !storeInfoList.isEmpty()) {
                    for (int i = 0; i < storeInfoList.size(); i++) {
                        PickerItem item = new PickerItem();
                        item.setName(storeInfoList.get(i).getStoreName());
                        item.setVal(storeInfoList.get(i).getStoreId());
                        pickerItems.add(item);
                    }
                }
                if (view != null) {
                    view.getCommonStoreListSucc(pickerItems);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getCommonStoreListFail(msg);
                }
            }
        });
    }

    /**
     * 获取门店信息
     */
    public void getStoreInfo(String storeId) {
        repository.getStoreInfo(storeId, new HttpResultObserver<BaseModel<StoreSetting>>() {
            @Override
            protected void onSuccess(BaseModel<StoreSetting> result) {
                if (view != null) {
                    // The StoreSetting result goes to getStoreInfoSucc as returned, with no null
                    // check on it.
                    view.getStoreInfoSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    // A failed settings load also goes to saveStoreSettingFail.
                    view.saveStoreSettingFail(msg);
                }
            }
        });
    }

    private SuspendReason buildSuspendReason(int suspendType, String reason) {
        SuspendReason suspendReason = new SuspendReason();
        // Every reason starts unselected.
        suspendReason.setSelected(false);
        suspendReason.setSuspendType(suspendType);
        suspendReason.setReason(reason);
        return suspendReason;
    }

    /**
     * A new list of four reasons is built on each call, so selection state set on an earlier list
     * is not carried over. The order is types 1, 2 and 3, with type 0 placed last.
     */
    public List<SuspendReason> getReasonDatas() {
        List<SuspendReason> reasons = new ArrayList<>();
        reasons.add(buildSuspendReason(1, "门店装修"));
        reasons.add(buildSuspendReason(2, "东家有喜"));
        reasons.add(buildSuspendReason(3, "永久关店"));
        reasons.add(buildSuspendReason(0, "其他"));
        return reasons;
    }

}
