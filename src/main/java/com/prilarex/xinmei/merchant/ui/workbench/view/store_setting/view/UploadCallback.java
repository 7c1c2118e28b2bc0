/*
 * Result of an upload: a failure message or the uploaded path.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

public interface UploadCallback {
    void fail(String errMsg);

    void uploadSuccess(String path);
}
