/*
 * Forwards a camera preview frame to a handler as one message that carries the frame bytes and the
 * camera resolution. setPreviewHandler arms it for a single frame: after a send the handler is
 * cleared, so each further frame needs another setPreviewHandler call.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CameraPreviewCallback implements Camera.PreviewCallback {

    private static final String TAG = CameraPreviewCallback.class.getSimpleName();

    private final CameraManager cameraManager;

    private Handler handler;
    private int messageWhat;

    CameraPreviewCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    void setPreviewHandler(Handler previewHandler, int previewMessage) {
        this.handler = previewHandler;
        this.messageWhat = previewMessage;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = cameraManager.getCameraResolution();
        // Read into a local once, so the null check and the send use the same handler.
        Handler thePreviewHandler = this.handler;
        if (cameraResolution != null && thePreviewHandler != null) {
            // Resolution width goes in arg1, height in arg2 and the frame bytes in obj.
            Message message = thePreviewHandler.obtainMessage(messageWhat, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            this.handler = null;
        } else {
            Log.d(TAG, "Got preview callback, but no handler or resolution available");
        }
    }

}
