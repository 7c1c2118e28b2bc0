/*
 * Exercises the activity-data list under Robolectric with stubbed replies, in one test that
 * follows a single card through its actions. The first list request must ask with sort 0. Choosing
 * 已结束 in the status popup sends a second request with sort 2, which the test waits for by request
 * count. The statistics button opens the web page with the activity's id and creation date in its
 * url. Tapping the card fetches the activity detail before the editor starts.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Activity data: the store's activities are listed with their figures; a card's statistics button opens the
 * statistics page, the status filter asks again, and a tap on the card opens the editor with the activity's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesDataTest {

    /**
     * Path of the activity list; its recorded requests show which status filter each load sent.
     */
    private static final String LIST = "/order/market/activity/getActivitySummary";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
    }

    @Test
    public void listedActivityOpensStatisticsAndEditor() throws Exception {
        // uvCount 12 must appear under the 曝光用户数 caption; createTime becomes the statistics url's
        // startDate.
        backend.answer(LIST, "[{\"id\":\"a1\",\"name\":\"春季烫染节\",\"actType\":0,\"getType\":0,\"status\":1,"
                + "\"createTime\":\"2026-12-01\",\"endTime\":\"2026-12-31\",\"uvCount\":12}]");
        Activity activity = Robolectric.buildActivity(ActivitiesDataActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "春季烫染节");
        Screen.waitShows(root, "曝光用户数");
        assertFalse(Screen.shows(root, "暂无活动数据"));
        View card = Screen.row(root, "春季烫染节"); // the card fits the list, its figures under their captions
        assertTrue(Screen.onScreen(card));
        assertTrue(Screen.shows(card, "活动数据"));
        assertTrue(Screen.shows((View) Screen.find(card, "曝光用户数").getParent(), "12"));
        // The first load, with the 全部 filter shown, asks with sort 0.
        assertTrue(backend.requests(LIST).get(0).body.contains("\"sort\":0"));

        Screen.tap(Screen.find(root, "数据统计"));
        Intent statistics = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), statistics.getComponent().getClassName());
        // The url carries activityId and a startDate taken from createTime; the url is the failure
        // message.
        assertTrue(statistics.getStringExtra("url"), statistics.getStringExtra("url").contains("activityId=a1&startDate=2026-12-01"));

        Screen.tap(Screen.find(root, "全部"));
        // The filter menu is a popup window, reached through the application's shadow rather than
        // the activity's views.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.tap(Screen.find(menu, "已结束"));
        // Choosing 已结束 reloads the list; waiting for the second recorded request avoids reading it
        // before it is sent.
        Backend.waitFor(() -> backend.requests(LIST).size() == 2);
        assertTrue(backend.requests(LIST).get(1).body.contains("\"sort\":2"));

        // The detail reply is stubbed only here, before the card tap that fetches it.
        backend.answer("/order/market/activity/storeManager/activityDetail", "{\"id\":\"a1\",\"name\":\"春季烫染节\",\"actType\":0}");
        Screen.waitShows(root, "春季烫染节");
        Screen.tap(activity.findViewById(R.id.cl_root));
        // The editor starts only once the detail reply has arrived, so the test waits until a
        // started intent is queued before taking it.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateActivitiesActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is started with editMode 1 and with the detail JSON, which holds id a1, as
        // data.
        assertEquals(1, editor.getIntExtra("editMode", 0));
        assertTrue(editor.getStringExtra("data").contains("a1"));
    }
}
