/*
 * A Robolectric test loads the store configuration check for store s1. Its one group holds an
 * unset entry (status 0) and a set entry (status 1). The test checks the pending tag and the unset
 * text, taps the unset entry to open the scheduling screen, then taps 重新检测. Counting the scan
 * requests before that tap makes the last wait pass only after exactly one new request.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.PypttoolListActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's basic settings (店铺经营基础配置): the groups, how many are left to set, an entry opening its screen, checking again. */
@RunWith(RobolectricTestRunner.class)
public class PypttoolListTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void countsPendingEntriesAndOpensOne() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // Only the entry with status 0 is unset. It is the one that gives the 待处理 tag and 未设置 text
        // checked below.
        backend.answer("/op/store/monitor/scanConfiguredFuncNew", "[{\"type\":4,\"title\":\"排班设置\",\"items\":[{\"id\":\"8\",\"subTitle\":\"设置员工排班\","
                + "\"statusStr\":\"未设置\",\"status\":0},{\"id\":\"9\",\"subTitle\":\"设置班次\",\"statusStr\":\"已设置\",\"status\":1}]}]");
        Activity activity = Robolectric.buildActivity(PypttoolListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "设置员工排班");
        assertTrue(Screen.shows(root, "待处理"));
        assertTrue(Screen.shows(root, "未设置"));

        View entry = Screen.find(root, "设置员工排班");
        // The tap goes to the parent of the subtitle text, the row that holds it.
        Screen.tap((View) entry.getParent());
        // The started activity is read from the application's queue, not the activity's.
        assertEquals(StaffSchedulingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        // Number of scans so far; recheck must add exactly one to it.
        int asked = backend.requests("/op/store/monitor/scanConfiguredFuncNew").size();
        Screen.tap(Screen.find(root, "重新检测"));
        Backend.waitFor(() -> backend.requests("/op/store/monitor/scanConfiguredFuncNew").size() == asked + 1);
    }
}
