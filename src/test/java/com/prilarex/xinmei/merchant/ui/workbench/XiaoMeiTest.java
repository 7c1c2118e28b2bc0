/*
 * Drives the assistant screen under Robolectric against canned answers for the helper-message
 * endpoints. The first test checks the records request sent for the stored store and role, the
 * message row it renders, the activity a row tap starts and the finish on the back arrow. The
 * second walks the helper filter from its popup into the helper dialog and checks that the next
 * records request carries the picked helper id. Preferences are written before each activity is
 * built, so the request sent while the screen loads already carries them.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.PypttoolListActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.XiaoMeiActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The assistant (小美): its messages of the store, a message opening its screen, the back arrow, and the helper filter. */
@RunWith(RobolectricTestRunner.class)
public class XiaoMeiTest {

    /**
     * Serves the canned answers registered with answer and records every request made to each
     * path.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Messages are fetched here once when the screen loads and again after each filter change.
     */
    private static final String RECORDS = "/op/employee/helperMessage/records";

    @Test
    public void showsMessagesAndOpensOne() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // With role type -1 the request is expected to carry jobLevel 0 and no empId.
        PreferenceUtils.put("roleType", -1);
        // One day group holding a single record, so exactly one message row is rendered.
        backend.answer(RECORDS, "[{\"data\":\"2026-12-15\",\"records\":[{\"helperId\":1,\"intendType\":0,"
                + "\"content\":\"今天有3位顾客生日\",\"btnText\":\"去看看\"}]}]");
        Activity activity = Robolectric.buildActivity(XiaoMeiActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "今天有3位顾客生日");
        assertFalse(Screen.inSight(activity.findViewById(R.id.filter_section))); // her bar holds no blank filter
        assertFalse(Screen.inSight(activity.findViewById(R.id.empty_view))); // or text row beside her icons
        // Index 0 is the request made while the activity was set up.
        String body = backend.requests(RECORDS).get(0).body;
        assertTrue(body, body.contains("\"storeId\":\"s1\"") && body.contains("\"jobLevel\":0")
                && !body.contains("empId"));

        // Robolectric only records the started intent, so the check reads its target class instead
        // of a running screen.
        Screen.tapRow(root, "今天有3位顾客生日");
        assertEquals(PypttoolListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // image_A is the back arrow of the title bar.
        Screen.tap(activity.findViewById(R.id.image_A));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helperFilterAsksForThePickedHelper() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("roleType", -1);
        // An empty list is enough, since this test only looks at the requests.
        backend.answer(RECORDS, "[]");
        // Two choices: 全部 with an empty id and one helper with id 7, which the later body must
        // carry.
        backend.answer("/op/employee/helperMessage/helperIds",
                "[{\"helperId\":\"\",\"helperName\":\"全部\"},{\"helperId\":\"7\",\"helperName\":\"经营助手\"}]");
        Activity activity = Robolectric.buildActivity(XiaoMeiActivity.class).setup().get();
        // The helper ids are fetched on start; waiting for that request means the dialog opened
        // below has its choices.
        Backend.waitFor(() -> !backend.requests("/op/employee/helperMessage/helperIds").isEmpty());

        // image_B opens the popup window that holds the filter entry.
        Screen.tap(activity.findViewById(R.id.image_B));
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.chooseAll));
        // The helper list shows in a dialog, so the wait polls the newest dialog until its rows
        // are drawn.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "经营助手"));
        Screen.tap(Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "经营助手"));
        // Picking a helper sends a second records request; the first came from start-up, hence
        // size 2 and index 1.
        Backend.waitFor(() -> backend.requests(RECORDS).size() == 2);
        String body = backend.requests(RECORDS).get(1).body;
        assertTrue(body, body.contains("\"helperId\":\"7\""));
    }
}
