/*
 * Tests the scanning screen under Robolectric. QrCodeUtils first encodes and decodes a code, and
 * then the camera's preview callback is fed grey-scale NV21 frames that carry such a code. The
 * camera and its resolution come from CameraManager once surfaceCreated has run, and that
 * resolution sets the frame size. Results reach the main looper, which waitForMainLooper pumps
 * until the activity finishes or its time runs out.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.Result;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/**
 * The scan job: the camera hands a preview frame to the scanner, zxing reads the code in it and
 * the screen returns its text as the "result" extra, as SelectGrouponActivity reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

    @Test
    public void qrCodeEncodeDecodeRoundTrip() throws Exception {
        // A query string and non-ASCII characters check that the full text survives the round
        // trip.
        String text = "https://m.example/coupon?id=12&name=洗剪吹";
        Bitmap qr = QrCodeUtils.createQRCode(text, Color.BLACK, 300);
        Result result = QrCodeUtils.decode(qr);
        assertEquals(text, result.getText());
        // A plain white bitmap holds no code, and decode answers null for it.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QrCodeUtils.decode(blank));
    }

    @Test
    public void scannedFrameIsReturnedAsResult() throws Exception {
        ActivityController<CaptureActivity> controller =
                Robolectric.buildActivity(CaptureActivity.class, new Intent()).setup();
        CaptureActivity activity = controller.get();
        SurfaceView preview = activity.findViewById(R.id.camera_preview);
        // The viewfinder lies over the preview and holds the whole scan frame it draws.
        View viewfinder = activity.findViewById(R.id.viewfinder);
        assertEquals(preview.getTop(), viewfinder.getTop());
        assertTrue(viewfinder.getHeight() > activity.getCameraManager().getFramingRect().bottom);
        // surfaceCreated is called by hand so the camera opens; the resolution is read only after
        // this, and the frames below must match it.
        activity.surfaceCreated(preview.getHolder());
        Point size = activity.getCameraManager().getCameraResolution();

        Camera camera = getOpenCamera(activity);
        ShadowCamera shadowCamera = shadowOf(camera);
        // A frame without a code: the scanner asks for the next one.
        shadowCamera.invokePreviewCallback(yuvFrame(null, size));
        // The short wait gives the scanner time to pass over the empty frame, and the screen must
        // still be open afterwards.
        waitForMainLooper(activity, 300);
        assertTrue(!activity.isFinishing());

        // The code is 20 pixels smaller than the shorter side, and yuvFrame shifts it by 10, so it
        // sits inside the frame with a 10-pixel margin.
        shadowCamera.invokePreviewCallback(yuvFrame(QrCodeUtils.createQRCode("GB20261215001",
                Math.min(size.x, size.y) - 20), size));
        // Decoding and the handler round trip can take longer, so this wait allows 3 s but stops
        // as soon as the activity finishes.
        waitForMainLooper(activity, 3000);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("GB20261215001", shadowOf(activity).getResultIntent().getExtras().getString("result"));
    }

    @Test
    public void toolbarBackSaysSoAndCloses() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, new Intent()).setup().get();
        // The back control is found by its spoken label, and it must be on screen with the title
        // shown before it is tapped.
        View back = Screen.heard(activity.getWindow().getDecorView(), "返回");
        assertTrue(Screen.onScreen(back) && Screen.shows(activity.getWindow().getDecorView(), "扫一扫"));
        Screen.tap(back);
        assertTrue(activity.isFinishing());
    }

    /**
     * The Camera instance is private to CameraManager, so it is read by reflection to drive its
     * shadow.
     */
    private static Camera getOpenCamera(CaptureActivity activity) throws Exception {
        java.lang.reflect.Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(activity.getCameraManager());
    }

    /** Grey-scale NV21 frame of the given size with the code (if any) in its top-left corner. */
    private static byte[] yuvFrame(Bitmap code, Point size) {
        // An NV21 frame is a full luma plane followed by a half-size chroma plane, so its length
        // is width × height × 3/2 bytes; every byte starts at 0xFF.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xFF);
        if (code != null) {
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    // Only the luma plane is written: each code pixel's red value becomes the
                    // brightness byte at row y+10, column x+10, and each row is size.x bytes long.
                    frame[(y + 10) * size.x + x + 10] = (byte) (Color.red(code.getPixel(x, y)));
                }
            }
        }
        return frame;
    }

    private static void waitForMainLooper(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Sleeps and idles in turns so work posted from the decode thread reaches the main looper,
        // and returns early once the activity finishes.
        while (System.currentTimeMillis() < end && !activity.isFinishing()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
