/*
 * Robolectric tests of the store screens. Before each test the preferences hold the current store
 * s1, its name and its versionType. The first test lists two stores, checks that only the current
 * one is marked and that the other's address is shown whole, then picks the second store. It
 * expects the stored id, name and versionType to switch to that store and a reload broadcast to be
 * sent. The second test checks that the store's QR card shows the store name, the opening hours
 * built from the reply, and a QR bitmap, and that it was requested for the stored store id.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.view.StoreQrCodeActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.MineStoreActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Switching the current store, and the store's QR card.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        // versionType is stored as an int, and picking a store replaces it with that store's int.
        PreferenceUtils.put("versionType", 1);
    }

    @Test
    public void pickedStoreBecomesCurrent() throws Exception {
        backend.answer("/op/store/storeMgt/getMerchantStores", "[{\"storeId\":\"s1\",\"storeName\":\"一号店\","
                + "\"storeAddress\":\"南山\",\"versionType\":1},{\"storeId\":\"s2\",\"storeName\":\"二号店\","
                + "\"storeAddress\":\"福田\",\"versionType\":2}]");
        MineStoreActivity activity = Robolectric.buildActivity(MineStoreActivity.class).setup().get();
        RecyclerView stores = activity.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> rows(stores) == 2);
        // The check mark shows only on the row whose storeId matches the stored s1.
        assertEquals(View.VISIBLE, scrollTo(stores, 0).findViewById(R.id.iv_check).getVisibility());
        View second = scrollTo(stores, 1);
        assertEquals(View.GONE, second.findViewById(R.id.iv_check).getVisibility());
        TextView address = second.findViewById(R.id.tv_store_address); // under the name, whole
        // A view at least as tall as its text layout shows every line, none cut off.
        assertTrue(Screen.onScreen(address) && address.getHeight() >= address.getLayout().getHeight());

        // The pick takes effect at once: the preferences below are read without waiting on the
        // Backend.
        tap(second);
        assertEquals("s2", PreferenceUtils.getString("storeId"));
        assertEquals("二号店", PreferenceUtils.getString("storeName"));
        assertEquals(2, PreferenceUtils.getInt("versionType")); // the order rows, dye screens and palette follow it
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent must be the store-reload action.
        assertEquals("prilarex.xinmei.reload.update.store", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void storeCardShowsTheStoreAndItsCode() throws Exception {
        backend.answer("/order/queued/queued/storeQrcodeUrl", "{\"storeName\":\"一号店\",\"bizStartTime\":\"09:00\","
                + "\"bizEndTime\":\"21:00\",\"storeAddress\":\"南山科技园\",\"url\":\"http://127.0.0.1/q?s=s1\"}");
        StoreQrCodeActivity activity = Robolectric.buildActivity(StoreQrCodeActivity.class).setup().get();
        ImageView code = activity.findViewById(R.id.image);
        // The QR image arrives only after the reply, as a BitmapDrawable, so the test waits for
        // that drawable type.
        Backend.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("一号店", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The hours line is the label followed by bizStartTime and bizEndTime joined by a dash.
        assertEquals("营业时间：09:00-21:00", ((TextView) activity.findViewById(R.id.price)).getText().toString());
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        // The card is requested with the stored store id.
        assertTrue(backend.requests("/order/queued/queued/storeQrcodeUrl").get(0).query.contains("storeId=s1"));
    }
}
