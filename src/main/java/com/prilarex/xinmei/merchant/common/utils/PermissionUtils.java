/*
 * Asks for storage permissions, and shows a dialog that explains a needed permission and sends the
 * user to this app's settings page.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限申请。
 */
public class PermissionUtils {
    /**
     * Request code that comes back to the activity's onRequestPermissionsResult for the storage
     * request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 说明为什么需要 permission；点“去设置”打开本应用的设置页（startActivityForResult，请求码
     * requestCode），由用户在那里开启权限。取消时调用 cancelListener（可为 null）。
     */
    public static void startPermissionDialog(Activity activity, String message,
                                             DialogInterface.OnClickListener cancelListener,
                                             String permission, int requestCode) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", cancelListener)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .show();
    }

    /**
     * 没有读写存储权限时申请。
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked. When it is missing, read and write are requested
        // together, and the answer arrives later rather than from this call.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
