/*
 * Thin wrappers that turn each overload's arguments into a short or long Android toast and pass
 * them to one private helper, which checks the context and shows the toast.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具。type：1 成功，2 失败，3 警告；提示只显示文字。
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int type) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * isLong 为 true 时显示长提示。
     */
    public static void showToast(Context context, String msg, boolean isLong) {
        show(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * 超过 2 秒的时长按长提示显示。
     */
    public static void showToast(Context context, int duration, String msg, int type) {
        // Only the duration decides the length: 3000 gives LENGTH_LONG, while 2000 or less gives
        // LENGTH_SHORT.
        show(context, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int length) {
        // A null context shows nothing and raises no error.
        if (context == null) {
            return;
        }
        // The toast is built on the application context, not on the context passed in.
        Toast.makeText(context.getApplicationContext(), msg, length).show();
    }
}
