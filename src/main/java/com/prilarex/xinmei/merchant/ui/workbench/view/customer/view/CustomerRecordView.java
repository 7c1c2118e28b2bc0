/*
 * Callbacks through which CustomerRecordPresenter delivers a customer's record lists: one success
 * method per query and one shared failure method.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.view;

import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardUserSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.OrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

import java.util.List;

public interface CustomerRecordView {
    /**
     * Receives the error message of every failed presenter query except the comment query, not
     * only of consumption records.
     */
    void getUserConsumeRecordListFail(String msg);
    void getUserConsumeRecordListSucc(List<OrderInfo> orderInfoList);
    void getDeliveryRecordListSuccess(List<OrderInfo> orderInfoList);
    void getUserTimeCardRecordList(List<CardUserSummary> data);
    void getCommentListSuccess(List<OrderInfo.OrderComment> data);
    void getHairHistoryList(List<CustomerHairstylesBean> hairHistory);
    void getPrivilegeCardUserByUid(List<PrivilegeCardInfo> privilegeCardInfoList);
}
