/*
 * Declares the callbacks that ManageCommentPresenter drives: a success and a failure method for
 * each of its three requests. The store-list pair is inherited from CommonStoreListView and
 * redeclared here.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view;

import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

public interface ManageCommentView extends CommonStoreListView {

    @Override
    void getCommonStoreListFail(String msg);

    @Override
    void getCommonStoreListSucc(List<PickerItem> result);

    /**
     * Receives the count payload as returned, which may be null.
     */
    void getManageCommentCountSucc(CommentDataBean result);

    void getManageCommentCountFail(String msg);

    void getManageCommentListSucc(List<Evaluation> result);

    void getManageCommentListFail(String msg);
}
