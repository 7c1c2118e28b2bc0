/*
 * Checks the card order screen against canned Backend replies. The first test loads one times-card
 * order and follows 设置提成 to the commission screen. It then plays that screen's reply as a
 * broadcast, checks the percent update that results, and opens the month picker. The second test
 * draws with native graphics to check that tab titles fit on one line and the month text is on
 * screen. Both put storeId in PreferenceUtils before the activity is built, and the first test
 * looks for it in the list query.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_order.page.CardOrderActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Card orders (卡类订单): the opened cards of the month, setting a commission on one, and the month picker. */
@RunWith(RobolectricTestRunner.class)
public class CardOrderTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The times-card income query; the other two card kinds are answered with empty arrays so that
     * only order o1 is listed.
     */
    private static final String TIMES_CARDS = "/op/analysis/income/querySecondCardIncome";
    private static final String PERCENT = "/order/queued/goodsOrder/updateGoodsOrderEmployeePercent";

    @Test
    public void setsACommissionOnACardOrder() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer(TIMES_CARDS, "[{\"id\":\"o1\",\"goodsName\":\"十次洗发卡\",\"payMoney\":199,"
                + "\"payTime\":\"2026-12-01 10:00\",\"providerId\":\"p1\"}]");
        backend.answer("/op/analysis/income/queryMemberCardIncome", "[]");
        backend.answer("/op/analysis/income/queryPrivilegeCardIncome", "[]");
        // The percent update is answered with true.
        backend.answer(PERCENT, "true");
        Activity activity = Robolectric.buildActivity(CardOrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // The list fills only after the reply, so the name is awaited; the checks that follow rely
        // on the row being shown.
        Screen.waitShows(root, "十次洗发卡");
        assertTrue(Screen.shows(root, "¥199"));
        assertTrue(Screen.shows(root, "请选择"));
        // A gap of 0 between summary_section and pager means nothing takes room between them.
        assertEquals(0, Screen.gap(root.findViewById(R.id.summary_section), root.findViewById(R.id.pager))); // no blank row
        String query = backend.requests(TIMES_CARDS).get(0).query;
        assertTrue(query, query.contains("storeId=s1"));

        Screen.tap(Screen.find(root, "设置提成"));
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAmortizationActivity.class.getName(), select.getComponent().getClassName());
        // The commission screen receives type 3, and the order's providerId p1 as itemId, not the
        // order id o1.
        assertEquals(3, select.getIntExtra("type", -1));
        assertEquals("p1", select.getStringExtra("itemId"));
        // The commission screen lists the card's plans, each with 查看方案 (btn_help_check).
        backend.answer("/op/percent/queryPercentPlanDetailInfoList", "[{\"id\":\"plan1\",\"name\":\"方案一\",\"percentProcessList\":[]}]");
        // Built from the captured intent, the commission screen loads its plans itself, so the
        // plan list answer is set just before it.
        View plans = Robolectric.buildActivity(SelectAmortizationActivity.class, select).setup().get().getWindow().getDecorView();
        Screen.waitShows(plans, "方案一");
        assertEquals(R.id.btn_help_check, Screen.find(plans, "查看方案").getId());

        // The commission screen answers with the chosen plan by broadcast.
        activity.sendBroadcast(new Intent("prilarex.xinmei.update.amortization").setPackage(activity.getPackageName())
                .putExtra("type", 3).putExtra("data", "{\"id\":\"plan1\",\"name\":\"方案一\",\"percentProcessList\":[]}"));
        // The broadcast carries type 3 and the plan JSON; exactly one percent update must follow,
        // naming order o1 and type 3.
        Backend.waitFor(() -> backend.requests(PERCENT).size() == 1);
        String body = backend.requests(PERCENT).get(0).body;
        assertTrue(body, body.contains("\"goodsOrderId\":\"o1\"") && body.contains("\"type\":3"));

        // The month above the list opens the month picker.
        View month = null;
        // Keeps the last touchable view whose id is dateText; searching among touchables makes
        // sure the month found is one a finger can tap.
        for (View touchable : root.getTouchables()) {
            month = touchable.getId() == R.id.dateText ? touchable : month;
        }
        Screen.tap(month);
        // The picker is found by its date_picker_year view among all shown dialogs, not only the
        // latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.date_picker_year) != null));
    }

    /**
     * No backend answers are set here, because only layout is checked; NATIVE graphics give real
     * text measurement, so getLineCount reflects wrapping.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tab's title wraps by the width of its words
    public void tabsAndMonthStandWhole() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        Activity activity = Robolectric.buildActivity(CardOrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Frames are drawn before any position or line count is read.
        Screen.drawFrames(root);
        TabLayout tabs = root.findViewById(R.id.nav_bar_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.text_tab);
            // Each tab's text_tab title must be on screen and take a single line; the message
            // names the tab that fails.
            assertTrue(title.getText() + " on one line", Screen.onScreen(title) && title.getLineCount() == 1);
        }
        assertTrue(Screen.onScreen(root.findViewById(R.id.dateText)));
    }
}
