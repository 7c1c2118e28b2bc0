/*
 * Plain stand-in for the JPush client SDK's JPluginPlatformInterface (cn.jpush.android, not served; the vendor
 * push channel hook of a push service): does nothing.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {

    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
