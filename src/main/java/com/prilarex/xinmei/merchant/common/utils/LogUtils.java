/*
 * Static logging front for the Logger library. The untagged methods pass straight through to
 * Logger. Each tagged method replaces the global adapter with one built for the given tag, logs,
 * then replaces it again with one tagged "xinmei_logcat". Because setDBugTag clears every adapter
 * first, each tagged call changes process-wide Logger state, and that state affects all later
 * untagged calls.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    /**
     * Clearing all adapters before adding one leaves exactly one adapter installed. Its isLoggable
     * returns false for every priority, so while it is the only adapter, Logger emits nothing.
     */
    private static void setDBugTag(final String tag) {
        Logger.clearLogAdapters();
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag(tag)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    public static void d(String message, Object... args) {

        Logger.d(message, args);
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void i(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void json(String message) {
        Logger.json(message);
    }

    public static void jsons(String tag, String message) {
        setDBugTag(tag);
        Logger.d(message);
        // Restoring the "xinmei_logcat" tag after each tagged call sets the adapter that later
        // calls will see.
        setDBugTag("xinmei_logcat");
    }

    public static void info(String message) {
        Logger.i(message);
    }

    public static void v(String message, Object... args) {
        Logger.v(message, args);
    }

    public static void w(String message, Object... args) {
        Logger.w(message, args);
    }

    public static void d(String tag, String message, Object... args) {
        setDBugTag(tag);
        Logger.d(message, args);
        setDBugTag("xinmei_logcat");
    }

    public static void e(String tag, String message, Object... args) {
        setDBugTag(tag);
        Logger.e(message, args);
        setDBugTag("xinmei_logcat");
    }

    public static void i(String tag, String message, Object... args) {
        setDBugTag(tag);
        Logger.i(message, args);
        setDBugTag("xinmei_logcat");
    }

    public static void json(String tag, String message) {
        setDBugTag(tag);
        Logger.json(message);
        setDBugTag("xinmei_logcat");
    }

    public static void v(String tag, String message, Object... args) {
        setDBugTag(tag);
        Logger.v(message, args);
        setDBugTag("xinmei_logcat");
    }

    public static void w(String tag, String message, Object... args) {
        setDBugTag(tag);
        Logger.w(message, args);
        setDBugTag("xinmei_logcat");
    }

    public static void d(String tag, String message, boolean isShow) {
        if (TextUtils.isEmpty(message)) {
        }
    }

    public static void e(String tag, String message, boolean isShow) {
        if (TextUtils.isEmpty(message)) {
        }
    }

    public static void i(String tag, String message, boolean isShow) {
        if (TextUtils.isEmpty(message)) {
        }
    }

    public static void v(String tag, String message, boolean isShow) {
        if (TextUtils.isEmpty(message)) {
        }
    }

    public static void w(String tag, String message, boolean isShow) {
        if (TextUtils.isEmpty(message)) {
        }
    }

    /**
     * The Throwable is passed to Logger together with the formatted message.
     */
    public static void e(Throwable t, String message, Object... args) {
        Logger.e(t, message, args);
    }
}
