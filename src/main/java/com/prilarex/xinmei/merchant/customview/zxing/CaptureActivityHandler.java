/*
 * Runs the scan loop between the main thread and a private decode thread. The constructor starts
 * preview and requests a frame, which arrives on the decode thread. decode posts decode_succeeded
 * or decode_failed back to this main-looper handler, and a failure requests the next frame.
 * quitSynchronously ends the loop.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.prilarex.xinmei.merchant.R;

/**
 * 扫码流程：取一帧预览，在解码线程里用 zxing 识别；识别出来交给 CaptureActivity.handleDecode，
 * 识别不出再取下一帧。
 * 扫码页 (CaptureActivity、BondedDeviceActivity) 实现 Host。
 */
public final class CaptureActivityHandler extends Handler {

    /** 扫码页：画取景框、接收识别结果 */
    public interface Host {
        void drawViewfinder();

        void handleDecode(Result rawResult, android.graphics.Bitmap barcode, float scaleFactor);
    }

    private final Host activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Read and written on the main looper; once false, every further message is dropped.
     */
    private boolean running = true;

    public CaptureActivityHandler(Host activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // decode runs on the decode thread's looper, which keeps zxing work off the main thread.
        decodeHandler = new Handler(decodeThread.getLooper(), this::decode);
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /**
     * 解码线程：arg1、arg2 为帧的宽高，obj 为 YUV 数据。
     */
    private boolean decode(Message message) {
        byte[] data = (byte[]) message.obj;
        // The whole frame is the luminance source: width arg1, height arg2, offset 0,0, and no
        // horizontal flip.
        Result result = QrCodeUtils.decode(new PlanarYUVLuminanceSource(data, message.arg1, message.arg2,
                0, 0, message.arg1, message.arg2, false));
        if (result != null) {
            Message.obtain(this, R.id.decode_succeeded, result).sendToTarget();
        } else {
            Message.obtain(this, R.id.decode_failed).sendToTarget();
        }
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            // Cleared before the hand-off, so a message arriving after a success cannot request
            // another frame or call handleDecode a second time.
            running = false;
            activity.handleDecode((Result) message.obj, null, 1f);
        } else if (message.what == R.id.decode_failed) {
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    private void restartPreviewAndDecode() {
        cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        // The order matters: block further messages, stop new frames, stop the thread, wait up to
        // 500ms for it, then drop any results it already posted.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }
}
