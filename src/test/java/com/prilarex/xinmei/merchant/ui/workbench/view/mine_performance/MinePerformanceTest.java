/*
 * Runs the craftsman performance screen under Robolectric against the Backend rule, which answers
 * each request path with canned JSON and logs the requests it receives. The first test stores a
 * store id and a craftsman id and serves a sum and one performance row. It then checks the row's
 * amounts and checks that the list query carries both ids. The second test stores the admin flag
 * and checks that tapping the title bar's left text starts the craftsman picker. Preferences are
 * written before each activity is built, so they are in place when setup() creates and resumes it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My performance: a craftsman's own performance rows for the month. */
@RunWith(RobolectricTestRunner.class)
public class MinePerformanceTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh set of answers and
     * an empty request log.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheCraftsmansOwnPerformance() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("craftsmanId", "c1");
        // Both endpoints are answered before the screen is built, so the screen's first load finds
        // them.
        backend.answer("/op/analysis/queryAchievementSum", "{\"quantity\":1,\"sumAmt\":\"88\"}");
        backend.answer("/op/analysis/queryAchievement", "[{\"userNickname\":\"李雷\",\"achAmount\":88,"
                + "\"originAmount\":100,\"createTime\":\"2026-12-01 10:00\",\"itemNames\":[\"洗剪吹\"],\"stateName\":\"已结算\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePerformanceActivity.class).putExtra("type", 1);
        Activity activity = Robolectric.buildActivity(MinePerformanceActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "李雷");
        assertTrue(Screen.onScreen(Screen.row(root, "李雷"))); // the whole line: no blank search or text row over the list
        assertTrue(Screen.shows(root, "实付：¥88"));
        assertTrue(Screen.shows(root, "售价：¥100"));
        // Not an admin: only the stored craftsman's rows are asked for.
        String query = backend.requests("/op/analysis/queryAchievement").get(0).query;
        // The query string is also the assertion message, so a failure prints exactly what was
        // sent.
        assertTrue(query, query.contains("craftsmanId=c1") && query.contains("storeId=s1"));
    }

    @Test
    public void managerPicksACraftsman() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("isAdiminLogin", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePerformanceActivity.class).putExtra("type", 1);
        Activity activity = Robolectric.buildActivity(MinePerformanceActivity.class, intent).setup().get();

        Screen.tap(activity.findViewById(R.id.left_text));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeBarberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("pageType", 0));
    }
}
