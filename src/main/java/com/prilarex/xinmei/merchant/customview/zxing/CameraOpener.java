/*
 * Declares one method that returns a Camera, so opening strategies can be swapped.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.hardware.Camera;

public interface CameraOpener {

    Camera open();
}
