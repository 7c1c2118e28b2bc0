/*
 * Wraps one OSS client made at construction. uploadFile puts a local file into the "opus" bucket
 * under an image/ or video/ prefix and returns the async task, while progress and the result
 * arrive through the caller's callbacks.
 */
package com.prilarex.xinmei.merchant.api;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilarex.xinmei.merchant.config.ApiUrls;

import java.io.File;

/**
 * 作品文件上传到 OSS：图片、视频按类型放到不同目录，存储地址来自服务器地址设置。
 */
public class OssUploader {

    private static final String BUCKET = "opus";

    private final OSS oss;

    public OssUploader(Context context) {
        // The endpoint is read from ApiUrls.apiHost only once, here, so a later change to that
        // field does not reach this client.
        oss = new OSSClient(context.getApplicationContext(), ApiUrls.apiHost,
                new OSSPlainTextAKSKCredentialProvider("", ""));
    }

    public OSS getOss() {
        return oss;
    }

    /**
     * 文件不存在时返回 null，不开始上传
     */
    public OSSAsyncTask<PutObjectResult> uploadFile(File file, boolean isVideo,
                                                    OSSProgressCallback<PutObjectRequest> progressCallback,
                                                    OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        if (file == null || !file.exists()) {
            return null;
        }
        // The key is the prefix, the current milliseconds and the file name, so clip.mp4 at 1234
        // ms gives "video/1234_clip.mp4". Two files with the same name uploaded in the same
        // millisecond share a key.
        String key = (isVideo ? "video/" : "image/") + System.currentTimeMillis() + "_" + file.getName();
        PutObjectRequest request = new PutObjectRequest(BUCKET, key, file.getAbsolutePath());
        request.setProgressCallback(progressCallback);
        return oss.asyncPutObject(request, completedCallback);
    }
}
