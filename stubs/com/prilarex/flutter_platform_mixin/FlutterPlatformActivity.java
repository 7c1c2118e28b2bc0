package com.prilarex.flutter_platform_mixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the in-house Flutter module's host activity. The Flutter engine and its pages (clock-in,
 * material library) are a host program that is not rebuilt here: this plain page asks the app's
 * handler what a Flutter page asks at start (the API host and the signed-in user), shows the
 * answers, and releases the handler when it closes.
 */
public class FlutterPlatformActivity extends Activity {
    private static FlutterPlatformHandler handler;

    public static void openClockInPage(Context context, FlutterPlatformHandler platformHandler) {
        open(context, platformHandler, "clockIn");
    }

    public static void openMaterialPage(Context context, FlutterPlatformHandler platformHandler) {
        open(context, platformHandler, "material");
    }

    private static void open(Context context, FlutterPlatformHandler platformHandler, String page) {
        handler = platformHandler;
        Intent intent = new Intent(context, FlutterPlatformActivity.class).putExtra("page", page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
        StringBuilder info = new StringBuilder(getIntent().getStringExtra("page"));
        if (handler != null) {
            handler.getApiBaseHost(host -> info.append("\n").append(host));
            handler.getLocalUserInfo(user -> info.append("\n").append(user.craftsmanId).append(" / ").append(user.storeId));
        }
        text.setText(info);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.release();
            handler = null;
        }
        super.onDestroy();
    }
}
