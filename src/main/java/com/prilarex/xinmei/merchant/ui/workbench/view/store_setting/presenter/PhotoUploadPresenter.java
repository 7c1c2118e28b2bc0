/*
 * Uploads one photo file for a view implementing UploadCallback, passing back the string result on
 * success or the message on failure.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter;

import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.UploadCallback;

public class PhotoUploadPresenter extends PresenterHolder<UploadCallback> {
    private final MerchantApi repository = new MerchantApi(ApiUrls.apiHost);

    public void uploadPhotoFile(FileUploadRequest request) {
        // cateType is 0 when the configured apiHost equals releaseApiHost and 2 for any other
        // host; equals compares the strings exactly, so any difference in the text counts as
        // another host.
        int cateType;
        if (ApiUrls.apiHost.equals(ApiUrls.releaseApiHost)) {
            cateType = 0;
        } else {
            cateType = 2;
        }
        // Only the request's part is sent; nothing else from FileUploadRequest is read here.
        repository.uploadPhotoFile(request.getPart(), cateType, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (view != null) {
                    view.uploadSuccess(result.getResult());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (view != null) {
                    view.fail(msg);
                }
            }
        });
    }
}
