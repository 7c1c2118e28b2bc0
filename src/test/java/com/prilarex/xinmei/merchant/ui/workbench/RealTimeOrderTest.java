/*
 * Robolectric tests feed the real-time order screen a statistics answer and, for each craftsman
 * tab, an order list answer. With one craftsman, the tab asks for orders with that craftsman's id
 * and the store id in the query. The order row then shows the customer, the item and a captioned
 * amount. With no craftsman, a toast appears and no order list is requested at all.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.RealTimeOrderStatisticsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Real-time orders (实时客情): one tab per craftsman, each with its statistics and order list. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeOrderTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Gives the totals and the craftsman list that the tabs are built from.
     */
    private static final String STATISTICS = "/order/queued/order/getRealTimeOrderStatistics";
    /**
     * Requested for a tab. Its query string, not its body, carries the craftsman and store ids.
     */
    private static final String ORDERS = "/order/queued/order/getRealTimeOrderListForCraftsman";

    @Test
    public void showsACraftsmanTabWithItsOrders() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // totalCount 3 and inServiceCount 1 produce the summary text 累计订单3，进行中订单1 that is awaited
        // below.
        backend.answer(STATISTICS, "{\"totalCount\":3,\"inServiceCount\":1,\"craftsmanStatisticsList\":"
                + "[{\"employeeId\":\"e7\",\"realname\":\"王师傅\",\"totalCount\":3,\"inServiceCount\":1}]}");
        // expectedAmount 88 is what shows as ¥88 under the caption 预估金额.
        backend.answer(ORDERS, "[{\"nickname\":\"小李\",\"mobile\":\"13800001111\",\"queuedNo\":\"A01\","
                + "\"expectedAmount\":88,\"orderStatus\":0,\"queuedStatus\":0,\"queuedType\":1,"
                + "\"orderItems\":[{\"itemName\":\"洗剪吹\"}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTimeOrderStatisticsActivity.class)
                .putExtra("position", 0);
        Activity activity = Robolectric.buildActivity(RealTimeOrderStatisticsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // The tab name, the order and the summary come from separate answers, so each one is
        // awaited.
        Screen.waitShows(root, "小李");
        Screen.waitShows(root, "王师傅");
        Screen.waitShows(root, "洗剪吹");
        Screen.waitShows(root, "累计订单3，进行中订单1");
        assertFalse(Screen.shows(root, "暂无实时客情")); // the empty text sits in the layout hidden for a filled list
        View order = Screen.row(root, "小李");
        assertTrue(Screen.onScreen(order) && Screen.captioned(order, "预估金额", "¥88")); // the whole order, its amount captioned
        // The craftsman's tab asks for that craftsman's orders in the current store.
        String query = backend.requests(ORDERS).get(0).query;
        // employeeId e7 from the statistics answer becomes craftsmanId=e7 in the query.
        assertTrue(query, query.contains("craftsmanId=e7") && query.contains("storeId=s1"));
    }

    @Test
    public void noCraftsmenToastsAndShowsNoTabs() throws Exception {
        // An empty craftsmanStatisticsList leaves no tab to load, so ORDERS must never be
        // requested.
        backend.answer(STATISTICS, "{\"totalCount\":0,\"inServiceCount\":0,\"craftsmanStatisticsList\":[]}");
        Robolectric.buildActivity(RealTimeOrderStatisticsActivity.class).setup();

        // The toast follows the asynchronous statistics answer, so it is awaited before its text
        // is read.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("暂无实时客情", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests(ORDERS).size());
    }
}
