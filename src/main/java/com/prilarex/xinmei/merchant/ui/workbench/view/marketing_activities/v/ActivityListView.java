/*
 * The callbacks MarketingActivityPresenter uses to report list loads, detail fetches and status
 * changes back to its view.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;

import java.util.List;

public interface ActivityListView {
    void getActivityDetailSuccess(ActivityDetail detail, int operate);

    void getActivityListSucc(List<ActivityDetail> result);

    void getActivityListFail(String error);

    void updateStatusSucc(Boolean result, int operate);

    void updateStatusFail(String error);
}
