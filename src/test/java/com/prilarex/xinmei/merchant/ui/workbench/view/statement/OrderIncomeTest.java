/*
 * Drives OrderIncomeActivity under Robolectric against canned backend answers and checks both what
 * it requests and what it shows. The first test passes flag 0 with the service-order endpoint
 * answered. It checks that the query carries the storeId and dateStr extras and that tapping the
 * row starts CheckOrderDetailActivity with the row's orderId. It also checks that the row's
 * expander works. The second test passes flag 3 with the other-income endpoint answered, and
 * builds eight orders so that the last one, whose item list is empty, can be checked for a blank
 * item text.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Service order income of a day: lists the orders; tapping one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderIncomeTest {

    /**
     * Answers are registered on this rule before the activity is built, so the first request the
     * activity makes already finds its answer.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheDaysOrdersAndOpensOne() throws Exception {
        // The answer is a one-order array; its orderId "o1" is what the detail intent must carry
        // after the row is tapped.
        backend.answer("/op/analysis/income/queryServiceOrderIncome",
                "[{\"orderId\":\"o1\",\"title\":\"精剪订单\",\"orderIncomeAmt\":88,\"orderType\":0}]");
        // Here flag 0 goes with the service-order endpoint answered above; storeId and dateStr
        // must both reappear in that request's query.
        Intent intent = new Intent().putExtra("flag", 0).putExtra("storeId", "s1").putExtra("dateStr", "2026-12-01");
        Activity activity = Robolectric.buildActivity(OrderIncomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "精剪订单");
        // Only the first recorded request is checked, and the query itself is the assertion
        // message, so a failure prints what was sent.
        String query = backend.requests("/op/analysis/income/queryServiceOrderIncome").get(0).query;
        assertTrue(query, query.contains("storeId=s1") && query.contains("dateStr=2026-12-01"));

        Screen.tap(root.findViewById(R.id.rl_item_order_income));
        // getNextStartedActivity consumes the recorded intent, so each such check reads the
        // activity started by the tap just before it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckOrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("o1", started.getStringExtra("orderId"));

        // The row's expander opens its staff list and hides itself.
        Screen.tap(root.findViewById(R.id.close_staff));
        assertEquals(View.VISIBLE, root.findViewById(R.id.staff_ll_info).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.close_staff).getVisibility());
    }

    @Test
    public void anOtherIncomeOrderWithoutItemsShowsNoItemsOfAnother() throws Exception {
        StringBuilder page = new StringBuilder("[");
        // Orders 1 to 7 get the items ["洗发","剪发"] and order 8 gets []; the comma is prefixed for
        // every order after the first, so the array stays valid JSON.
        for (int i = 1; i <= 8; i++) { // a full page; only the last order has no items
            page.append(i > 1 ? "," : "").append("{\"title\":\"订单").append(i).append("\",\"amount\":10,")
                    .append("\"payTime\":\"2026-12-01\",\"payWay\":\"微信\",\"cname\":\"王师傅\",\"itemNames\":")
                    .append(i < 8 ? "[\"洗发\",\"剪发\"]" : "[]").append("}");
        }
        backend.answer("/op/analysis/income/queryOtherIncome", page.append("]").toString());
        Intent intent = new Intent().putExtra("flag", 3).putExtra("storeId", "s1").putExtra("dateStr", "2026-12-01");
        Activity activity = Robolectric.buildActivity(OrderIncomeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "订单1");

        // Screen.row looks up the row showing "订单8"; its tv_double_text must be empty rather than
        // still holding the item names bound for another row.
        View last = Screen.row(activity.findViewById(R.id.recycler_view), "订单8");
        assertEquals("", ((TextView) last.findViewById(R.id.tv_double_text)).getText().toString());
    }
}
