/*
 * Chooses a CameraOpener by SDK level: on Gingerbread or later it first tries the named class, and
 * otherwise, or if that fails, it uses DefaultCameraOpener.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.os.Build;

public final class OpenCameraFactory extends SdkVersionFactory<CameraOpener> {

    public OpenCameraFactory() {
        super(CameraOpener.class, new DefaultCameraOpener());
        addCandidate(Build.VERSION_CODES.GINGERBREAD,
                "com.prilarex.plus.internal.zxing.GingerbreadOpenCameraInterface");
    }

}
