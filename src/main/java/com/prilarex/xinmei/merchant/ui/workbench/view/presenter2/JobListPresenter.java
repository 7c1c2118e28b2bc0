/*
 * Fetches the list of job kinds from the merchant backend and passes it to a SelectJobListView.
 * The request takes no parameters. On success the payload list is handed over unchanged, and on
 * failure only the message is, in both cases only while a view is attached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.presenter2;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.SelectStaffKindModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.SelectJobListView;

import java.util.List;

public class JobListPresenter extends PresenterHolder<SelectJobListView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    /**
     * 工种列表
     * */
    public void getSelectJobList() {
        api.getSelectJobList(new HttpResultObserver<BaseModel<List<SelectStaffKindModel>>>() {
            @Override
            protected void onSuccess(BaseModel<List<SelectStaffKindModel>> result) {
                if (view != null){
                    // The result list is passed on as returned, so the view has to cope with a
                    // null or empty list itself.
                    view.getSelectJobListSucc(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null){
                    view.getSelectJobListFail(msg);
                }
            }
        });
    }
}
