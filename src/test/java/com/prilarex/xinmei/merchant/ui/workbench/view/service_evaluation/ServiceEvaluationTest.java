/*
 * Robolectric tests drive the service evaluation screen as an admin of store s1. They check that
 * picking a craftsman changes the left label and the queries sent for comment counts and for the
 * comment list. login runs before each test and clears the preferences, then stores the two values
 * the screen reads, before the activity is built. A pick is simulated by taking the intent started
 * for a result and feeding back result code 4. That result carries craftsmanId and craftsmanName,
 * or no extras at all for all craftsmen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Service evaluations: the manager picks a craftsman and the comment counts are asked for that craftsman.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceEvaluationTest {

    /**
     * COUNT is polled for the craftsman filter in its query, and LIST is checked for employeeId in
     * its query.
     */
    private static final String COUNT = "/order/queued/orderComment/queryCommentNum";
    private static final String LIST = "/op/manage/comment/queryManageCommentList";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Cleared first so that only the values set here are in place when the activity starts.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        // The key is used exactly as the app spells it.
        PreferenceUtils.put("isAdiminLogin", true);
    }

    @Test
    public void pickedCraftsmanFiltersTheCounts() throws Exception {
        ServiceEvaluationActivity activity = Robolectric.buildActivity(ServiceEvaluationActivity.class).setup().get();
        TextView craftsman = activity.findViewById(R.id.left_text);
        // Before any pick the label reads 全部手艺人.
        assertEquals("全部手艺人", craftsman.getText().toString());

        Screen.tap(craftsman);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChangeBarberActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The 0 default means a missing pageType extra would fail this check.
        assertEquals(2, pick.intent.getIntExtra("pageType", 0));

        shadowOf(activity).receiveResult(pick.intent, 4,
                new Intent().putExtra("craftsmanId", "e7").putExtra("craftsmanName", "小美"));
        assertEquals("小美", craftsman.getText().toString());
        // The null guard skips recorded count requests that have no query string.
        Backend.waitFor(() -> backend.requests(COUNT).stream().anyMatch(r -> r.query != null && r.query.contains("craftsmanId=e7")));
        // At least two count requests: the one sent at startup and the one carrying e7.
        assertTrue(backend.requests(COUNT).size() >= 2);
    }

    @Test
    public void backToAllCraftsmenAsksForAllAgain() throws Exception {
        ServiceEvaluationActivity activity = Robolectric.buildActivity(ServiceEvaluationActivity.class).setup().get();
        pickCraftsman(activity, new Intent().putExtra("craftsmanId", "e7").putExtra("craftsmanName", "小美"));
        // The list names the same craftsman id employeeId, while the counts call it craftsmanId.
        Backend.waitFor(() -> backend.requests(LIST).stream().anyMatch(r -> r.query.contains("employeeId=e7")));
        // The count of list requests so far marks the index of the first request sent after
        // switching back.
        int asked = backend.requests(LIST).size();

        pickCraftsman(activity, new Intent()); // the picker's 全部 row answers with no craftsman
        assertEquals("全部手艺人", ((TextView) activity.findViewById(R.id.left_text)).getText().toString());
        Backend.waitFor(() -> backend.requests(LIST).size() > asked);
        // The first list request after the empty result carries no employeeId filter at all.
        assertFalse(backend.requests(LIST).get(asked).query.contains("employeeId"));
    }

    /** Taps the craftsman label and answers the picker it opens with the given result. */
    private static void pickCraftsman(ServiceEvaluationActivity activity, Intent result) throws Exception {
        // The label itself opens the picker; the intent it starts is answered directly with result
        // code 4.
        Screen.tap(activity.findViewById(R.id.left_text));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 4, result);
    }
}
