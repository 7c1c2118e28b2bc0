/*
 * Runs the order hairstyle-photo flow under Robolectric, with canned answers from the Backend
 * rule. The test starts the screen from the intent that go builds, then pushes a picture into the
 * camera's listeners by reflection. It checks the hand-off to the preview, returns an OK result,
 * and then reads back the upload request and the state of the slot. PreferenceUtils is state
 * shared across tests: store resets it before each one, and the activity is expected to leave the
 * picture bytes there under photoBytes.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.CustomerHairPreviewActivity;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.TakeCustomerHairActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import backend.MerchantBackend;

/**
 * Taking a hairstyle photo for an order (TakeCustomerHairActivity.go from an order row): the picture goes through the
 * preview and, once the preview hands it back, is uploaded for the selected slot. The camera is a device: the test
 * hands the picture in where the camera would.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeCustomerHairActivityTest {

    /**
     * Both calls key on this path: answer sets the reply the upload gets, and requests reads back
     * what the activity sent to it.
     */
    private static final String UPLOAD = "/base/user/userHairstyle/saveOrUpdateSaasHairstyle";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void store() {
        // Clearing first keeps values left by another test, such as an earlier photoBytes, out of
        // this one; storeId s1 is what the upload query is later checked for.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
    }

    /**
     * Delivers jpeg as a finished picture without any camera. A PictureResult is built by
     * reflection from its non-public Stub, with data set and isSnapshot true. It is then handed to
     * each listener in CameraView's private mListeners, so the listener the activity registered
     * runs as it would on a real shot. If the library renames Stub, its fields or mListeners,
     * reflection throws and the test fails before any assertion.
     */
    @SuppressWarnings("unchecked")
    private static void takePicture(CameraView camera, byte[] jpeg) throws Exception {
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> stubConstructor = stubClass.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        Object stub = stubConstructor.newInstance();
        stubClass.getField("data").set(stub, jpeg);
        stubClass.getField("isSnapshot").set(stub, true);
        Constructor<PictureResult> resultConstructor = PictureResult.class.getDeclaredConstructor(stubClass);
        resultConstructor.setAccessible(true);
        PictureResult picture = resultConstructor.newInstance(stub);
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        for (CameraListener listener : (List<CameraListener>) listeners.get(camera)) {
            listener.onPictureTaken(picture);
        }
    }

    @Test
    public void aPreviewedPhotoIsUploadedForTheSelectedSlot() throws Exception {
        // The canned reply echoes orderId o1 and sort 2, the same order and slot that go is called
        // with below.
        backend.answer(UPLOAD, "{\"id\":\"h9\",\"url\":\"https://img.example/h9.jpg\",\"orderId\":\"o1\",\"sort\":2}");
        Activity orderList = Robolectric.buildActivity(Activity.class).setup().get();
        // The values passed here (order o1, uid u1, employee e1, slot 2) are the ones the upload
        // query must carry back later.
        TakeCustomerHairActivity.go(orderList, "o1", "u1", "e1", "", 2);
        // go only starts an activity from the caller, so the started intent is captured and used
        // to build the screen, as the order list would.
        Intent start = shadowOf(orderList).getNextStartedActivity();
        TakeCustomerHairActivity activity =
                Robolectric.buildActivity(TakeCustomerHairActivity.class, start).setup().get();

        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        takePicture(activity.findViewById(R.id.camera), jpeg);
        // The picture is not uploaded straight away: it first opens the preview for a result with
        // request code 100, and its bytes must already be stored under photoBytes.
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CustomerHairPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(100, preview.requestCode);
        assertArrayEquals(jpeg, PreferenceUtils.getBytes("photoBytes"));

        // Returning RESULT_OK with no data stands in for the preview accepting the photo; the
        // upload is then awaited rather than checked at once.
        shadowOf(activity).receiveResult(preview.intent, Activity.RESULT_OK, null);
        Backend.waitFor(() -> !backend.requests(UPLOAD).isEmpty());
        MerchantBackend.Request upload = backend.requests(UPLOAD).get(0);
        // Each pair must appear in the query: storeId from the preferences set in store, the rest
        // from the go arguments.
        for (String field : new String[]{"storeId=s1", "uid=u1", "employeeId=e1", "orderId=o1", "sort=2"}) {
            assertTrue(upload.query, upload.query.contains(field));
        }
        // jpeg holds seven bytes, so the body must mention "7 bytes".
        assertTrue(upload.body, upload.body.contains(jpeg.length + " bytes"));

        // Once the slot holds the uploaded photo, 完成 closes the screen.
        RecyclerView slots = activity.findViewById(R.id.thumbnail);
        // scrollTo brings the row at position 1 into view so its progressBar can be read; the wait
        // ends once that bar is GONE.
        Backend.waitFor(() -> Screen.scrollTo(slots, 1).findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("关闭", activity.findViewById(R.id.close).getContentDescription().toString());
        tap(Screen.find(activity.getWindow().getDecorView(), "完成"));
        assertTrue(activity.isFinishing());
    }
}
