/*
 * Drives the photo pager through an Intent that carries a JSON photo list, a start index, an order
 * id and a retake flag, against a local backend that each test primes before opening the screen.
 * Deleting and uploading both send the photo id and the order id as query parameters, and the
 * tests read those requests back. The outcome becomes visible only after the answer has hopped to
 * the main looper, so the tests wait on the screen or on a toast.
 */
package com.prilarex.xinmei.merchant.customview.photoview;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.TakeCustomerHairActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The photo pager as the order's photo list opens it: page through, delete, retake, upload a cropped photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {
    private static final String DELETE = "/base/user/userHairstyle/delete";
    private static final String UPLOAD = "/base/user/userHairstyle/saveOrUpdateSaasHairstyle";
    /**
     * H1 belongs to order O1 and has a nickname and a createTime; H2 belongs to O2, with sort 2,
     * an empty nickname and no createTime, which give the second test its empty tips and hairIndex
     * 2.
     */
    private static final String PHOTOS = "[{\"id\":\"H1\",\"orderId\":\"O1\",\"uid\":\"U1\",\"employeeId\":\"E1\","
            + "\"url\":\"http://127.0.0.1:1/1.jpg\",\"employeeNickname\":\"小王\",\"createTime\":\"2024-03-01 10:00:00\"},"
            + "{\"id\":\"H2\",\"orderId\":\"O2\",\"uid\":\"U1\",\"employeeId\":\"E1\",\"sort\":2,"
            + "\"url\":\"http://127.0.0.1:1/2.jpg\",\"employeeNickname\":\"\"}]";

    @Rule
    public Backend backend = new Backend();

    /**
     * Builds the pager through create, start and resume with the extras the order's photo list
     * passes.
     */
    private static ImagePagerActivity open(int index, String orderId, boolean showReTake) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("list_tag", PHOTOS).putExtra("image_index", index).putExtra("type", 0)
                .putExtra("order_id", orderId).putExtra("showReTake", showReTake);
        return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deletesThePhotoOfThisOrder() throws Exception {
        backend.answer(DELETE, "null");
        ImagePagerActivity activity = open(0, "O1", false);
        // The indicator is index plus one over the list size, so index 0 of two photos gives 1/2;
        // tips join the nickname, two spaces and the date part of createTime.
        assertEquals("1/2", text(activity, R.id.indicator));
        assertEquals("小王上传  2024-03-01", text(activity, R.id.tips));
        assertTrue(activity.findViewById(R.id.delete_photo).isShown());
        assertFalse(activity.findViewById(R.id.update_photo).isShown());

        // Delete asks for confirmation first, and nothing is sent until the alert's confirm button
        // is tapped.
        tap(activity.findViewById(R.id.delete_photo));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof SweetAlertDialog);
        tap(alert.findViewById(R.id.confirm_button));
        Backend.waitFor(() -> ShadowToast.showedToast("删除成功"));
        String query = backend.requests(DELETE).get(0).query;
        assertTrue(query, query.contains("hairStyleId=H1") && query.contains("orderId=O1"));
        // The broadcast carries the deleted photo's id for any screen that listens for this
        // action.
        assertEquals("H1", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "prilarex.xinmei.refresh.file.detail".equals(i.getAction()))
                .findFirst().get().getStringExtra("hairStyleId"));
        // Moving the looper clock on by 1.5 s runs the delayed work posted after the delete, which
        // is where the pager finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photosOfOtherOrdersOnlyShowAndRetakeGoesToTheCamera() throws Exception {
        // H2 belongs to O2, so opened for O1 it shows no delete button; the tips are empty because
        // H2 has an empty nickname and no createTime.
        ImagePagerActivity activity = open(1, "O1", true);
        assertEquals("2/2", text(activity, R.id.indicator));
        assertEquals("", text(activity, R.id.tips));
        assertFalse(activity.findViewById(R.id.delete_photo).isShown());

        activity = open(1, "O2", true);
        assertTrue(activity.findViewById(R.id.update_photo).isShown());
        tap(activity.findViewById(R.id.update_photo));
        // Retake opens the camera screen with the order id and the photo's sort value as
        // hairIndex, which is 2 for H2.
        Intent retake = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeCustomerHairActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals("O2", retake.getStringExtra("orderId"));
        assertEquals(2, retake.getIntExtra("hairIndex", 0));
    }

    @Test
    public void uploadsTheCroppedPhotoAndShowsTheNewList() throws Exception {
        // The upload answer carries the refreshed list; the changed nickname lets the wait below
        // see that the pager took the new list.
        backend.answer(UPLOAD, "{\"orderId\":\"O1\",\"uid\":\"U1\",\"list\":" + PHOTOS.replace("小王", "小李") + "}");
        ImagePagerActivity activity = open(0, "O1", false);
        // The pager reads the crop from the shared PhotoUtils.cropFile, so the test writes a few
        // bytes there instead of running the camera and the cropper.
        File crop = PhotoUtils.cropFile;
        crop.getParentFile().mkdirs();
        Files.write(crop.toPath(), new byte[]{1, 2, 3});
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        Backend.waitFor(() -> text(activity, R.id.tips).startsWith("小李"));
        String query = backend.requests(UPLOAD).get(0).query;
        assertTrue(query, query.contains("hairStyleId=H1") && query.contains("orderId=O1"));
        String body = backend.requests(UPLOAD).get(0).body;
        // The backend logs a file part as file=<…>, so this shows the crop went up as a file part.
        assertTrue(body, body.contains("file=<"));
    }
}
