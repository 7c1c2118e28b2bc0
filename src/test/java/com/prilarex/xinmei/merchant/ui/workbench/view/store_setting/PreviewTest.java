/*
 * Opens PreviewActivity with a template passed as JSON in the "imgDatas" extra. It then taps the
 * title-bar button and checks the save request posted to the banner endpoint. That request body
 * must carry the template's picture, its id "t7" and the storeId "s1" that was put into
 * preferences before the activity was built.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.PreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Banner preview, opened from the store settings' banner row: "立即设置" saves that template for the store. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void setsTheTemplateAsTheStoresBanner() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // The save endpoint answers the JSON literal null; the test inspects only the request the
        // activity sent.
        backend.answer("/base/store/banner/saveStoreBanner", "null");
        Intent intent = new Intent().putExtra("imgDatas", "{\"id\":\"t7\",\"templPic\":\"http://127.0.0.1:1/t7.png\"}");
        Activity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        Screen.tap(activity.findViewById(R.id.nav_bar_button));

        // The test polls until the save request is recorded instead of reading it right after the
        // tap, then reads the first one's body.
        Backend.waitFor(() -> !backend.requests("/base/store/banner/saveStoreBanner").isEmpty());
        String body = backend.requests("/base/store/banner/saveStoreBanner").get(0).body;
        assertTrue(body, body.contains("t7.png") && body.contains("\"storeId\":\"s1\"") && body.contains("t7"));
    }
}
