/*
 * Covers two flows through the request helpers. The card edit screen, opened for image slot 1,
 * reads a PNG from the shared crop file, uploads it and adds the returned URL to its image list.
 * The dye mixing screen polls the status path with its order id, and the test checks that polling
 * stops once the screen is destroyed.
 */
package com.prilarex.xinmei.merchant.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardEditActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.MixColorExecuteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The request helpers where screens use them: a cropped card image goes up as a file part, and the dye record
 * status is polled on the main thread until the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploadRequestTest {
    private static final String UPLOAD = "/base/file/file/upload";
    private static final String STATUS = "/order/dye/getDyeColorRecordsStatus";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void croppedCardImageIsUploadedAndShown() throws Exception {
        backend.answer("/base/employee/getEmployeeBusinessCard", "{\"id\":\"c1\",\"imageUrls\":[]}")
                .answer(UPLOAD, "\"http://127.0.0.1:1/card.jpg\"");
        PreferenceUtils.initPreferences(RuntimeEnvironment.getApplication());
        PreferenceUtils.put("craftsmanId", "e1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCardEditActivity.class)
                .putExtra("index", 1);
        BusinessCardEditActivity activity = Robolectric.buildActivity(BusinessCardEditActivity.class, intent)
                .setup().get();
        File crop = PhotoUtils.cropFile;
        crop.getParentFile().mkdirs();
        // Writes a decodable 700×700 PNG rather than raw bytes; the body check below then rejects
        // an empty file part.
        ImageIO.write(new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB), "png", crop);

        activity.onActivityResult(0, Activity.RESULT_OK, null);
        // The upload runs off the main thread, so waitFor idles the main looper until the request
        // appears in the log.
        Backend.waitFor(() -> !backend.requests(UPLOAD).isEmpty());
        String body = backend.requests(UPLOAD).get(0).body;
        assertTrue(body, body.startsWith("file=<") && !body.contains(", 0 bytes>"));
        RecyclerView images = activity.findViewById(R.id.recycler_view);
        // The card answer had no images, so reaching two items shows that the uploaded image was
        // added to the list.
        Backend.waitFor(() -> images.getAdapter().getItemCount() == 2);
    }

    @Test
    public void dyeStatusIsPolledUntilTheScreenCloses() throws Exception {
        // The same answer is served on every poll.
        backend.answer(STATUS, "{\"status\":20,\"statusStr\":\"调色中\",\"records\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixColorExecuteActivity.class)
                .putExtra("orderId", "O1").putExtra("uid", "U1");
        ActivityController<MixColorExecuteActivity> screen =
                Robolectric.buildActivity(MixColorExecuteActivity.class, intent).setup();
        // Two or more requests show that the status is fetched again and not only once.
        Backend.waitFor(() -> backend.requests(STATUS).size() >= 2);
        assertTrue(backend.requests(STATUS).get(0).query.contains("orderId=O1"));
        // Runs the full close sequence, so the screen's teardown is what has to stop the polling.
        screen.pause().stop().destroy();
        // Ticks that queued up while the machine was slow to open the screen may have sent their requests just
        // before it closed: they land within a moment.
        Thread.sleep(500);
        // The count is taken after the late requests have landed; then the test waits 3.5 s and
        // idles, and an unchanged count means no later poll was sent.
        int sent = backend.requests(STATUS).size();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, backend.requests(STATUS).size());
    }
}
