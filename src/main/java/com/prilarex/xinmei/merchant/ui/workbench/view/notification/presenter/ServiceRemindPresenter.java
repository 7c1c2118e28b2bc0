/*
 * Lists the reminder rules for a store, and deletes or toggles a single rule, forwarding each
 * outcome to ServiceRemindView. All three methods hand an HttpResultObserver to MerchantApi and
 * report to the view only while the inherited view field is non-null. Failures from every request
 * go to the same fail callback.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.view.ServiceRemindView;

import java.util.List;

public class ServiceRemindPresenter extends PresenterHolder<ServiceRemindView>{
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void getServiceRemindList(String storeId) {
        repository.getServiceRemindList(storeId, new HttpResultObserver<BaseModel<List<NotificationRule>>>() {

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<NotificationRule>> model) {
                if (view != null) {
                    view.getRemindListSuccess(model.getResult());
                }
            }
        });
    }
    /**
     * The position is never sent to the server. The callback captures it so that a successful
     * delete can tell the view which list row to remove, without searching for it by id.
     */
    public void deleteServiceRemind(String id, int position) {
        repository.deleteServiceRemind(id, new HttpResultObserver<BaseModel<String>>() {

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (view != null) {
                    view.deleteSuccess(position);
                }
            }
        });
    }

    /**
     * Only id and state go to the server. After a success, both position and state are echoed
     * back, so the view can update that row with the value it asked for rather than a value read
     * from the response.
     */
    public void updateState(String id, int position, int state) {
        repository.updateRemindState(id, state, new HttpResultObserver<BaseModel<String>>() {

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (view != null) {
                    view.updateStateSuccess(position, state);
                }
            }
        });
    }
}
