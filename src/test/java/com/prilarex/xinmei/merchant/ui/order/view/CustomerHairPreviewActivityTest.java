/*
 * Checks the two buttons of the photo preview through one helper: it stores the photo bytes,
 * builds a fresh preview, taps one button and requires that the screen finishes. The test then
 * reads the button label and the result code.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.CustomerHairPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The hairstyle photo preview that TakeCustomerHairActivity opens for result 100: "使用照片" hands the photo back
 * (RESULT_OK, which makes the camera screen upload it), "重拍" closes without it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerHairPreviewActivityTest {

    private Activity tap(int textId) throws InterruptedException {
        // The bytes are stored before the activity is built, so they are in place while it is set
        // up; each call builds a new activity, which lets the two taps in one test stay
        // independent.
        PreferenceUtils.put("photoBytes", new byte[]{1, 2, 3});
        ActivityController<CustomerHairPreviewActivity> controller =
                Robolectric.buildActivity(CustomerHairPreviewActivity.class).setup();
        Activity preview = controller.get();
        TextView button = preview.findViewById(textId);
        Screen.tap(button);
        assertTrue(preview.isFinishing());
        return preview;
    }

    @Test
    public void usePhotoReturnsItRetakeDoesNot() throws Exception {
        Activity used = tap(R.id.tv_vip_num);
        assertEquals("使用照片", ((TextView) used.findViewById(R.id.tv_vip_num)).getText().toString());
        // Using the photo returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(used).getResultCode());

        Activity retaken = tap(R.id.tv_vip_name);
        assertEquals("重拍", ((TextView) retaken.findViewById(R.id.tv_vip_name)).getText().toString());
        // Retaking returns RESULT_CANCELED, so the calling screen receives no photo.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(retaken).getResultCode());
    }
}
