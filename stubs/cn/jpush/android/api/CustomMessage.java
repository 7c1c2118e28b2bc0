/*
 * Plain stand-in for the JPush client SDK's CustomMessage (cn.jpush.android, not served): a pass-through message's
 * title, text and extras (JSON text).
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
