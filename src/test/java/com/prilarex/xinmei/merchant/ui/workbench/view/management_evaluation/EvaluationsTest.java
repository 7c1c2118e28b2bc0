/*
 * Checks the management evaluation and satisfaction screens under Robolectric against stubbed
 * backend replies. Two screens are opened through their static create methods from a plain caller
 * activity. The intent each method started then builds the screen, so the screen receives what
 * that method put together; the second count test builds its screen with no intent at all. The
 * satisfaction test walks from the overview to the dissatisfied surveys and narrows them to one
 * craftsman by feeding back a picker result. It then waits for the loading dialog to close.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static com.prilarex.xinmei.merchant.testsupport.Screen.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Management evaluations: the month's counts and comments show; the satisfaction overview shows its figures and
 * opens the dissatisfied surveys, which a manager narrows to one craftsman.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsTest {

    /**
     * Path of the survey list; its recorded requests are read once for the result filter and again
     * for the craftsman filter.
     */
    private static final String SURVEYS = "/op/manage/satisfaction/satisfactionSurveyRecords";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Starts each test from cleared preferences holding only a store id, a store name and
        // isAdiminLogin set true.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        PreferenceUtils.put("isAdiminLogin", true);
    }

    @Test
    public void managementEvaluationsShowTheMonthsCountsAndComments() throws Exception {
        backend.answer("/op/manage/comment/getManageCommentCount", "{\"badCount\":\"1\",\"goodRate\":0.95}");
        backend.answer("/op/manage/comment/queryManageCommentList", "[{\"questionContent\":\"服务太慢\",\"storeName\":\"一号店\","
                + "\"employeeName\":\"阿美\",\"commentTime\":\"2026-12-01\",\"result\":2,\"questionContentInfo\":\"等了很久\"}]");
        // A bare activity serves as the caller, so the intent that createManagementEvaluation
        // starts can be captured and used to build the screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ManagementEvaluationActivity.createManagementEvaluation(caller);
        Activity activity = Robolectric.buildActivity(ManagementEvaluationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list and the counts arrive asynchronously, so each text is waited for instead of
        // asserted at once.
        waitShows(root, "服务太慢");
        waitShows(root, "本月差评数:1");
        assertTrue(Screen.shows(root, "等了很久"));
        // The list query carries the store id stored in preferences.
        assertTrue(backend.requests("/op/manage/comment/queryManageCommentList").get(0).query.contains("storeId=s1"));
    }

    @Test
    public void managementEvaluationsShowACountWithoutAGoodRate() throws Exception {
        // The reply has no goodRate, yet the header line must still show, with the rate as 0%.
        backend.answer("/op/manage/comment/getManageCommentCount", "{\"badCount\":\"0\"}");
        backend.answer("/op/manage/comment/queryManageCommentList", "[{\"questionContent\":\"很满意\",\"storeName\":\"一号店\","
                + "\"employeeName\":\"阿美\",\"commentTime\":\"2026-12-01\",\"result\":1}]");
        // Built with no intent, unlike the test above, so the screen must start without extras.
        Activity activity = Robolectric.buildActivity(ManagementEvaluationActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitShows(root, "很满意");
        waitShows(root, "本月差评数:0   本月好评率:0%");
    }

    @Test
    public void satisfactionOpensTheDissatisfiedSurveysForACraftsman() throws Exception {
        // changeBadReview 1 shows as +1, inside a group whose caption reads 变化.
        backend.answer("/op/manage/satisfaction/statPlatformSatisfaction", "{\"changeBadReview\":1,\"changeSatisfactionValue\":-2,"
                + "\"currentMonthBadReview\":3,\"currentMonthSatisfactionRate\":\"90%\",\"todayBadReview\":1,\"todaySatisfactionValue\":88}");
        backend.answer(SURVEYS, "[{\"questionContent\":\"不太满意\",\"employeeName\":\"阿美\",\"commentTime\":\"2026-12-01\","
                + "\"result\":2,\"questionContentInfo\":\"下次再来\",\"questionTags\":[{\"tagType\":\"服务\",\"tagNames\":[\"等待久\"]},"
                + "{\"tagType\":\"环境\",\"tagNames\":[\"太吵\"]}]}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SatisfactionSurveyActivity.createSatisfactionSurvey(caller);
        Activity overview = Robolectric.buildActivity(SatisfactionSurveyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The monthly count 3 and the rate string 90% are shown exactly as the reply gives them.
        waitShows(overview.getWindow().getDecorView(), "本月不满意数:3   本月满意率:90%");
        assertTrue(Screen.shows((View) Screen.find(overview.getWindow().getDecorView(), "+1").getParent(), "变化")); // its caption

        // The address layout is the control that opens the full survey list.
        tap(overview.findViewById(R.id.addressLayout));
        Intent open = shadowOf(overview).getNextStartedActivity();
        Activity surveys = Robolectric.buildActivity(AllSurveyActivity.class, open).setup().get();
        View root = surveys.getWindow().getDecorView();
        waitShows(root, "不太满意");
        View survey = Screen.row(root, "不太满意"); // the whole evaluation, both tag groups, in the list's room
        assertTrue(Screen.onScreen(survey) && Screen.shows(survey, "等待久") && Screen.shows(survey, "太吵"));
        // The first survey request asks only for result 2, the dissatisfied surveys.
        assertTrue(backend.requests(SURVEYS).get(0).body.contains("\"result\":2"));

        TextView craftsman = surveys.findViewById(R.id.left_text);
        // Until a craftsman is picked, the filter reads 全部手艺人.
        assertEquals("全部手艺人", craftsman.getText().toString());
        tap(craftsman);
        ShadowActivity.IntentForResult pick = shadowOf(surveys).getNextStartedActivityForResult();
        // The craftsman picker is the change-barber screen, started for a result.
        assertEquals(ChangeBarberActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Feeds back result code 4 with craftsmanId e7 and a name as the picker's answer, and the
        // survey list must then reload filtered by that id.
        shadowOf(surveys).receiveResult(pick.intent, 4, new Intent().putExtra("craftsmanId", "e7").putExtra("craftsmanName", "阿美"));
        // The reload is asynchronous, so the test waits for any recorded survey request whose body
        // holds employeeId e7.
        Backend.waitFor(() -> backend.requests(SURVEYS).stream().anyMatch(r -> r.body.contains("\"employeeId\":\"e7\"")));
        // The filter's text changes to the picked craftsman's name.
        assertEquals("阿美", craftsman.getText().toString());
        // Each request shows the loading dialog until it is answered: no answer is left to reach the next test.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
