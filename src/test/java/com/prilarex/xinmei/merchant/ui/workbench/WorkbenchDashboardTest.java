/*
 * Robolectric tests open MainActivity with flag 1, tap the workbench tab and check what the
 * workbench loads for each role type. start() saves the role and returns the decor view. open()
 * climbs from a grid item's text to its item_layout, touches it and returns the class of the
 * started activity. @Before saves a craftsman id, a store id and a store name; some tests remove
 * the store id to exercise picking a store. Date checks are computed from LocalDate, so they
 * follow the day the tests run.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.ClubCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.SecondCardSetActivity;

import java.net.URLDecoder;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The workbench tab: the function grid of the owner and of a craftsman (who has no owner's income panel), a grid item
 * opening its screen, the store picker of an owner of two stores, the banner, the month and day tabs asking for their
 * own ranges, each figure under its caption, the craftsman's schedule days and no empty achievement rows for a cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchDashboardTest {

    /**
     * The achievement request carries its range start as beginDate in its body.
     */
    private static final String ACHIEVEMENT = "/op/percent/queryAchievementAndPercent";

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs before each test. The craftsman id E1 shows up as employeeId in the work menu query.
     */
    @Before
    public void store() {
        PreferenceUtils.put("craftsmanId", "E1");
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
    }

    /**
     * The role is saved before the activity is built, so the workbench sees it when it loads. The
     * tab is tapped after setup.
     */
    private View start(int roleType, int tab) throws Exception {
        PreferenceUtils.put("roleType", roleType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screen.tap(activity.findViewById(tab));
        return activity.getWindow().getDecorView();
    }

    /** Taps the grid item that shows name and returns the screen it opened. */
    private String open(View root, String name) throws Exception {
        View item = Screen.find(root, name);
        // Climbs parents until it reaches item_layout. A text that is not inside an item_layout
        // ends in an exception at the top of the tree.
        while (item.getId() != R.id.item_layout) {
            item = (View) item.getParent();
        }
        Screen.touch(item);
        // The started activity is taken from the application's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void ownerGridOpensMemberCards() throws Exception {
        // The owner's grid comes from getWorkbenchDIYMenus, here a single item with an empty url.
        backend.answer("/op/account/account/getWorkbenchDIYMenus", "[{\"id\":5,\"name\":\"会员卡设置\",\"url\":\"\"}]");
        View root = start(-1, R.id.row2);
        Screen.waitShows(root, "会员卡设置");
        assertTrue(Screen.shows(root, "一号店"));
        for (int unfilled : new int[] {R.id.workbench_toolbar_b, R.id.workbench_toolbar_e, R.id.workbench_toolbar_g,
                R.id.workbench_toolbar_i, R.id.workbench_toolbar_k}) {
            // The toolbar views with no data must not be in sight.
            assertFalse(Screen.inSight(root.findViewById(unfilled))); // no blank icons, tab strip or texts beside the store
        }
        assertEquals(ClubCardSetActivity.class.getName(), open(root, "会员卡设置"));
    }

    @Test
    public void craftsmanGridComesFromTheWorkMenu() throws Exception {
        // The craftsman's grid comes from getWorkbenchMenus, not from the owner's menu path.
        backend.answer("/base/employee/menu/getWorkbenchMenus", "[{\"id\":6,\"name\":\"次卡设置\",\"url\":\"\"}]");
        backend.answer("/base/employee/getEmployeeScheduleForWorkbench",
                "[{\"classesNameFirst\":\"早\",\"setWorkDate\":\"2026-12-20\",\"workType\":0,\"color\":0}]");
        // Role 0 with the workbench tab.
        View root = start(0, R.id.row2);
        Screen.waitShows(root, "次卡设置");
        Screen.waitShows(root, "早"); // the craftsman's schedule shows its shifts
        assertFalse(root.findViewById(R.id.workbench_fragment_z).isShown()); // only the owner's data fills it
        assertFalse(Screen.shows(root, "本月营收"));
        String query = backend.requests("/base/employee/menu/getWorkbenchMenus").get(0).query;
        // employeeId=E1 and storeId=s1 both come from the preferences saved in @Before.
        assertTrue(query, query.contains("employeeId=E1") && query.contains("storeId=s1"));
        assertEquals(SecondCardSetActivity.class.getName(), open(root, "次卡设置"));
    }

    @Test
    public void ownerOfTwoStoresPicksOneFromTheDialog() throws Exception {
        // With no saved store and two stores answered, the owner has to pick one from the dialog.
        PreferenceUtils.remove("storeId");
        backend.answer(ACHIEVEMENT, "{\"orderAchievementAmount\":880}");
        backend.answer("/op/store/storeMgt/getMerchantStores",
                "[{\"storeId\":\"s1\",\"storeName\":\"一号店\",\"versionType\":1},{\"storeId\":\"s2\",\"storeName\":\"二号店\",\"versionType\":1}]");
        View root = start(-1, R.id.row2);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二号店"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.shows(dialog, "选择门店"));
        Screen.tapRow(dialog, "二号店");
        // Picking a store saves its id at once, before the workbench reloads for it.
        assertEquals("s2", PreferenceUtils.getString("storeId"));
        Backend.waitFor(() -> !backend.requests("/op/account/account/getWorkbenchDIYMenus").isEmpty());
        Screen.waitShows(root, "本月数据变化"); // the month tab, selected, asks for the month
        Backend.waitFor(() -> !backend.requests(ACHIEVEMENT).isEmpty());
        // withDayOfMonth(1) gives the first of the current month. The month tab's first
        // achievement request must start from that date.
        assertTrue(backend.requests(ACHIEVEMENT).get(0).body.contains("\"beginDate\":\"" + LocalDate.now().withDayOfMonth(1)));
    }

    @Test
    public void craftsmanWithoutAStoreTakesItsOnlyStoreAndKeepsItsMenu() throws Exception {
        // With no saved store, the single store answered is taken without a dialog.
        PreferenceUtils.remove("storeId");
        String realTime = "/order/queued/order/getRealTimeOrderStatistics";
        String workMenu = "/base/employee/menu/getWorkbenchMenus";
        backend.answer("/op/store/storeMgt/getMerchantStores", "[{\"storeId\":\"s1\",\"storeName\":\"一号店\",\"versionType\":1}]")
                .answer(realTime, "{\"totalCount\":17,\"inServiceCount\":4}")
                .answer(workMenu, "[{\"id\":6,\"name\":\"次卡设置\",\"url\":\"\"}]")
                .answer("/op/account/account/getWorkbenchDIYMenus", "[{\"id\":5,\"name\":\"会员卡设置\",\"url\":\"\"}]");
        View root = start(0, R.id.row2);
        // Back on the workbench from another tab, a craftsman with no store saved asks for the store list.
        Screen.tap(root.findViewById(R.id.row1));
        Screen.tap(root.findViewById(R.id.row2));
        Backend.waitFor(() -> "s1".equals(PreferenceUtils.getString("storeId")));
        // The store's own work menu, asked again for the store just taken, fills the craftsman's grid.
        Backend.waitFor(() -> backend.requests(workMenu).size() == 2);
        Screen.waitShows(root, "次卡设置");
        // The real-time statistics are answered, but they must never be requested for a craftsman.
        assertTrue(backend.requests(realTime).isEmpty()); // the owner's live order figures are not the craftsman's
        assertFalse(Screen.shows(root, "会员卡设置"));
    }

    @Test
    public void monthAndDayTabsAskForTheirOwnRange() throws Exception {
        String summary = "/op/analysis/transaction/getSummary";
        backend.answer(ACHIEVEMENT, "{\"orderAchievementAmount\":880}").answer(summary, "{\"takeNumber\":12}");
        // Role 2 loads both the achievement and the summary figures.
        View root = start(2, R.id.row2);
        Screen.waitShows(root, "本月数据变化");
        Backend.waitFor(() -> !backend.requests(ACHIEVEMENT).isEmpty() && !backend.requests(summary).isEmpty());
        // For example, any day of a month gives that month's first day followed by " 00:00:00".
        String month = LocalDate.now().withDayOfMonth(1) + " 00:00:00";
        assertTrue(backend.requests(ACHIEVEMENT).get(0).body.contains("\"beginDate\":\"" + month));
        // The summary query is URL-encoded, so it is decoded before looking for the space in the
        // time.
        assertTrue(URLDecoder.decode(backend.requests(summary).get(0).query, "UTF-8").contains("startDt=" + month));

        // The counts are taken before the tap. The day tab's first requests then sit at those
        // indexes in each list.
        int asked = backend.requests(summary).size();
        int achieved = backend.requests(ACHIEVEMENT).size();
        Screen.tap(Screen.find(root, "今日"));
        Screen.waitShows(root, "今日数据变化");
        Backend.waitFor(() -> backend.requests(summary).size() > asked && backend.requests(ACHIEVEMENT).size() > achieved);
        String today = LocalDate.now() + " 00:00:00";
        // get(achieved) is the first achievement request after the tap, the one from the day tab.
        assertTrue(backend.requests(ACHIEVEMENT).get(achieved).body.contains("\"beginDate\":\"" + today));
        assertTrue(URLDecoder.decode(backend.requests(summary).get(asked).query, "UTF-8").contains("startDt=" + today));
        Screen.touch(root.findViewById(R.id.order_achievement)); // the day's order details, from today
        // The details url is encoded too; it must start from today, like the day tab.
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, URLDecoder.decode(url, "UTF-8").contains("startDt=" + today));
    }

    @Test
    public void cashierSeesNoEmptyAchievementRows() throws Exception {
        backend.answer("/op/analysis/transaction/getSummary", "{\"takeNumber\":12}");
        // Role 1 with the workbench tab.
        View root = start(1, R.id.row2);
        Backend.waitFor(() -> Screen.captioned(root, "取号数", "12"));
        assertFalse(root.findViewById(R.id.workbench_fragment_v).isShown()); // no blank name and rank row
        // None of these captions may appear for this role.
        for (String caption : new String[] {"订单业绩", "收入", "员工业绩"}) {
            assertNull(caption, Screen.find(root, caption));
        }
    }

    @Test
    public void bannerLoadsWithTheWorkbenchAndAgainWhenAsked() throws Exception {
        String ads = "/op/marketing/bizOperation/queryResourceListByAlias";
        // One ad, so the banner gets one child.
        backend.answer(ads, "[{\"imgUrl\":\"a.png\",\"linkUrl\":\"http://127.0.0.1/ad.html\"}]");
        View root = start(-1, R.id.row2);
        ViewGroup banner = root.findViewById(R.id.workbench_fragment_q0);
        Backend.waitFor(() -> banner.getChildCount() == 1);
        // The banner is asked for by the alias app-desk-banner in the query.
        assertEquals("alias=app-desk-banner", backend.requests(ads).get(0).query);
        Screen.tap(banner.getChildAt(0));
        assertEquals(CommonWebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        // The broadcast must make the banner request again, for two requests in all.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("prilarex.xinmei.update.banner"));
        Backend.waitFor(() -> backend.requests(ads).size() == 2);
    }

    /** Asserts that each caption (of caption, figure pairs) stands right above its figure. */
    private static void captioned(View root, String... pairs) {
        // Steps through caption and figure pairs two at a time. An odd number of arguments would
        // index past the end on the last caption.
        for (int i = 0; i < pairs.length; i += 2) {
            assertTrue(pairs[i], Screen.captioned(root, pairs[i], pairs[i + 1]));
        }
    }

    @Test
    public void ownersFiguresStandUnderTheirCaptions() throws Exception {
        // 3/5/2 is newCustomer, oldCustomer and fitCustomer joined by slashes, checked under
        // 今日新客/老客/散客.
        backend.answer("/op/analysis/income/queryServiceOrderSummary", "{\"currentMonthIncome\":12345.5,"
                + "\"todayIncome\":678,\"newCustomer\":3,\"oldCustomer\":5,\"fitCustomer\":2}")
                .answer("/order/queued/order/getRealTimeOrderStatistics", "{\"totalCount\":17,\"inServiceCount\":4}");
        View root = start(-1, R.id.row2);
        // The income and order figures come from two answers, so one figure from each is awaited.
        Screen.waitShows(root, "12345.5");
        Screen.waitShows(root, "17");
        captioned(root, "本月营收", "12345.5", "今日营收", "678", "今日新客/老客/散客", "3/5/2", "累计订单", "17", "进行中订单", "4");
    }

    @Test
    public void craftsmansFiguresHaveCaptionsAndTheScheduleShowsSeveralDays() throws Exception {
        // Three schedule days with different shift names and colors; the first two must both be on
        // screen.
        backend.answer("/op/percent/queryAchievementAndPercent", "{\"orderAchievementAmount\":880,\"employeeAchievementAmount\":66}")
                .answer("/op/analysis/transaction/getSummary", "{\"takeNumber\":12,\"payNumber\":9,\"customerPrice\":45.5}")
                .answer("/base/employee/getEmployeeScheduleForWorkbench", "[{\"classesNameFirst\":\"早\",\"setWorkDate\":"
                        + "\"2026-12-20\",\"workType\":0,\"color\":0},{\"classesNameFirst\":\"晚\",\"setWorkDate\":"
                        + "\"2026-12-21\",\"workType\":0,\"color\":1},{\"classesNameFirst\":\"中\",\"setWorkDate\":"
                        + "\"2026-12-22\",\"workType\":0,\"color\":2}]");
        View root = start(2, R.id.row2);
        Screen.waitShows(root, "880");
        Screen.waitShows(root, "45.5");
        captioned(root, "订单业绩", "880", "员工业绩", "66", "取号数", "12", "买单数", "9", "客单价", "45.5");

        Screen.waitShows(root, "早");
        RecyclerView days = root.findViewById(R.id.workbench_fragment_C);
        // Scrolls to the first day so that the first two children are the first two days.
        Screen.scrollTo(days, 0);
        assertTrue(days.getChildCount() >= 2 && Screen.onScreen(days.getChildAt(0)) && Screen.onScreen(days.getChildAt(1)));
    }
}
