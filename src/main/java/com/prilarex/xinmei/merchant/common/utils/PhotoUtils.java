/*
 * Builds intents for the camera, the gallery and the crop screen, using two fixed files under
 * XinMei/Camera on external storage for the photo and the crop result. getUriForFile turns those
 * files into content URIs that other apps may be granted. getPath maps a returned gallery URI back
 * to a file path.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照、相册选图与系统裁剪。拍照写入 cameraFile，裁剪结果写入 cropFile。
 */
public class PhotoUtils {
    /**
     * Must equal the authority of the FileProvider declared in the manifest, or getUriForFile
     * throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.prilarex.xinmei.merchant.fileprovider";
    private static final File DIR = new File(CacheUtils.ROOT_PATH + "/XinMei/Camera/");

    /** 拍照的输出文件；captureFile、photoFile 是它的别名。 */
    public static final File cameraFile = new File(DIR, "camera.jpg");
    public static final File captureFile = cameraFile;
    public static final File photoFile = cameraFile;
    /** 裁剪的输出文件。 */
    public static final File cropFile = new File(DIR, "crop.jpg");

    static {
        // Runs once when the class loads, so the folder exists before the first capture or crop; a
        // failed mkdirs is not reported.
        DIR.mkdirs();
    }

    /**
     * 通过清单里的 FileProvider 给文件一个可以交给其他应用（相机、裁剪）的 content:// 地址。
     */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    public static boolean hasSdcard() {
        // MEDIA_MOUNTED means external storage is present and writable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照，照片写到 imageUri。
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full photo to imageUri, and the grant flags let
        // it write to a content URI it does not own.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选图片。
     */
    public static void openPic(Activity activity, int requestCode) {
        openPic(activity, 0, requestCode);
    }

    /**
     * type 为 1 时选视频，否则选图片。
     */
    public static void openPic(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(type == 1 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type == 1 ? "video/*" : "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 系统裁剪：按 aspectX:aspectY 裁剪 orgUri，输出 width x height 的 JPEG 到 desUri。
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int width, int height, int requestCode) {
        Intent intent = cropIntent(orgUri, desUri, aspectX, aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 同上，输出尺寸由裁剪框决定。
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                    int requestCode) {
        activity.startActivityForResult(cropIntent(orgUri, desUri, aspectX, aspectY), requestCode);
    }

    private static Intent cropIntent(Uri orgUri, Uri desUri, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // return-data false asks for the result in desUri rather than as a bitmap in the returned
        // intent, which keeps large crops out of the intent.
        intent.putExtra("return-data", false);
        // Passes the enum name, JPEG, as the output format.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * 相册返回的地址对应的文件路径；读不出时返回 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
