/*
 * Opens the hair manager of an order from a "bean" JSON extra at page 0, against answers for the
 * check questions, the register history and the commission endpoints put in @Before. Tests wait
 * for the question list. They then check the query built from the craftsman preference and the
 * bean, the schedule intent, and that a submit with an unanswered or unloaded question sends
 * nothing. Other tests cover tab text colours, a history record's page and the commission tab.
 * Preferences are cleared and set again before each test.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.CusHairManagerActivity;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.ScheduleDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MerchantBackend;

/**
 * The hair manager of an order (CusHairManagerActivity from an order row, first page the questionnaire): the check
 * questions for the order's customer come from the backend; the file's progress opens the schedule; a submit needs
 * every answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CusHairManagerActivityTest {


    /**
     * The check-questions endpoint. Its query is built from craftsmanId plus the bean's orderId
     * and mobile.
     */
    private static final String QUESTIONS = "/user/haircare/craftsmanCheck/queryCheckQuestions";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void craftsman() throws Exception {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("isAdiminLogin", false);
        // One question of type 1 with two labels, none of them chosen, so a submit must be
        // refused.
        backend.answer(QUESTIONS, "{\"affirm\":false,\"registered\":false,\"registerNum\":0,\"questions\":["
                + "{\"title\":\"头皮状况\",\"type\":1,\"labels\":[{\"labelName\":\"油性\"},{\"labelName\":\"干性\"}]}]}");
        // Empty answers for the other tabs' endpoints, so their requests are answered.
        backend.answer("/user/haircare/craftsmanCheck/getRegisterHistory", "[]");
        backend.answer("/order/hairplant/getCommissionStatistic", "{}");
        backend.answer("/order/hairplant/getCommissionRecordList", "[]");
    }

    private CusHairManagerActivity open() {
        // The order's fields as the row passes them; orderId and mobile go into the questions
        // query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CusHairManagerActivity.class)
                .putExtra("bean", "{\"orderId\":\"o1\",\"uid\":\"u1\",\"mobile\":\"13800001111\","
                        + "\"nickname\":\"小美\",\"storeId\":\"s1\",\"sex\":2}")
                .putExtra("toPageIndex", 0).putExtra("type", 0);
        return Robolectric.buildActivity(CusHairManagerActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheQuestionsOfTheOrder() throws Exception {
        CusHairManagerActivity activity = open();
        RecyclerView questions = activity.findViewById(R.id.result_list);
        Backend.waitFor(() -> questions.getChildCount() == 1);

        MerchantBackend.Request request = backend.requests(QUESTIONS).get(0);
        // Compared as a whole string, so the parameter order craftsmanId, orderId, mobile,
        // source=1 matters.
        assertEquals("craftsmanId=e1&orderId=o1&mobile=13800001111&source=1", request.query);

        // content_layout_0591 is the file's progress; it starts ScheduleDetailsActivity with a
        // data extra.
        tap(activity.findViewById(R.id.content_layout_0591));
        Intent schedule = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleDetailsActivity.class.getName(), schedule.getComponent().getClassName());
        assertTrue(schedule.hasExtra("data"));
    }

    /** Submits the check, confirmed: nothing is sent, and the craftsman is asked to choose every item. */
    private void submitAsksForEveryItem(CusHairManagerActivity activity) throws Exception {
        // Submit is the title inside header_0015, and it opens a confirm dialog first.
        tap(activity.findViewById(R.id.header_0015).findViewById(R.id.title));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        assertTrue(backend.requests("/user/haircare/craftsmanCheck/submit").isEmpty());
        // String.valueOf makes a missing toast compare as "null" instead of throwing.
        assertEquals("请选择所有检测项后再提交（标签可上下滑动以选择）", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmit() throws Exception {
        CusHairManagerActivity activity = open();
        RecyclerView questions = activity.findViewById(R.id.result_list);
        Backend.waitFor(() -> questions.getChildCount() == 1);
        submitAsksForEveryItem(activity);
    }

    @Test
    public void aFailedQuestionLoadStillAnswersTheSubmit() throws Exception {
        // With the load failed there are no answers at all, and the submit still gives the same
        // toast without sending.
        backend.fail(QUESTIONS, "网络异常");
        CusHairManagerActivity activity = open();
        Backend.waitFor(() -> ShadowToast.showedToast("网络异常"));
        submitAsksForEveryItem(activity);
    }

    @Test
    public void theTabsAreReadableAndTheChosenOneStandsApart() {
        View tabs = open().findViewById(R.id.toolbar_container); // on the page's white, 检测 selected
        TextView unselected = Screen.find(tabs, "检测历史");
        TextView selected = tabs.findViewById(R.id.title_text);
        assertTrue(Screen.readable(Color.WHITE, unselected) && Screen.readable(Color.WHITE, selected));
        float[] hsl = new float[3]; // the grey has no hue; the chosen title carries one, as the other tab bars' blue
        ColorUtils.colorToHSL(selected.getCurrentTextColor(), hsl);
        // The selected title's saturation must be above 0.5, while grey has none.
        assertTrue(hsl[1] > 0.5);
    }

    @Test
    public void aCheckedRecordShowsItsStateReadably() throws Exception {
        // A record with dealState 1 shows as 已提交医院跟进 in the history list.
        backend.answer("/user/haircare/craftsmanCheck/getRegisterHistory", "[{\"id\":\"r1\",\"title\":\"头皮检测\","
                + "\"registerNo\":\"R001\",\"createTime\":\"2024-05-01 10:00\",\"nickname\":\"小美\",\"dealState\":1}]");
        backend.answer("/user/haircare/craftsmanCheck/viewRegisterRecord", "{\"registered\":true,\"registerNum\":1,"
                + "\"dealState\":1,\"submitTime\":\"2024-05-01\",\"questions\":[]}");
        CusHairManagerActivity manager = open();
        View root = manager.getWindow().getDecorView();
        Screen.touch(Screen.find(root, "检测历史"));
        Screen.waitShows(root, "已提交医院跟进");
        tap(Screen.find(root, "查看"));
        // 查看 starts another CusHairManagerActivity, which is built from the recorded intent to
        // show the record.
        Intent record = shadowOf(manager).getNextStartedActivity();
        View page = Robolectric.buildActivity(CusHairManagerActivity.class, record).setup().get().getWindow().getDecorView();
        Screen.waitShows(page, "确认时间：2024-05-01");
        // The card's background is a ColorDrawable, and each text on it must reach a contrast
        // ratio of at least 3.
        int card = ((ColorDrawable) page.findViewById(R.id.content_layout_0591).getBackground()).getColor();
        for (String text : new String[]{"查看档案", "已提交医院跟进", "确认时间：2024-05-01"}) {
            assertTrue(text, ColorUtils.calculateContrast(Screen.find(page, text).getCurrentTextColor(), card) >= 3);
        }
    }

    @Test
    public void listsTheCommissionRecords() throws Exception {
        backend.answer("/order/hairplant/getCommissionRecordList", "[{\"title\":\"养发返佣\",\"amount\":12.5,"
                + "\"memberNickname\":\"小美\",\"memberMobile\":\"13800001111\",\"updateTime\":\"2024-05-01\"}]");
        View root = open().getWindow().getDecorView();
        Screen.touch(Screen.find(root, "返佣记录")); // the commission tab, by its word
        Screen.waitShows(root, "养发返佣");
        assertTrue(Screen.shows(root, "12.5元"));
    }
}
