/*
 * Sends a NotificationRule to the repository in a single request and reports the result to
 * CreateOrEditRemindView. The same call serves both create and edit, because nothing here tells
 * the two apart. The success callback ignores the returned string and only signals completion.
 * Both callbacks are skipped when no view is attached.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.view.CreateOrEditRemindView;

public class CreateOrEditRemindPresenter extends PresenterHolder<CreateOrEditRemindView> {
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    /**
     * The rule is passed exactly as the caller built it, with no parameters added here.
     */
    public void createOrEditRemind(NotificationRule notificationRule) {
        repository.saveOrEditRemind(notificationRule, new HttpResultObserver<BaseModel<String>>() {

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.createOrEditFail(msg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (view != null) {
                    view.createOrEditSuccess();
                }
            }
        });
    }

}
