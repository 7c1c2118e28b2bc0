/*
 * Callback for the service-order count query, inheriting the common store-list callbacks so one
 * receiver can take both the store picker list and the order statistics.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.callback;

import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

/**
 * The store-list methods are redeclared unchanged from CommonStoreListView, so implementers must
 * handle both results and both failures.
 */
public interface ServiceOrderNumCallback extends CommonStoreListView {
    @Override
    void getCommonStoreListFail(String msg);

    @Override
    void getCommonStoreListSucc(List<PickerItem> list);

    void queryServiceOrderNumSucc(ServiceOrderStats datas);
    void queryServiceOrderNumFail(String msg);
}
