/*
 * Plain stand-in for the JPush client SDK's JPushInterface (cn.jpush.android, not served; a push service):
 * keeps the alias and the stopped flag in memory, registers with no push server and reports nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;
    private static boolean pushStopped;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void getAlias(Context context, int sequence) {
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** No push server registers this device: the id stays empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }
}
