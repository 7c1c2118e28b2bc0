package com.prilarex.xinmei.merchant.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the settle screen writes (once through SpUtils, now PreferenceUtils) is what the push
 * receiver and the coupon screens read: the same key and type meet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUtilsTest {

    @Test
    public void boxedBooleanAndStringWrittenAsObjectAreReadBack() {
        PreferenceUtils.initPreferences(RuntimeEnvironment.getApplication());
        PreferenceUtils.put("isSettleCheckActivty", Boolean.TRUE);
        PreferenceUtils.put("storeId", "S100");
        assertTrue(PreferenceUtils.getBoolean("isSettleCheckActivty"));
        assertEquals("S100", PreferenceUtils.getString("storeId"));
    }

    @Test
    public void parcelableStoredWithPutIsReadBackByItsClass() {
        PreferenceUtils.initPreferences(RuntimeEnvironment.getApplication());
        PreferenceUtils.put("lastPoint", new Point(3, 4));
        assertEquals(new Point(3, 4), PreferenceUtils.getParcelable("lastPoint", Point.class));
    }
}
