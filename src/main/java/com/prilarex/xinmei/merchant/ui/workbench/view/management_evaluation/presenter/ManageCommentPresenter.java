/*
 * Loads comment data for the management evaluation screen: a comment count, a paged comment list
 * and a store list for a picker. Each comes from one MerchantApi call whose callback forwards the
 * result or error message to the attached ManageCommentView. The count and list requests build the
 * same filter map from their arguments and the stored login values, so both queries cover the same
 * scope. The requests share only the api client and the view, so they can run in any order.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.presenter;

import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view.ManageCommentView;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageCommentPresenter extends PresenterHolder<ManageCommentView> {

    /**
     * One client per presenter, built on the configured API host when the presenter is created.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * An empty employeeId sends no employeeId filter, and "date" and "storeId" are always sent.
     */
    public void getManageCommentCount(String employeeId, String date, String storeId) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(employeeId))
            params.put("employeeId", employeeId);
        params.put("date", date);
        params.put("storeId", storeId);
        // 管理员登录时按匠人id查询
        boolean isAdiminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        // Both conditions must hold. With the flag off, or with no stored id, accountId is left
        // out and the server gets only the employee, date and store filters.
        if (isAdiminLogin && !TextUtils.isEmpty(craftsmanId)) {
            params.put("accountId", craftsmanId);
        }
        api.getManageCommentCount(params, new HttpResultObserver<BaseModel<CommentDataBean>>() {

            @Override
            protected void onSuccess(BaseModel<CommentDataBean> result) {
                // Reading the view field once keeps the null check and the call on the same
                // reference. A null view drops the result silently.
                ManageCommentView view = ManageCommentPresenter.this.view;
                if (view == null) return;
                view.getManageCommentCountSucc(result.getResult());
            }

            @Override
            protected void onFailure(String errorMessage) {
                ManageCommentView view = ManageCommentPresenter.this.view;
                if (view == null) return;
                view.getManageCommentCountFail(errorMessage);
            }
        });
    }

    /**
     * Uses the same filters as getManageCommentCount plus paging. An empty employeeId omits
     * employeeId, and date and storeId are put even when null. pageNum and pageSize are passed
     * through unchecked, so callers own the page numbering.
     */
    public void getManageCommentList(String employeeId, String date, String storeId, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(employeeId))
            params.put("employeeId", employeeId);
        params.put("date", date);
        params.put("storeId", storeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // 管理员登录时按匠人id查询
        boolean isAdiminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        if (isAdiminLogin && !TextUtils.isEmpty(craftsmanId)) {
            params.put("accountId", craftsmanId);
        }
        // Failures arrive only through getManageCommentListFail. The success payload is passed on
        // as is and may be null or empty.
        api.getManageCommentList(params, new HttpResultObserver<BaseModel<List<Evaluation>>>() {

            @Override
            protected void onSuccess(BaseModel<List<Evaluation>> result) {
                ManageCommentView view = ManageCommentPresenter.this.view;
                if (view == null) return;
                view.getManageCommentListSucc(result.getResult());
            }

            @Override
            protected void onFailure(String errorMessage) {
                ManageCommentView view = ManageCommentPresenter.this.view;
                if (view == null) return;
                view.getManageCommentListFail(errorMessage);
            }
        });
    }

    /**
     * Turns an account's stores into picker entries. Each StoreInfo becomes one PickerItem, with
     * the store name as its label and the store id as its value, in server order.
     */
    public void getStoreList(String accountId) {
        api.getStoreList(accountId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {

            @Override
            protected void onSuccess(BaseModel<List<StoreInfo>> result) {
                List<PickerItem> items = new ArrayList<>();
                List<StoreInfo> list = result.getResult();
                // A null or empty result still yields a new empty list, so getCommonStoreListSucc
                // never receives null.
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        PickerItem item = new PickerItem();
                        item.setName(list.get(i).getStoreName());
                        item.setVal(list.get(i).getStoreId());
                        items.add(item);
                    }
                }
                // The mapping runs before the view check, so it is done even when no view is
                // attached.
                ManageCommentView view = ManageCommentPresenter.this.view;
                if (view == null) return;
                view.getCommonStoreListSucc(items);
            }

            @Override
            protected void onFailure(String errorMessage) {
                ManageCommentView view = ManageCommentPresenter.this.view;
                if (view == null) return;
                view.getCommonStoreListFail(errorMessage);
            }
        });
    }
}
