/*
 * Reports a banner save: a result object on success, a message on failure.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

public interface SaveStoreBannerView {

    void saveStoreBannerSucc(Object object);
    void saveStoreBannerFail(String msg);
}
