/*
 * Loads the store's dye machines from a stubbed endpoint and then drives the page's controls. A
 * section opens the records with flag 1, the info icon opens a device dialog, and the back icon
 * finishes the page.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.FacilityRecordListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Dye machines: one tab a machine of the store; a machine's sections open its records; the bar's info and back buttons. */
@RunWith(RobolectricTestRunner.class)
public class PolyStainerTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsATabForEachMachine() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("roleType", -1);
        backend.answer("/order/dye/queryDyeItemsByStoreId", "[{\"deviceCode\":\"D1\",\"deviceName\":\"一号染发机\"},"
                + "{\"deviceCode\":\"D2\",\"deviceName\":\"二号染发机\"}]");
        Activity activity = Robolectric.buildActivity(PolyStainerActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "一号染发机");
        assertTrue(Screen.shows(root, "二号染发机"));
        // The machine list is fetched with the store id in the query string, taken from the
        // preference set above.
        String query = backend.requests("/order/dye/queryDyeItemsByStoreId").get(0).query;
        assertTrue(query, query.contains("storeId=s1"));

        // The touch goes to the view holding the 校准记录 label, and it starts the records screen with
        // flag 1.
        Screen.touch((View) Screen.find(root, "校准记录").getParent());
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacilityRecordListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("flag", 0));
        View info = null;
        View back = null;
        // Scans the page's touchable views for the add and cancel images; if there are several
        // matches, the last one is kept.
        for (View touchable : root.getTouchables()) {
            info = touchable.getId() == R.id.add_image ? touchable : info;
            back = touchable.getId() == R.id.cancel_image ? touchable : back;
        }
        // The machines' page has no blank title bar of its own; its back and add icons carry pictures.
        assertFalse(Screen.inSight(activity.findViewById(R.id.fl_content).findViewById(R.id.nav_bar_title_bar)));
        // The back image and the add icon must both have a drawable.
        assertNotNull(((ImageView) back).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.add_icon)).getDrawable());
        Screen.tap(info);
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设备名称"));
        // Tapping back finishes the page.
        Screen.tap(back);
        assertTrue(activity.isFinishing());
    }
}
