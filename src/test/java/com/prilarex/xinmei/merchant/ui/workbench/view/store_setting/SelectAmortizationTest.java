/*
 * Exercises SelectAmortizationActivity in two modes. It is opened for a manual split, with
 * isManualSet and the rows as JSON in "manual_data", or on the plans list, with type 0 and an
 * itemId. The open helper answers an empty plan list and builds the manual screen. openPlans
 * answers the given plans and returns the decor view only once a given text shows. The manual
 * tests expect saving to set result code 9528 with the rows and finish, or to keep the screen when
 * a row lacks a craftsman. The plan tests check layout, a rebind, a plan handed in through "data",
 * and the recommendation card.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Commission setting opened for a result with a manual split: saving hands the rows back (9528). */
@RunWith(RobolectricTestRunner.class)
public class SelectAmortizationTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * "[]" is registered for the plan list so that any plan query made during setup has an answer;
     * index 1 and itemId "i1" go through as they are.
     */
    private Activity open(String manualData) throws Exception {
        backend.answer("/op/percent/queryPercentPlanDetailInfoList", "[]");
        Intent intent = new Intent().putExtra("type", 0).putExtra("isManualSet", true).putExtra("index", 1)
                .putExtra("itemId", "i1").putExtra("manual_data", manualData);
        return Robolectric.buildActivity(SelectAmortizationActivity.class, intent).setup().get();
    }

    /** The plans screen (type 0, fixed steps) on the plans the backend answers, once it shows shown. */
    private View openPlans(String plans, String shown) throws Exception {
        // Each call registers its plans before building a new activity, so the answer is in place
        // by the time setup runs.
        backend.answer("/op/percent/queryPercentPlanDetailInfoList", plans);
        Intent intent = new Intent().putExtra("type", 0).putExtra("itemId", "i1");
        View root = Robolectric.buildActivity(SelectAmortizationActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        // Waiting for text from inside a plan, such as a step name, ensures the list has bound its
        // rows before callers inspect it.
        Screen.waitShows(root, shown);
        return root;
    }

    @Test
    public void savesTheManualSplit() throws Exception {
        // A single row with employeeId e1, a name and an amount of 20; because every row has a
        // craftsman, the save is expected to go through.
        Activity activity = open("[{\"employeeId\":\"e1\",\"employeeName\":\"王师傅\",\"amount\":20}]");
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "王师傅");
        // The two plan tabs sit at the start of the bar, on the screen.
        assertTrue(Screen.onScreen(activity.findViewById(R.id.nav_bar_tabs)));

        // add_text acts as the save control on this screen; after the tap the result must already
        // be set and the activity finishing.
        Screen.tap(activity.findViewById(R.id.add_text));

        ShadowActivity shadow = shadowOf(activity);
        // 9528 is the result code this screen sets for a saved split; the rows come back as a JSON
        // string in the "manual_data" extra.
        assertEquals(9528, shadow.getResultCode());
        String data = shadow.getResultIntent().getStringExtra("manual_data");
        assertTrue(data, data.contains("\"employeeId\":\"e1\"") && data.contains("王师傅"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsTheScreenWhileARowHasNoCraftsman() throws Exception {
        // The second row has an amount of 10 but neither an employeeId nor a name, so tapping save
        // must leave the activity open and the result code at RESULT_CANCELED.
        Activity activity = open("[{\"employeeId\":\"e1\",\"employeeName\":\"王师傅\",\"amount\":20},{\"amount\":10}]");
        Screen.waitShows(activity.getWindow().getDecorView(), "王师傅");

        Screen.tap(activity.findViewById(R.id.add_text));

        assertTrue(!activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsThePlansWithTheirSteps() throws Exception {
        // One plan with two steps: 洗发, with amount "5" and one craftsman, and 剪发, with "8" and an
        // empty craftsman list. Waiting for the last step's name shows that both steps were bound.
        View root = openPlans("[{\"id\":\"p1\",\"name\":\"标准方案\","
                + "\"percentProcessList\":[{\"processId\":\"a\",\"processName\":\"洗发\",\"amount\":\"5\","
                + "\"empInfoList\":[{\"empId\":\"e1\",\"name\":\"王师傅\"}]},"
                + "{\"processId\":\"b\",\"processName\":\"剪发\",\"amount\":\"8\",\"empInfoList\":[]}]}]", "剪发");
        assertTrue(Screen.shows(root, "标准方案") && Screen.shows(root, "洗发"));
        // the whole plan, its steps and its buttons, fits in the list's room
        View plan = Screen.scrollTo(root.findViewById(R.id.listView), 0);
        assertTrue(Screen.onScreen(plan) && Screen.onScreen(Screen.find(plan, "查看方案")));
    }

    @Test
    public void aFixedStepShowsItsRatioOnceAfterARebind() throws Exception {
        // One step with a single ratio entry (20, type 0) and two craftsmen; choosing a craftsman
        // and then "指定客" makes the step rebind.
        View root = openPlans("[{\"id\":\"p1\",\"name\":\"标准方案\","
                + "\"percentProcessList\":[{\"processId\":\"a\",\"processName\":\"洗发\","
                + "\"ratioList\":[{\"name\":\"基础\",\"ratio\":20,\"type\":0}],"
                + "\"empInfoList\":[{\"empId\":\"e1\",\"name\":\"王师傅\"},{\"empId\":\"e2\",\"name\":\"李师傅\"}]}]}]", "王师傅");

        Screen.tapRow(root, "王师傅");
        Screen.tap(Screen.find(root, "指定客"));

        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the
        // caption, ignoring case; a count of exactly 1 shows the rebind did not add a second ratio
        // row.
        ArrayList<View> ratios = new ArrayList<>();
        root.findViewsWithText(ratios, "基础提成", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, ratios.size());
        assertTrue(Screen.shows(root, "20%"));
    }

    @Test
    public void aPlanKeptFromTheOrderStillOffersTheEarmarkChoice() throws Exception {
        // The plans answer holds one step with two craftsmen and no ratio list.
        backend.answer("/op/percent/queryPercentPlanDetailInfoList", "[{\"id\":\"p1\",\"name\":\"标准方案\","
                + "\"percentProcessList\":[{\"processId\":\"a\",\"processName\":\"洗发\","
                + "\"empInfoList\":[{\"empId\":\"e1\",\"name\":\"王师傅\"},{\"empId\":\"e2\",\"name\":\"李师傅\"}]}]}]");
        // The order's item keeps the plan it was given, as the checkout hands it on.
        Intent intent = new Intent().putExtra("type", 0).putExtra("itemId", "i1").putExtra("craftsmanId", "e1")
                .putExtra("data", "{\"id\":\"p1\",\"name\":\"标准方案\",\"percentProcessList\":[{\"processId\":\"a\","
                        + "\"processName\":\"洗发\",\"employeeId\":\"e1\",\"empInfoList\":[{\"empId\":\"e1\",\"name\":\"王师傅\","
                        + "\"selected\":true},{\"empId\":\"e2\",\"name\":\"李师傅\"}]}]}");
        // The "data" extra hands in the plan the item already holds, with e1 marked selected and
        // matching the craftsmanId extra; the step must still be shown as the plans' own steps
        // are.
        View root = Robolectric.buildActivity(SelectAmortizationActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        Screen.waitShows(root, "洗发");

        // its step offers its craftsmen with the 指定客 choice, as the plans' own steps do
        assertTrue(Screen.shows(root, "王师傅") && Screen.shows(root, "指定客"));
    }

    @Test
    public void onlyTheRecommendedPlanWearsItsCard() throws Exception {
        // Builds twelve plans, p1 to p12; append(i == 1) writes the boolean literal, so only p1
        // gets "recommend":true.
        StringBuilder plans = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) { // the first plan is recommended, the rest are not
            plans.append(i > 1 ? "," : "").append("{\"id\":\"p").append(i).append("\",\"name\":\"方案").append(i)
                    .append("\",\"recommend\":").append(i == 1).append(",\"percentProcessList\":[{\"processId\":\"a\",")
                    .append("\"processName\":\"洗发\",\"empInfoList\":[{\"empId\":\"e1\",\"name\":\"王师傅\"}]}]}");
        }
        View root = openPlans(plans.append("]").toString(), "方案1");

        RecyclerView list = root.findViewById(R.id.listView);
        // Positions 1 to 11 are the non-recommended plans. Scrolling binds each one, possibly into
        // a recycled view that first held p1, and its rl_recommend must then have no background.
        // The message names the plan, so position 1 reports 方案2.
        for (int position = 1; position < 12; position++) {
            View plan = Screen.scrollTo(list, position);
            assertNull("方案" + (position + 1), plan.findViewById(R.id.rl_recommend).getBackground());
        }
    }
}
