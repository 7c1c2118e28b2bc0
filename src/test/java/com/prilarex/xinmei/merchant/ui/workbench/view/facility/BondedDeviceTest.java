/*
 * Checks the scan result path without a camera by handing the activity an already decoded zxing
 * Result. Handling it must finish the activity with RESULT_OK and the code's text under the extra
 * "result".
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.BondedDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Scanning a machine's code: the camera is a device, so the scanner hands the screen a decoded code. */
@RunWith(RobolectricTestRunner.class)
public class BondedDeviceTest {

    @Test
    public void returnsTheScannedCode() {
        ActivityController<BondedDeviceActivity> screen = Robolectric.buildActivity(BondedDeviceActivity.class).setup();
        BondedDeviceActivity activity = screen.get();

        activity.handleDecode(new Result("XM-D001", null, null, BarcodeFormat.QR_CODE), null, 1f);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("XM-D001", shadowOf(activity).getResultIntent().getStringExtra("result"));
        // Runs the rest of the lifecycle after the asserts, so the activity's pause, stop and
        // destroy steps also execute within the test.
        screen.pause().stop().destroy();
    }
}
