/*
 * Presenter for the privilege card list. It changes a card's state, fetches the store's cards
 * filtered by status, and loads one card's details, each through MerchantApi. Results go to the
 * attached CardSetListView, and every callback returns early if the view is null. Store and
 * operator identity are read from preferences each time a request is built.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set.presenter;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.view.CardSetListView;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivilegeCardPresenter extends PresenterHolder<CardSetListView> {
    private final MerchantApi api;

    public PrivilegeCardPresenter() {
        api = new MerchantApi(ApiUrls.apiHost);
    }

    //编辑套卡状态：-1删除1上架0下架
    public void editPrivilegeCardStatus(String cardId, int cardStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("privilegeCardId", cardId);
        map.put("state", cardStatus);
        // The operator's id and real name are sent with each state change.
        map.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        map.put("modifyName", PreferenceUtils.getString("realname"));
        api.updatePrivilegeCardStatus(map, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> data) {
                if (null == view) return;
                // Only 1 and -1 have their own messages; 0 and any other value get 下架成功.
                view.editStatusSuccess(cardStatus == 1 ? "上架成功" : cardStatus == -1 ? "删除成功" : "下架成功");
            }

            @Override
            protected void onFailure(String msg) {
                if (null == view) return;
                view.fail(msg);
            }
        });
    }

    public void getCardList(int[] status) {
        Map<String, Object> map = new HashMap<>();
        // The int array goes into the map as it is, under status, next to the storeId from
        // preferences.
        map.put("status", status);
        map.put("storeId", PreferenceUtils.getString("storeId"));
        api.queryPrivilegeCardList(map, new HttpResultObserver<BaseModel<List<PrivilegeCardInfo>>>() {
            @Override
            protected void onSuccess(BaseModel<List<PrivilegeCardInfo>> data) {
                if (null == view) return;
                // The result list goes straight to getCardList.
                view.getCardList(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if (null == view) return;
                view.fail(msg);
            }
        });
    }

    public void getPrivilegeCardInfo(String cardId) {
        // cardId is sent as given, and the loaded card goes to getCardInfo.
        api.getPrivilegeCardInfo(cardId, new HttpResultObserver<BaseModel<PrivilegeCardInfo>>() {
            @Override
            protected void onSuccess(BaseModel<PrivilegeCardInfo> data) {
                if (null == view) return;
                view.getCardInfo(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if (null == view) return;
                view.fail(msg);
            }
        });
    }

}
