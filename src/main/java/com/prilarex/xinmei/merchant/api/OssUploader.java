package com.prilarex.xinmei.merchant.api;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;

import java.io.File;

/**
 * 作品图片、视频上传到 OSS。服务地址取自 ApiUrls.opHost，临时凭证由该服务的 oss/sts 接口发放，
 * 存储空间名取字符串资源 oss_bucket。
 */
public class OssUploader {

    private final OSS oss;
    private final String bucket;

    public OssUploader(Context context) {
        bucket = context.getString(R.string.oss_bucket);
        oss = new OSSClient(context.getApplicationContext(), ApiUrls.opHost,
                new OSSAuthCredentialsProvider(ApiUrls.opHost + "/oss/sts"));
    }

    public OSS getOss() {
        return oss;
    }

    /**
     * 上传文件，对象名按类型分目录 (video/ 或 image/)；文件不存在时不上传，返回 null
     */
    public OSSAsyncTask<PutObjectResult> uploadFile(File file, boolean isVideo,
                                                    OSSProgressCallback<PutObjectRequest> progressCallback,
                                                    OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        if (file == null || !file.exists()) {
            return null;
        }
        String objectKey = (isVideo ? "video/" : "image/") + System.currentTimeMillis() + "_" + file.getName();
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, file.getAbsolutePath());
        request.setProgressCallback(progressCallback);
        return oss.asyncPutObject(request, completedCallback);
    }
}
