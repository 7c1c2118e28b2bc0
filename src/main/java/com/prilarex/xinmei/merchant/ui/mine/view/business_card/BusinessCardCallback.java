package com.prilarex.xinmei.merchant.ui.mine.view.business_card;

import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;

/**
 * Contract from the presenter to the card page. fail and onComplete end the loading state.
 */
public interface BusinessCardCallback {
    /**
     * 请求失败
     * @param message message
     */
    void fail(String message);

    /**
     * 获取名片信息
     * @param data data
     */
    void getBusinessCardInfo(StoreModel data);

    /**
     * The request has finished. The fragment dismisses its loading dialog here.
     */
    void onComplete();

    /**
     * 获取二维码
     * @param data 二维码数据
     */
    void getQrCode(String data);
}
