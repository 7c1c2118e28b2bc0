/*
 * Covers the upload steps for a work: compressing a video to medium quality into a cache file,
 * uploading a file to OSS with progress, and saving the Opus record through the API. Each step is
 * a separate call whose results go to the attached UploadView, and nothing here chains them. The
 * caller sets the order, for example by passing the path from onCompressSuccess to uploadFile and
 * placing the URL from onUploadSuccess in the Opus given to saveOrUpdate. The current upload and
 * compression tasks are kept in fields so that cancelTask can stop either one.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.api.OssUploader;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CacheUtils;
import com.prilarex.xinmei.merchant.common.utils.LogUtils;
import com.prilarex.xinmei.merchant.common.videocompressor.VideoCompressor;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.UploadView;

import java.io.File;

public class UploadPresenter extends PresenterHolder<UploadView> {

    private final MerchantApi opusApi;
    private final OssUploader ossService;
    /**
     * The latest upload task, replaced on each uploadFile call; it is null when the uploader
     * returns none.
     */
    private OSSAsyncTask<PutObjectResult> uploadTask;
    /**
     * The latest compression task; once a newer one replaces it, cancelTask can no longer reach
     * the earlier one.
     */
    private VideoCompressor.VideoCompressTask compressTask;

    public UploadPresenter(Context context) {
        opusApi = new MerchantApi(ApiUrls.opHost);
        ossService = new OssUploader(context);
    }

    /**
     * Converts bytes to a whole percent, e.g. 512000 of 2048000 gives 25. Multiplying by 100
     * first, in long arithmetic, keeps small fractions from truncating to 0.
     */
    private void dispatchProgress(PutObjectRequest request, long currentSize, long totalSize) {
        if (view != null) {
            view.onUploadProgress((int) (currentSize * 100 / totalSize));
        }
    }

    /**
     * 取消任务
     */
    public void cancelTask() {
        // Each task is cancelled only if it exists and is not already cancelled, so calling this
        // with nothing running, or twice, does nothing.
        if (uploadTask != null && !uploadTask.isCanceled()) {
            uploadTask.cancel();
        }
        if (compressTask != null && !compressTask.isCancelled()) {
            compressTask.cancel(true);
        }
    }

    /**
     * 压缩视频文件
     */
    public void compressFile(String path) {
        // The output keeps the source extension: "clip.mp4" gives "mp4", and a name with no dot
        // yields the whole name as the suffix.
        String[] nameParts = new File(path).getName().split("\\.");
        final String suffix = nameParts[nameParts.length -1];
        File file = new File(CacheUtils.ROOT_PATH + "/XinMei/Camera/Compress/");
        // A failed mkdirs is only logged, and compression is started anyway.
        if (!file.exists() && !file.mkdirs()) LogUtils.i("压缩视频文件夹创建失败");
        // Every call targets the same compress.<suffix> path in that folder, e.g.
        // .../Compress/compress.mp4.
        final String targetPath = file.getAbsolutePath() + "/compress." + suffix;
        compressTask = VideoCompressor.compressVideoMedium(path, targetPath, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onCompressSuccess(targetPath);
                }
            }

            @Override
            public void onFail() {
                if (view != null) {
                    view.onCompressFail();
                }
            }

            @Override
            public void onProgress(float percent) {
                if (view != null) {
                    // Truncates the percentage, so 99.9 is reported as 99.
                    view.onCompressProgress((int) percent);
                }
            }
        });
    }

    /**
     * 上传信息
     */
    public void saveOrUpdate(Opus opus) {
        // Creating and updating go through this single call, and the outcome ends in onSaveSuccess
        // or onFail.
        opusApi.saveOrUpdateOpus(opus, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String message) {
                if (null != view) {
                    view.onFail(message);
                }
            }

            @Override
            protected void onSuccess(BaseModel<String> response) {
                if (null != view) {
                    view.onSaveSuccess();
                }
            }
        });
    }

    /**
     * 上传文件
     */
    public void uploadFile(String filePath, boolean isVideo) {
        File file = new File(filePath);
        // Progress events go through dispatchProgress, and completion goes through the callback
        // below.
        uploadTask = ossService.uploadFile(file, isVideo, this::dispatchProgress, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (view != null) {
                    // Each non-null exception is reported separately, so one failed upload can
                    // reach onFail twice.
                    if (clientException != null) {
                        view.onFail(clientException.getMessage());
                    }
                    if (serviceException != null) {
                        view.onFail(serviceException.getRawMessage());
                    }
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL from the request's bucket and key rather than from the
                // result; this runs before the view check, so the URL is built even when no view
                // is attached.
                String path = ossService.getOss().presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
                if (view != null) {
                    view.onUploadSuccess(path, isVideo);
                }
            }
        });
        // A null task from the uploader is reported to the view as a missing file.
        if (uploadTask == null) {
            if (view != null) {
                view.onFail("上传失败，文件不存在");
            }
        }
    }
}
