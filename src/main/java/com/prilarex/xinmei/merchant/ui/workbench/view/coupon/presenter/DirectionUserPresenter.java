/*
 * Loads the label groups used to pick target users, and asks the server which of a store's users
 * match a set of filters, reporting both to a CouponUserView. The filter query sends only the
 * criteria the caller filled in, so the same method serves any mix of filters. The two requests do
 * not depend on each other.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponUserView;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.LabelGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectionUserPresenter extends PresenterHolder<CouponUserView> {
    private final MerchantApi api;

    public DirectionUserPresenter() {
        api = new MerchantApi(ApiUrls.API_HOST);
    }

    /**
     * Takes no parameters and sends no appId; the LabelGroup list is passed on unchanged.
     */
    public void getDirectionUserConfig() {
        api.getDirectionUserConfig(new HttpResultObserver<BaseModel<List<LabelGroup>>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getRelevanceUserFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<LabelGroup>> listBaseModel) {
                if (view != null) {
                    view.getRelevanceUserSucc(listBaseModel.getResult());
                }
            }
        });
    }

    /**
     * All range and flag filters are strings, and their values are sent unchanged, so numeric
     * format and min/max order are not checked here.
     */
    public void queryStoreDirectionUser(List<String> itemIds, String maxDay,
                                        String minDay, String maxCount,
                                        String minCount, String maxAvgPrice,
                                        String minAvgPrice, String isMember,
                                        String isPrivilege, String isCard,
                                        String sex, String storeId,
                                        String ageRange, String hairLength,
                                        String hasDyeHairHistory, String hasPermHistory) {
        Map<String, Object> params = new HashMap<>();
        // Each optional criterion is added only when it has content. A null or empty itemIds list,
        // or a null or empty string, leaves its key out rather than sending an empty value.
        if (TextFormatUtils.listIsNotEmpty(itemIds)) {
            params.put("itemIds", itemIds);
        }
        // TextUtils.isEmpty is true for both null and "". For example, maxDay "" and minDay "30"
        // send only minDay.
        if (!TextUtils.isEmpty(maxDay)) {
            params.put("maxDay", maxDay);
        }
        if (!TextUtils.isEmpty(minDay)) {
            params.put("minDay", minDay);
        }
        if (!TextUtils.isEmpty(maxCount)) {
            params.put("maxCount", maxCount);
        }
        if (!TextUtils.isEmpty(minCount)) {
            params.put("minCount", minCount);
        }
        if (!TextUtils.isEmpty(maxAvgPrice)) {
            params.put("maxAvgPrice", maxAvgPrice);
        }
        if (!TextUtils.isEmpty(minAvgPrice)) {
            params.put("minAvgPrice", minAvgPrice);
        }
        if (!TextUtils.isEmpty(isMember)) {
            params.put("isMember", isMember);
        }
        if (!TextUtils.isEmpty(isPrivilege)) {
            params.put("isPrivilege", isPrivilege);
        }
        if (!TextUtils.isEmpty(isCard)) {
            params.put("isCard", isCard);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        // Unlike the other presenters, storeId is optional here; an empty storeId sends the query
        // with no store key.
        if (!TextUtils.isEmpty(storeId)) {
            params.put("storeId", storeId);
        }
        if (!TextUtils.isEmpty(ageRange)) {
            params.put("ageRange", ageRange);
        }
        if (!TextUtils.isEmpty(hairLength)) {
            params.put("hairLength", hairLength);
        }
        if (!TextUtils.isEmpty(hasDyeHairHistory)) {
            params.put("hasDyeHairHistory", hasDyeHairHistory);
        }
        if (!TextUtils.isEmpty(hasPermHistory)) {
            params.put("hasPermHistory", hasPermHistory);
        }

        // The matching users come back as a list of strings and are passed on as is.
        api.queryStoreDirectionUser(params, new HttpResultObserver<BaseModel<List<String>>>() {
            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.getStoreDirectionUserFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<String>> listBaseModel) {
                if (view != null) {
                    view.getStoreDirectionUserSucc(listBaseModel.getResult());
                }
            }
        });
    }
}
