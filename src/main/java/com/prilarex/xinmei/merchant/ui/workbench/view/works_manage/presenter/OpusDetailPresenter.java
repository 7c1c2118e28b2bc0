/*
 * Loads one work by id, deletes it, or changes its display setting, each as a single async request
 * whose outcome goes to the attached OpusDetailView. All three share onFail for errors, so that
 * callback does not say which action failed. Every callback checks the view first, since a
 * response can arrive after the view detaches.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter;

import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.OpusDetailView;

public class OpusDetailPresenter extends PresenterHolder<OpusDetailView> {

    /**
     * Client bound to the opHost base address, built once per presenter.
     */
    private final MerchantApi api;

    public OpusDetailPresenter() {
        this.api = new MerchantApi(ApiUrls.opHost);
    }

    /**
     * 获取作品详情
     */
    public void getDetail(String id) {
        api.getOpusDetail(id, new HttpResultObserver<BaseModel<Opus>>() {
            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.onFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Opus> response) {
                if (view != null) {
                    // Passes the parsed Opus on; its null-masking getters spare the view null
                    // checks on fields.
                    view.getDetailSuccess(response.getResult());
                }
            }
        });
    }

    /**
     * 删除作品
     */
    public void removeOpus(String opusId) {
        // The String in the response is never read; success alone triggers deleteSuccess.
        api.removeOpus(opusId, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.onFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> response) {
                if (view != null) {
                    view.deleteSuccess();
                }
            }
        });
    }

    /**
     * 设置作品展示
     */
    public void setDisplay(String opusId, int display) {
        // display is passed through unchanged, with no range check here.
        api.setOpusDisplay(opusId, display, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.onFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> response) {
                if (view != null) {
                    // Echoes the value that was requested, not anything from the response body.
                    view.setDisplaySuccess(display);
                }
            }
        });
    }
}
