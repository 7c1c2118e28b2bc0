package com.prilarex.xinmei.merchant.customview.zxing;

import android.hardware.Camera;

/**
 * Opens the first back-facing camera; null when the device has none or it is in use.
 */
public class DefaultCameraOpener implements CameraOpener {

    @Override
    public Camera open() {
        try {
            return Camera.open();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
