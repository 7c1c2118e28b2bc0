/*
 * Requests a business card's QR data by id and routes the untyped result to one of two view
 * callbacks by its runtime type. Errors and completion are forwarded as well, each only when a
 * view is set.
 */
package com.prilarex.xinmei.merchant.presenter.mine;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardCallback;

public class QrCodePresenter extends PresenterHolder<BusinessCardCallback> {
    private final MerchantApi api;

    public QrCodePresenter() {
        api = new MerchantApi(ApiUrls.API_HOST);
    }

    public void getBusinessCardInfo(int id) {
        api.getBusinessCardQrCode(id, new HttpResultObserver<BaseModel<?>>() {
            @Override
            protected void onSuccess( BaseModel<?>  model) {
                if (view != null) {
                    Object result = model.getResult();
                    // A StoreModel result goes to getBusinessCardInfo; anything else is cast to
                    // String for getQrCode, and a null result, which fails instanceof, reaches
                    // getQrCode as null.
                    if (result instanceof StoreModel) {
                        view.getBusinessCardInfo((StoreModel) result);
                    } else {
                        view.getQrCode((String) result);
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (view != null)
                    view.fail(errorMsg);
            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.onComplete();
            }
        });
    }
}
