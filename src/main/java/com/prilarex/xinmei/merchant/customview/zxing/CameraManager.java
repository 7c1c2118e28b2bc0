/*
 * Owns the Camera instance and its preview state for the scan screen. openDriver must run first,
 * with a surface, before startPreview. requestPreviewFrame then hands frames one at a time to
 * CameraPreviewCallback, and closeDriver stops preview and releases the camera. The methods that
 * touch the camera are synchronized on the instance.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 相机：打开、预览、闪光灯，以及把一帧预览交给解码 Handler。
 */
public class CameraManager {
    private final Context context;
    private final CameraPreviewCallback previewCallback;
    private Camera camera;
    private Point cameraResolution;
    private Rect framingRect;
    /**
     * Keeps startPreview and stopPreview from acting twice, and makes requestPreviewFrame do
     * nothing while preview is off.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
        this.previewCallback = new CameraPreviewCallback(this);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = new OpenCameraFactory().build().open();
        // A null camera from the opener becomes an IOException, so callers handle "no camera" and
        // surface errors through the same catch.
        if (theCamera == null) {
            throw new IOException("no camera");
        }
        camera = theCamera;
        camera.setPreviewDisplay(holder);
        // The camera's current preview size, read once when the driver opens.
        Camera.Size size = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            // Dropping the cached framing rect makes the next getFramingRect recompute it from the
            // current display metrics.
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            // Detaches the decode handler from the preview callback as preview is marked off.
            previewCallback.setPreviewHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 下一帧预览以消息 what（arg1、arg2 为宽高，obj 为帧数据）交给 handler，每次只交一帧。
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setPreviewHandler(handler, what);
            // One-shot: the camera delivers a single frame, so every further frame needs another
            // call, as the decode-failed path makes.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String flashMode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> supportedModes = parameters.getSupportedFlashModes();
        // Does nothing when the mode is unsupported. A device without flash reports null supported
        // modes, and the parameters are left untouched.
        if (supportedModes == null || !supportedModes.contains(flashMode)) {
            return;
        }
        parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * 屏幕中间的正方形扫描框（宽的 5/8）。
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For a 1080x1920 display: side = 675, left = (1080 - 675) / 2 = 202, and top = (1920
            // - 675) / 3 = 415. The box is centered horizontally but sits a third of the way down.
            int side = metrics.widthPixels * 5 / 8;
            int left = (metrics.widthPixels - side) / 2;
            int top = (metrics.heightPixels - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
