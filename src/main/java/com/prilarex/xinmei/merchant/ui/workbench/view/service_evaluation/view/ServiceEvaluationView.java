/*
 * Callback contract that ServiceEvaluationPresenter reports to. It covers the store-list results
 * inherited from CommonStoreListView, the comment list page and the comment count summary, each as
 * a Succ/Fail pair carrying either the data or a message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.view;

import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

public interface ServiceEvaluationView extends CommonStoreListView {

    @Override
    void getCommonStoreListFail(String msg);

    @Override
    void getCommonStoreListSucc(List<PickerItem> list);

    void getManageCommentListSucc(List<Evaluation> list);

    void getManageCommentListFail(String msg);

    void queryBadRestRateFail(String msg);

    void queryBadRestRateSucc(CommentDataBean response);

}
