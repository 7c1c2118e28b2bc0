/*
 * Presenter for the privilege card edit screen. It sends create or update requests and loads cover
 * themes through MerchantApi, reporting results to the attached CardSetCoverView. Responses arrive
 * asynchronously, so each callback returns early when the view is null. The two transfer methods
 * convert item lists between the card model's PcItem and the project picker's ItemsBean, in both
 * directions.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set.presenter;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.view.CardSetCoverView;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardTheme;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeCardEditPresenter extends PresenterHolder<CardSetCoverView> {
    private final MerchantApi api;

    public PrivilegeCardEditPresenter() {
        api = new MerchantApi(ApiUrls.apiHost);
    }

    //套卡添加或编辑
    public void addPrivilegeCard(boolean isEdit, PrivilegeCardInfo info) {
        // One observer serves both the add and the update request; saveSuccess receives isEdit so
        // the view can tell a creation from an update.
        HttpResultObserver<BaseModel<String>> observer = new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> data) {
                if (view == null) return;
                view.saveSuccess(isEdit);
            }

            @Override
            protected void onFailure(String msg) {
                if (view == null) return;
                view.fail(msg);
            }
        };

        // isEdit alone chooses the endpoint, and info is passed unchanged in both cases.
        if (!isEdit) {
            api.addPrivilegeCard(info, observer);
        } else {
            api.updatePrivilegeCard(info, observer);
        }
    }

    public void getPrivilegeCardTheme() {
        api.getPrivilegeCardCover(new HttpResultObserver<BaseModel<List<ClubCardTheme>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ClubCardTheme>> data) {
                if (view == null) return;
                // The result list goes to getCover unchanged.
                view.getCover(data.getResult());
            }

            @Override
            protected void onFailure(String msg) {
                if (view == null) return;
                view.fail(msg);
            }
        });
    }

    /**
     * Copies id, price, name and privilege price into new ItemsBean objects, keeping the same
     * order. An empty list gives an empty list; a null list throws when the for-each starts.
     */
    public List<StoreBasicItemModel.ItemsBean> transferPrivilegeProjectData(List<PrivilegeCardInfo.PcItem> items) {
        List<StoreBasicItemModel.ItemsBean> itemsBeans = new ArrayList<>();
        StoreBasicItemModel.ItemsBean itemsBean;
        for (PrivilegeCardInfo.PcItem item : items) {
            itemsBean = new StoreBasicItemModel.ItemsBean();
            itemsBean.setId(item.getItemId());
            itemsBean.setPrice(item.getItemPrice());
            itemsBean.setName(item.getItemName());
            itemsBean.setPrivilegePrice(item.getPrivilegePrice());
            itemsBeans.add(itemsBean);
        }
        return itemsBeans;
    }

    /**
     * Mirrors transferPrivilegeProjectData over the same four fields, so a list converted one way
     * and back carries the same id, price, name and privilege price.
     */
    public List<PrivilegeCardInfo.PcItem> transferProjectData(List<StoreBasicItemModel.ItemsBean> itemsBeans) {
        List<PrivilegeCardInfo.PcItem> items = new ArrayList<>();
        PrivilegeCardInfo.PcItem item;
        for (StoreBasicItemModel.ItemsBean itemsBean : itemsBeans) {
            item = new PrivilegeCardInfo.PcItem();
            item.setItemId(itemsBean.getId());
            item.setItemPrice(itemsBean.getPrice());
            item.setItemName(itemsBean.getName());
            item.setPrivilegePrice(itemsBean.getPrivilegePrice());
            items.add(item);
        }
        return items;
    }
}
