/*
 * Hosts the scanner. It owns a CameraManager, InactivityTimer, BeepManager and
 * AmbientLightManager, and creates a CaptureActivityHandler once the camera is open. The camera
 * opens only after onResume has run and the preview surface exists, so both onResume and
 * surfaceCreated call initCamera. A successful decode comes back through handleDecode, which beeps
 * and finishes the screen.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ScanCaptureBinding;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;

/**
 * 扫一扫：相机预览里识别到二维码或条码后，以 RESULT_OK 返回，识别出的文字放在 extra "result" 里。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, CaptureActivityHandler.Host {
    private ScanCaptureBinding binding;
    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes before
        // super.onCreate and the binding.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        binding = ScanCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.titleText.setText("扫一扫");
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.nav_back);
        binding.toolbar.toolbar.setNavigationContentDescription("返回");
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> finish());
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh CameraManager is created on each resume because onPause closed the previous one.
        // The viewfinder and the light manager are pointed at the new instance below.
        cameraManager = new CameraManager(getApplication());
        binding.viewfinder.setCameraManager(cameraManager);
        handler = null;
        SurfaceHolder surfaceHolder = binding.cameraPreview.getHolder();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The handler stops preview and its decode thread before closeDriver releases the camera
        // they use.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        cameraManager.closeDriver();
        // If the surface never appeared, the callback is removed so a late surfaceCreated cannot
        // open the camera while paused. If the surface exists, the callback stays registered so
        // surfaceDestroyed can still reset hasSurface.
        if (!hasSurface) {
            binding.cameraPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        binding.viewfinder.recycleLineDrawable();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Records that the surface exists, so later resumes can open the camera directly.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void drawViewfinder() {
        binding.viewfinder.drawViewfinder();
    }

    /**
     * 识别成功：响一声，带着识别出的文字返回。
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String resultString = rawResult.getText();
        // Empty text shows a toast and finishes without setResult, so the caller receives the
        // default canceled result.
        if (TextUtils.isEmpty(resultString)) {
            ToastUtils.showToast(this, getString(R.string.text_scan_invalid), 3);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", resultString);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Both onResume and surfaceCreated can reach here; a camera that is already open is left
        // as it is.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager);
            }
        } catch (Exception e) {
            // Any failure from openDriver, including a missing camera, shows an error dialog. Its
            // OK button and cancel both use FinishActivityListener.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.text_camera_error))
                    .setMessage(R.string.msg_camera_framework_bug)
                    .setPositiveButton(getString(R.string.btn_ok), new FinishActivityListener(this))
                    .setOnCancelListener(new FinishActivityListener(this))
                    .show();
        }
    }
}
