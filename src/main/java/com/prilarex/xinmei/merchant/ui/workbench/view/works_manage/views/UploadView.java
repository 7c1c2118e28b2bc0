/*
 * Callbacks follow an upload through its stages: compression progress and result, upload progress,
 * the uploaded path with its video flag, then save success or failure.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views;

/**
 * 作品上传页面: 压缩、上传进度和保存结果 (UploadPresenter 回调)
 */
public interface UploadView {

    void onCompressSuccess(String path);

    void onCompressFail();

    void onCompressProgress(int percent);

    void onUploadProgress(int progress);

    void onUploadSuccess(String path, boolean isVideo);

    void onSaveSuccess();

    void onFail(String message);
}
