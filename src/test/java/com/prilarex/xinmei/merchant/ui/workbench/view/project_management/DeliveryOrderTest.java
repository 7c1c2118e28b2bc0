/*
 * Robolectric tests drive the delivery order list of store s1, whose orders come from the stubbed
 * queryOutGoodsOrderList answer. Each test builds DeliveryOrderActivity and waits for an order's
 * text before it acts. The checks cover the query of the status update request, the intent that a
 * goods row starts, and that each status tab title fits on one line. They also check that an
 * order's 查看更多 still expands it after the list has been scrolled through.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Delivery orders: the list shows the store's orders; switching one on marks it picked up (status 3);
 * a goods row opens the goods' commission plans; the status tabs stand whole on a phone. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void marksAnOrderPickedUp() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/order/queued/goodsOrder/queryOutGoodsOrderList",
                "[{\"orderNo\":\"n1\",\"userName\":\"李女士\",\"status\":2,\"createTime\":\"2026-12-01 10:00\"}]");
        // The update's answer is a plain JSON string; only the request that was sent is checked.
        backend.answer("/order/queued/goodsOrder/updateGoodsOrderStatus", "\"ok\"");
        Activity activity = Robolectric.buildActivity(DeliveryOrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "李女士");
        // Status 2 in the answer is shown as 待取货.
        assertTrue(Screen.shows(root, "待取货"));

        Screen.tap(root.findViewById(R.id.sb_order_delivery));
        Backend.waitFor(() -> !backend.requests("/order/queued/goodsOrder/updateGoodsOrderStatus").isEmpty());
        String query = backend.requests("/order/queued/goodsOrder/updateGoodsOrderStatus").get(0).query;
        // The update sends its values as query parameters, not in a body: orderId is the order's
        // orderNo n1, and status 3 is the status after pick-up.
        assertTrue(query, query.contains("orderId=n1") && query.contains("status=3"));
    }

    @Test
    public void aGoodsRowOpensItsCommissionPlans() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // Goods are nested in the order's itemList; goodsId g9 is the value that the goods row
        // passes on.
        backend.answer("/order/queued/goodsOrder/queryOutGoodsOrderList", "[{\"orderNo\":\"n1\",\"userName\":\"李女士\","
                + "\"status\":2,\"itemList\":[{\"goodsId\":\"g9\",\"goodsName\":\"护发精油\",\"goodsCount\":1,"
                + "\"sellPrice\":\"128\",\"orderId\":\"n1\"}]}]");
        Activity activity = Robolectric.buildActivity(DeliveryOrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "护发精油");

        Screen.touch(Screen.row(root, "护发精油").findViewById(R.id.ll_broker));
        Intent plans = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAmortizationActivity.class.getName(), plans.getComponent().getClassName());
        // The goods' goodsId arrives at the plans screen under the extra name "itemId".
        assertEquals("g9", plans.getStringExtra("itemId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tab's title wraps by the width of its words
    public void statusTabsStandWhole() {
        PreferenceUtils.put("storeId", "s1");
        View root = Robolectric.buildActivity(DeliveryOrderActivity.class).setup().get().getWindow().getDecorView();
        // Each of the three titles must fit on a single line, which needs real text measurement,
        // hence the native graphics mode above.
        Screen.onOneLine(root, "全部", "待取货", "已取货");
    }

    @Test
    public void anOrderScrolledBackOpensItsGoodsAtOneTap() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        StringBuilder orders = new StringBuilder("[");
        // Seven orders of three goods each, named 商品<order>-<goods>, make enough rows that
        // scrolling through the list can reuse the first order's row.
        for (int i = 1; i <= 7; i++) {
            orders.append(i > 1 ? "," : "").append("{\"orderNo\":\"n").append(i).append("\",\"userName\":\"顾客").append(i)
                    .append("\",\"status\":2,\"itemList\":[");
            for (int g = 1; g <= 3; g++) {
                orders.append(g > 1 ? "," : "").append("{\"goodsId\":\"g").append(g).append("\",\"goodsName\":\"商品")
                        .append(i).append('-').append(g).append("\",\"goodsCount\":1,\"sellPrice\":\"10\"}");
            }
            orders.append("]}");
        }
        backend.answer("/order/queued/goodsOrder/queryOutGoodsOrderList", orders.append("]").toString());
        Activity activity = Robolectric.buildActivity(DeliveryOrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "顾客1");
        // The third goods 商品1-3 is checked right after 查看更多 is tapped on 顾客1's row.
        Screen.tap(Screen.find(Screen.row(root, "顾客1"), "查看更多"));
        assertTrue(Screen.shows(root, "商品1-3"));

        // The row's parent is the order list itself.
        RecyclerView list = (RecyclerView) Screen.row(root, "顾客1").getParent();
        Screen.scrollThrough(list);
        // The row is looked up again after scrolling, and a single tap on it must once more bring
        // 商品1-3 into view.
        Screen.tap(Screen.find(Screen.row(root, "顾客1"), "查看更多"));
        assertTrue(Screen.shows(root, "商品1-3"));
    }
}
