/*
 * Holds the external storage root path under several names, clears the app's caches, and launches
 * an image picker.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

/**
 * 外部存储根目录（保存图片、海报用）与缓存清理。
 */
public class CacheUtils {
    /**
     * Read once when the class loads; the three aliases below are the same string.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String rootPath = ROOT_PATH;
    public static final String basePath = ROOT_PATH;
    public static final String baseDir = ROOT_PATH;

    /**
     * 清除应用的缓存目录（内部与外部）。
     */
    public static void delete(Context context) {
        FileUtils.deleteFile(context.getCacheDir());
        // The external cache dir may be null, which deleteFile ignores; both directories are
        // removed together with their contents.
        FileUtils.deleteFile(context.getExternalCacheDir());
    }

    /**
     * 打开系统相册选一张图片，结果回到 onActivityResult(requestCode)。
     */
    public static void startImagePick(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }
}
