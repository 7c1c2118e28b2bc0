/*
 * Checks whether this app may post notifications, and prompts the user to enable them when it may
 * not. isNotificationEnabled reads the notification app-op mode for the app's uid and package
 * through reflection on AppOpsManager. startNotifyDialog shows a confirm dialog whose target
 * screen depends on source.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            // The method is looked up by name with its (int op, int uid, String package) signature
            // and then invoked reflectively.
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The op constant is a static field, so the argument passed to get is ignored and only
            // the field's int value is read.
            int value = (Integer)opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode yields false.
            return ((Integer)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only after a reflective failure, so a failed lookup reports notifications as
        // disabled.
        return false;
    }

    public static void startNotifyDialog(Context context, int source) {
        if (context != null) {
            // A finishing or destroyed activity has no usable window for the dialog, so nothing is
            // shown.
            if (((AppCompatActivity) context).isFinishing() || ((AppCompatActivity) context).isDestroyed()) {
                return;
            }

            // Source 0 picks the first tip and, on confirm, opens the general system settings. Any
            // other value picks the second tip, opens this app's settings page and sets the
            // "isSelfOpen" flag.
            SweetAlertDialog dialog = new SweetAlertDialog(context, 0)
                    .setTitleText(context.getString(R.string.tips_exception))
                    .setContentText(context.getString(source == 0 ? R.string.notify_tips_1 : R.string.notify_tips_2))
                    .setConfirmText(context.getString(R.string.confirm))
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        if (source == 0) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            context.startActivity(intent);
                        } else {
                            AppSettingsUtils.openAppSettings(context);
                            PreferenceUtils.put("isSelfOpen", true);
                        }
                    });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
