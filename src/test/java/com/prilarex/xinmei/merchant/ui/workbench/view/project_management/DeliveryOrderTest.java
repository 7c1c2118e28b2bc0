package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
        backend.answer("/order/queued/goodsOrder/updateGoodsOrderStatus", "\"ok\"");
        Activity activity = Robolectric.buildActivity(DeliveryOrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "李女士");
        assertTrue(Screen.shows(root, "待取货"));

        Screen.tap(root.findViewById(R.id.sb_order_delivery));
        Backend.waitFor(() -> !backend.requests("/order/queued/goodsOrder/updateGoodsOrderStatus").isEmpty());
        String query = backend.requests("/order/queued/goodsOrder/updateGoodsOrderStatus").get(0).query;
        assertTrue(query, query.contains("orderId=n1") && query.contains("status=3"));
    }

    @Test
    public void aGoodsRowOpensItsCommissionPlans() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/order/queued/goodsOrder/queryOutGoodsOrderList", "[{\"orderNo\":\"n1\",\"userName\":\"李女士\","
                + "\"status\":2,\"itemList\":[{\"goodsId\":\"g9\",\"goodsName\":\"护发精油\",\"goodsCount\":1,"
                + "\"sellPrice\":\"128\",\"orderId\":\"n1\"}]}]");
        Activity activity = Robolectric.buildActivity(DeliveryOrderActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "护发精油");

        Screen.touch(Screen.row(root, "护发精油").findViewById(R.id.ll_broker));
        Intent plans = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAmortizationActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("g9", plans.getStringExtra("itemId"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tab's title wraps by the width of its words
    public void statusTabsStandWhole() {
        PreferenceUtils.put("storeId", "s1");
        View root = Robolectric.buildActivity(DeliveryOrderActivity.class).setup().get().getWindow().getDecorView();
        Screen.onOneLine(root, "全部", "待取货", "已取货");
    }
}
