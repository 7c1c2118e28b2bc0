/*
 * Camera barcode scanner that hands the decoded text back to the activity that started it. A
 * CameraManager opens the camera onto the SurfaceView and a CaptureActivityHandler drives
 * decoding. handleDecode then sets the text as the "result" extra, unless the text is an empty
 * string, and finishes. The camera opens from onResume when a surface already exists, or from
 * surfaceCreated otherwise, with hasSurface linking the two paths. onPause stops the handler, the
 * helpers and the camera, and each onResume builds a new CameraManager. initData binds the views
 * and creates the timer, beep and light helpers that the lifecycle methods use, and the title
 * bar's right label switches the torch.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.zxing.Result;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ScanLayoutBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.zxing.AmbientLightManager;
import com.prilarex.xinmei.merchant.customview.zxing.BeepManager;
import com.prilarex.xinmei.merchant.customview.zxing.CameraManager;
import com.prilarex.xinmei.merchant.customview.zxing.CaptureActivityHandler;
import com.prilarex.xinmei.merchant.customview.zxing.FinishActivityListener;
import com.prilarex.xinmei.merchant.customview.zxing.InactivityTimer;
import com.prilarex.xinmei.merchant.customview.zxing.ViewfinderView;

public final class BondedDeviceActivity extends BaseActivity<ScanLayoutBinding> implements SurfaceHolder.Callback,
        CaptureActivityHandler.Host {


    TextView tipText;
    SurfaceView surfaceView;
    ViewfinderView viewfinderView;

    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private CaptureActivityHandler captureHandler;
    private Result lastResult;
    private boolean isTorchOn = false;
    private CameraManager cameraManager;

    @Override
    public void onCreate(Bundle icicle) {
        // requestWindowFeature has to run before any content is added, so it comes ahead of
        // super.onCreate. Keep-screen-on holds the display awake while scanning.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(icicle);
    }

    /**
     * 绘制扫描框
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    /**
     * 获取解码消息
     *
     * @return
     */
    public Handler getHandler() {
        // Null until initCamera succeeds, and null again after onPause.
        return captureHandler;
    }

    /**
     * 获取相机管理器
     *
     * @return
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause closes the previous manager's driver, so each resume makes a new one; the
        // viewfinder and the light manager are given this new instance below.
        cameraManager = new CameraManager(getApplication());
        // The new camera starts with the torch off, so the flag and label follow it.
        isTorchOn = false;
        tipText.setText(R.string.text_scan_tip);

        viewfinderView.setCameraManager(cameraManager);

        // Cleared so that initCamera creates a handler bound to the new camera manager.
        captureHandler = null;
        /**
         * 重置相机扫描框，捕获的图像
         */
        showViewfinder();

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // 加载声音配置
        beepManager.updatePrefs();
        // 启动环境光管理
        ambientLightManager.start(cameraManager);
        // 启动电源控制
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped and dropped before the camera closes, and the next
        // initCamera creates a fresh one.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        // 停止电源控制
        inactivityTimer.onPause();
        // 停止背光
        ambientLightManager.stop();
        // 关闭摄像头
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is removed, so a surface that appears
        // while the activity is paused does not open the camera.
        if (!hasSurface) {

            SurfaceView surfaceView = this.findViewById(R.id.camera_preview);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        viewfinderView.recycleLineDrawable();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a second camera open here. onResume also reads it to open the camera
        // directly when the surface survived a pause.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult   The contents of the barcode.
     * @param scaleFactor amount by which thumbnail was scaled
     * @param barcode     A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // The inactivity timer is notified and feedback is given first. Every path ends in finish,
        // so a single decode ends the scan.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String resultString = rawResult.getText();
        if (resultString == null || "".equals(resultString)) {
            ToastUtils.showToast(BondedDeviceActivity.this, "Scan failed!",2);
        }
        if ("".equals(resultString)) {
            ToastUtils.showToast(BondedDeviceActivity.this, getString(R.string.text_scan_invalid),3);
        } else {
            // The caller reads the decoded text from the "result" extra.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // 传入扫描到的内容字符串
            bundle.putString("result", resultString);
            intent.putExtras(bundle);
            // 设置结果和数据，并关闭
            this.setResult(RESULT_OK, intent);
        }
        this.finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            return;
        }
        // An already open camera is left as it is, so a repeat call from onResume or
        // surfaceCreated does nothing.
        if (cameraManager.isOpen()) {

            return;
        }
        try {
            // 打开Camera硬件设备
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, cameraManager);
            }
            // With both arguments null and no pending result, this only clears lastResult and
            // posts nothing.
            requestDecode(null, null);
        } catch (Exception ioe) {
            showCameraErrorDialog();
        }
    }

    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.text_camera_error));
        builder.setMessage(R.string.msg_camera_framework_bug);
        builder.setPositiveButton(getString(R.string.btn_ok), new FinishActivityListener(this));
        builder.setOnCancelListener(new FinishActivityListener(this));
        builder.show();
    }

    /**
     * A result is kept as pending while no handler exists. Once a handler exists, the given or
     * pending result is posted as decode_succeeded and the pending slot is cleared.
     */
    private void requestDecode(Bitmap bitmap, Result result) {
        if (captureHandler == null) {
            lastResult = result;
        } else {
            if (result != null) {
                lastResult = result;
            }
            // 解码线程不是空，可以发送消息去解码
            if (lastResult != null) {
                captureHandler.sendMessage(Message.obtain(captureHandler, R.id.decode_succeeded, lastResult));
            }
            lastResult = null;
        }
    }

    private void showViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware camera key is consumed so it does not reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restarts the preview after the given delay.
     *
     * @param delayMillis The delay in milliseconds to show the Viewfinder
     */
    public void restartPreviewAfterDelay(long delayMillis) {
        // The restart is posted only when a handler exists, but the viewfinder is shown either
        // way.
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMillis);
        }
        showViewfinder();
    }

    private void bindViews(){
        tipText = binding.titleBar.rightText;
        surfaceView = binding.surfaceView;
        viewfinderView = binding.viewfinderView;
        tipText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(BondedDeviceActivity.this,getString(R.string.title_bonede_device));
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(R.string.text_scan_tip);
        // Starts false; surfaceCreated sets it and surfaceDestroyed clears it.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    /**
     * BondedDeviceActivity_ViewBinding also routes right_text taps here through a debouncing
     * listener.
     */
    @OnClick(R.id.right_text)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.search_bar_inner_right_text) {
            // isTorchOn mirrors the torch and picks the label: turning the torch on shows
            // text_scan_light_off, and turning it off restores the scan tip. onResume resets the
            // flag to false with each new camera.
            if (isTorchOn) {
                tipText.setText(R.string.text_scan_tip);
                // 关闭闪光灯
                cameraManager.setTorch(false);
                isTorchOn = false;
            } else {
                tipText.setText(R.string.text_scan_light_off);
                // 开启闪光灯
                cameraManager.setTorch(true);
                isTorchOn = true;
            }
        }
    }

}
