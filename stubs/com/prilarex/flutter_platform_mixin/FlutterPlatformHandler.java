package com.prilarex.flutter_platform_mixin;

import android.app.Activity;

/**
 * Stand-in for the in-house Flutter module's platform interface: what a Flutter page asks of the
 * native app (the API host, the signed-in user, a client payment).
 */
public interface FlutterPlatformHandler {
    void getApiBaseHost(ResultCallback<String> callback);

    void getLocalUserInfo(ResultCallback<UserInfo> callback);

    void pay(Activity activity, int payType, String params, ResultCallback<Integer> callback);

    void release();
}
