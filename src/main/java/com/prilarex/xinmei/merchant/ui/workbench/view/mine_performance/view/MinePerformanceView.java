/*
 * Defines the callbacks the performance presenter uses: store-list results inherited from
 * CommonStoreListView, plus a success and failure pair each for the row list and the statistics,
 * for both query modes.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.view;

import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

/**
 * Describe 《我的业绩》绩效列表页
 */
public interface MinePerformanceView extends CommonStoreListView {

    @Override
    void getCommonStoreListFail(String error);

    @Override
    void getCommonStoreListSucc(List<PickerItem> list);

    // 业绩列表查询
    void queryAchievementListSucc(List<ServiceOrderStats.Detail> list);

    /**
     * Receives the error message from whichever list endpoint the mode selected.
     */
    void queryAchievementListFail(String error);

    // 业绩统计查询
    void queryAchievementNumSucc(ServiceOrderStats data);

    /**
     * Receives the error message from whichever statistics endpoint the mode selected.
     */
    void queryAchievementNumFail(String error);

}
