/*
 * Callbacks through which BusinessCardEditActivity receives loaded card data, save or upload
 * success, or an error message.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.business_card;

import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;

public interface BusinessCardEditView {
    void fail(String msg);

    void getBusinessCardInfo(StoreModel storeModel);

    void saveSuccess();

    void uploadFileSuccess(String url);
}
