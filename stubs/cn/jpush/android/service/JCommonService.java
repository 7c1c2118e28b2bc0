/*
 * Plain stand-in for the JPush client SDK's JCommonService (cn.jpush.android, not served; the push service's
 * process hook): a service that binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
