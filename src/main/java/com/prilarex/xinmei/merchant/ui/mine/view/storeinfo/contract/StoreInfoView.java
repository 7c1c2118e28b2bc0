/*
 * Callbacks through which a presenter hands a screen either the loaded store details or a failure
 * message.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.contract;

import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.bean.StoreDetailsInfo;

public interface StoreInfoView {

    void getStoreDetailsInfoSucc(StoreDetailsInfo info);

    void getStoreDetailsInfoFail(String failMsg);

}
