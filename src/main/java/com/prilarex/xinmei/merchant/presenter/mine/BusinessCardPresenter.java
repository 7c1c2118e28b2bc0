/*
 * Loads a business card, saves edits to it and uploads a photo for a BusinessCardEditView, all
 * through one shared MerchantApi. Each success has its own view callback, while every failure from
 * the three requests goes to the same view.fail. A reply with no view set is dropped.
 */
package com.prilarex.xinmei.merchant.presenter.mine;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardEditView;

public class BusinessCardPresenter extends PresenterHolder<BusinessCardEditView> {
    private final MerchantApi api = new MerchantApi(ApiUrls.API_HOST);

    public void getBusinessCardInfo(int id) {
        api.getBusinessCardInfo(id, new HttpResultObserver<BaseModel<StoreModel>>() {
            @Override
            protected void onSuccess(BaseModel<StoreModel> model) {
                if (view != null)
                    view.getBusinessCardInfo(model.getResult());
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null)
                    view.fail(errorMsg);
            }
        });
    }

    public void save(JSONObject requestParams) {
        // The JSON object goes to the server unchanged, and the body of a successful reply is
        // ignored: only saveSuccess is signalled.
        api.updateBusinessCardInfo(requestParams, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (view != null) view.saveSuccess();
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) view.fail(errorMsg);
            }
        });
    }

    public void uploadPhotoFile(FileUploadRequest fileUploadRequest) {
        // The upload type depends only on whether the configured host equals the release host: 0
        // when it does, 2 for any other host.
        int type = ApiUrls.API_HOST.equals(ApiUrls.RELEASE_API_HOST) ? 0 : 2;
        api.uploadPhotoFile(fileUploadRequest.getPart(), type, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> model) {
                // The String result of the upload is handed to the view as is.
                if (view != null) view.uploadFileSuccess(model.getResult());
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null) view.fail(errorMsg);
            }
        });
    }
}
