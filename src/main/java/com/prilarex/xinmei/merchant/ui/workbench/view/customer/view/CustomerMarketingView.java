/*
 * Callbacks for a customer marketing screen: card sales lists, privilege card lists, offline
 * member cards, activity info and lists, and an update operation. Sale, privilege and offline-card
 * results arrive as whole BaseModel responses, while activity and update results arrive as
 * JSONObject or plain lists. Sales, privilege cards, offline cards and updates each have their own
 * failure callback; the activity queries have none.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.view;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;

import java.util.List;

public interface CustomerMarketingView {
    void saleListFail(String msg);

    void saleListSucc(BaseModel<List<CardDetail>> response);

    void queryPrivilegeCardListFail(String msg);

    void queryPrivilegeCardListSucc(BaseModel<List<PrivilegeCardInfo>> response);

    void updateSucc(JSONObject response);

    void getActivityOpenInfoSuccess(JSONObject response);

    void getActivityListSuccess(List<ActivityDetail> response);

    void getOfflineMemberCardFail(String msg);

    void getOfflineMemberCardSucc(BaseModel<List<MemberCardItem>> response);

    void updateFail(String msg);
}
