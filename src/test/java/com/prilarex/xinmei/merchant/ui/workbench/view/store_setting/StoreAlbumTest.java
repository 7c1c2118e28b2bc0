/*
 * Drives StoreAlbumActivity from a one-photo album passed in the "data" extra to a two-photo album
 * returned on finish. The test writes a 750×376 PNG where PhotoUtils.cropFile points, then calls
 * onActivityResult to stand for the crop returning. It waits for the upload request and for the
 * list adapter to reach two items. Finishing must then set RESULT_OK with a "photos" extra whose
 * second entry has the uploaded URL and the storeId from preferences.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Store album: a cropped photo is uploaded and joins the album that goes back to the store settings. */
@RunWith(RobolectricTestRunner.class)
public class StoreAlbumTest {
    /**
     * The same path is used to register the answer and to wait for the request.
     */
    private static final String UPLOAD = "/base/file/file/upload";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void uploadsACroppedPhotoIntoTheAlbum() throws Exception {
        backend.answer(UPLOAD, "\"http://127.0.0.1:1/b.jpg\"");
        PreferenceUtils.put("storeId", "s1");
        Intent intent = new Intent().putExtra("data", "[{\"bannerPic\":\"http://127.0.0.1:1/a.jpg\"}]");
        StoreAlbumActivity activity = Robolectric.buildActivity(StoreAlbumActivity.class, intent).setup().get();
        File crop = PhotoUtils.cropFile;
        // The crop file's directory may not exist in a fresh test environment, so it is created
        // before ImageIO writes into it.
        crop.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(750, 376, BufferedImage.TYPE_INT_RGB), "png", crop);

        // Request code 0 with a null data intent stands for the crop returning; the file written
        // above is the only picture the test supplies.
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        Backend.waitFor(() -> !backend.requests(UPLOAD).isEmpty());
        RecyclerView photos = activity.findViewById(R.id.list);
        // The count reaches 2 only once the uploaded photo has joined the one from the extra, so
        // finishing before that would return a one-photo album.
        Backend.waitFor(() -> photos.getAdapter().getItemCount() == 2);

        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONArray album = JSON.parseArray(shadowOf(activity).getResultIntent().getStringExtra("photos"));
        // Index 1 is the new photo, placed after the one the album started with.
        assertEquals("http://127.0.0.1:1/b.jpg", album.getJSONObject(1).getString("bannerPic"));
        assertTrue(album.getJSONObject(1).toJSONString(), "s1".equals(album.getJSONObject(1).getString("storeId")));
    }
}
