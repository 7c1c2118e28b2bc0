/*
 * Plain stand-in for the JPush client SDK's NotificationMessage (cn.jpush.android, not served): a notification's
 * title, content and extras (JSON text).
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
