/*
 * Shows a splash image, requests camera, phone-state and storage permissions, and then continues
 * to the login screen. The request code decides the path: 0 goes to login as soon as the
 * permission request emits, while any other code makes the image clickable and posts a handler
 * message that goes to login after 3 seconds. A "closed.splash" broadcast also jumps to login.
 * onDestroy removes pending messages and the receiver, so neither fires after teardown.
 */
package com.prilarex.xinmei.merchant.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prilarex.xinmei.merchant.binding.RecyclableImageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseNoSwipeActivity;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.ui.login.view.LoginActivity;

import java.lang.ref.WeakReference;

/**
 * 简介：开屏界面
 */
public class SplashActivity extends BaseNoSwipeActivity<RecyclableImageBinding> {
    RecyclableImageView splashImage;

    private final SplashHandler handler = new SplashHandler(this);

    /**
     * When the activity is both destroyed and finishing, the intent is started from the
     * application context, which needs FLAG_ACTIVITY_NEW_TASK because it is not an Activity;
     * otherwise this activity starts it. In both cases the splash finishes.
     */
    private void goToLogin() {
        if (isDestroyed() && isFinishing()) {
            Context context = getApplicationContext();
            Intent loginIntent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                // 非Activity的Context启动页面需要NEW_TASK
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(loginIntent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    /**
     * 动态申请权限
     *
     * @param requestCode code
     */
    @SuppressLint("CheckResult")
    private void requestPermissions(final int requestCode) {
        final String[] needPermissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Skips the request if the activity is already going away; no result then arrives, so
        // nothing navigates from here.
        if (!isDestroyed() && !isFinishing()) {
            new RxPermissions(this)
                    .request(needPermissions).subscribe(granted -> onPermissionResult(requestCode, granted));
        }
    }

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            if ("prilarex.xinmei.closed.splash".equals(action)) {
                goToLogin();
            }

        }
    };

    private void initViews() {
        splashImage = binding.image;
    }

    private void handlePermissionResult(int requestCode) {
        if (requestCode == 0) {
            goToLogin();
        } else {
            if (splashImage != null) {
                splashImage.setClickable(true);
            }
            // Message what 1 is the one SplashHandler turns into a jump to login.
            handler.sendEmptyMessageDelayed(1, 3000);// 3秒后跳转登录页
        }
    }

    private void onPermissionResult(final int requestCode, Boolean granted) throws Exception {
        handlePermissionResult(requestCode);
    }

    @Override
    public void initData() {
        initViews();
        // This receiver is unregistered in onDestroy. initData requests with code 0, so the login
        // jump follows the permission result directly.
        registerReceiver(closeReceiver, new IntentFilter("prilarex.xinmei.closed.splash"));
        requestPermissions(0);
    }

    @Override
    public void onDestroy() {
        /*
         * 防止内存泄露
         */
        handler.removeCallbacksAndMessages(null);
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
        }
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private class SplashHandler extends Handler {
        /**
         * Holds the activity weakly, so a delayed message does not keep a destroyed activity
         * reachable; a cleared reference drops the message.
         */
        private final WeakReference<SplashActivity> weakReference;

        SplashHandler(SplashActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    goToLogin();
                    break;
            }
        }
    }

}
