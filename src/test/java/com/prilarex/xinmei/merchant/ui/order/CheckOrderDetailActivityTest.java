/*
 * Checks the order detail screen in two modes chosen by the "openType" extra: 0 loads
 * queryOrderDetail and shows the order, and 1 loads queryOrderDetailForSetRepair and offers the
 * repair-order action. The open() helpers script the detail reply plus an empty percent reply,
 * start the screen with the order and customer ids, and return only once the request was sent and
 * the nickname is drawn. Tests then read header texts by id, scroll the service list to its first
 * row and, for a repair, go through the confirmation dialog before checking the posted body.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order detail and setting an order as a repair order (CheckOrderDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class CheckOrderDetailActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * One finished order with a single service priced 88, no discounts and no payments; sex 2 and
     * orderStatus 4 drive the header texts checked below.
     */
    private static final String ORDER = "{\"id\":\"o-1\",\"uid\":\"u-1\",\"orderNo\":\"NO20261215001\","
            + "\"craftsmanId\":\"e1\",\"craftsmanName\":\"阿杰\",\"storeName\":\"旗舰店\",\"nickname\":\"小美\","
            + "\"firstName\":\"王\",\"sex\":2,\"mobile\":\"13800001234\",\"orderStatus\":4,\"queuedStatus\":0,"
            + "\"createTime\":\"2026-12-15 10:00:00\",\"orderType\":1,\"totalAmount\":\"88\",\"actualAmount\":\"88\","
            + "\"percentType\":0,\"allowSetRepairOrder\":true,"
            + "\"orderItems\":[{\"itemId\":\"i1\",\"itemName\":\"精剪\",\"itemCount\":1,\"itemPrice\":\"88\",\"itemType\":0,\"type\":0}]}";

    /** Opened as the order list's "查看订单" opens it. */
    private CheckOrderDetailActivity open(int openType, String path) throws Exception {
        // Uses the shared ORDER fixture; the three-argument form lets a test pass a changed copy.
        return open(openType, path, ORDER);
    }

    private CheckOrderDetailActivity open(int openType, String path, String order) throws Exception {
        // The percent path is answered with an empty object so the screen's second load also
        // completes.
        backend.answer(path, order).answer("/op/percent/queryItemAssignPercentList", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckOrderDetailActivity.class)
                .putExtra("openType", openType).putExtra("orderId", "o-1").putExtra("uid", "u-1");
        CheckOrderDetailActivity activity = Robolectric.buildActivity(CheckOrderDetailActivity.class, intent).setup().get();
        // Waiting for the nickname as well as the request ensures the reply has been bound to the
        // views, not just fetched.
        Backend.waitFor(() -> !backend.requests(path).isEmpty() && text(activity, R.id.merchant_page_header_layout_nickname_text).equals("小美"));
        return activity;
    }

    /**
     * Reads a view's text by id; a cast failure here means the id no longer points at a TextView.
     */
    private static String text(CheckOrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTheOrderItsCustomerAndItsServices() throws Exception {
        CheckOrderDetailActivity activity = open(0, "/order/queued/order/queryOrderDetail");
        // The order id from the intent is sent as the "id" query parameter.
        assertTrue(backend.requests("/order/queued/order/queryOrderDetail").get(0).query.contains("id=o-1"));
        assertEquals("订单编号：NO20261215001", text(activity, R.id.merchant_page_header_layout_order_no_text));
        assertEquals("手艺人：阿杰", text(activity, R.id.merchant_page_header_layout_craftsman_name_text));
        // The surname and sex 2 combine into "(王女士)".
        assertEquals("(王女士)", text(activity, R.id.merchant_page_header_layout_first_name_text));
        // orderStatus 4 is drawn as "已完成".
        assertEquals("已完成", text(activity, R.id.merchant_page_header_layout_status_text));
        // The seconds of createTime are cut off, so a time ending "10:00:00" is shown as "10:00".
        assertEquals("取号时间：2026-12-15 10:00", text(activity, R.id.merchant_page_header_layout_create_time_text));
        // The header fits the screen's width: no line runs off its right edge.
        assertTrue(Screen.onScreen(activity.findViewById(R.id.merchant_page_header_layout_status_text)));
        assertTrue(Screen.onScreen(activity.findViewById(R.id.merchant_page_header_layout_order_no_text)));
        assertTrue(Screen.onScreen(activity.findViewById(R.id.merchant_page_header_layout_create_time_text)));
        // The services live in nav_bar_item_recycler_view; row 0 is the fixture's only item.
        View service = scrollTo(activity.findViewById(R.id.nav_bar_item_recycler_view), 0);
        assertEquals("精剪", ((TextView) service.findViewById(R.id.tv_name)).getText().toString());
        // With no discounts and no payments, their sections leave no blank band in the page.
        assertEquals(0, activity.findViewById(R.id.relative_layout2).getHeight()
                + activity.findViewById(R.id.content_layout).getHeight());
    }

    @Test
    public void aServiceWithoutItsTypeFlagStillShows() throws Exception {
        // Replacing ",\"type\":0}" with "}" removes the type field from the only item, so the
        // service must still bind without it.
        CheckOrderDetailActivity activity = open(0, "/order/queued/order/queryOrderDetail",
                ORDER.replace(",\"type\":0}", "}"));
        View service = scrollTo(activity.findViewById(R.id.nav_bar_item_recycler_view), 0);
        assertEquals("精剪", ((TextView) service.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aRepairOrderIsSetAfterConfirming() throws Exception {
        backend.answer("/order/queued/order/setRepairOrder", "null");
        // openType 1 switches the load to the repair-detail path.
        CheckOrderDetailActivity activity = open(1, "/order/queued/order/queryOrderDetailForSetRepair");
        // The repair detail shows its services: the page scrolls down to the first row.
        Screen.waitShows(activity.getWindow().getDecorView(), "精剪");
        // Waiting for the text first, then scrolling the list, ensures the row exists before
        // checking it is on screen.
        View service = scrollTo(activity.findViewById(R.id.nav_bar_item_recycler_view), 0);
        assertTrue(Screen.onScreen(service));
        tap(Screen.find(activity.getWindow().getDecorView(), "设置重修单")); // the button carries its word
        // Setting a repair order asks for confirmation first; the dialog's confirm button sends
        // the request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        Backend.waitFor(() -> ShadowToast.showedToast("设置成功"));
        JSONObject body = JSON.parseObject(backend.requests("/order/queued/order/setRepairOrder").get(0).body);
        // The body carries the order id and the customer uid.
        assertEquals("o-1", body.getString("orderId"));
        assertEquals("u-1", body.getString("uid"));
    }
}
