/*
 * Drives four order-tab screens in Robolectric. Each one is started directly with its intent
 * extras, or shown as a dialog, against the Backend rule, which answers named endpoints with
 * canned JSON and records every request. Each test first puts its preferences and answers, then
 * builds the screen. It polls with Backend.waitFor until the asynchronous request, list or started
 * intent is there. Then it taps views found by shown text or id and checks the next started
 * intent, the recorded query or body, or the dialog's callback.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.dialog.SelectPayUserDialog;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.view.SearchOrderListActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.OrderOperationActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.CommonQRCodeActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.OpenSingleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Screens of the order tab that no other screen starts today: each runs when started. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Answers must be registered before a screen is built, because the screens ask the backend
     * while they start; requests(path) then lists what was sent, in order.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theOrderHubOpensTheRepairOfTheCustomersLastOrder() throws Exception {
        backend.answer("/order/queued/order/queryLastOrderIdByUid", "\"o-8\"");
        // Passed as the dataJson extra: orderId o-9 is what the detail action forwards, and uid
        // u-1 is what the repair lookup sends.
        String order = "{\"id\":\"q-1\",\"orderId\":\"o-9\",\"uid\":\"u-1\",\"orderStatus\":1,\"queuedStatus\":0,\"isRepair\":0}";
        OrderOperationActivity activity = Robolectric.buildActivity(OrderOperationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderOperationActivity.class).putExtra("dataJson", order))
                .setup().get();

        tap(Screen.find(activity.getWindow().getDecorView(), "交易详情")); // the actions carry their words
        // The detail action starts CheckOrderDetailActivity at once, so the intent can be taken
        // right after the tap, with openType 0 and the order's own orderId.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("openType", -1));
        assertEquals("o-9", detail.getStringExtra("orderId"));

        tap(Screen.find(activity.getWindow().getDecorView(), "设置重修单"));
        // The repair action starts its screen only after the backend lookup answers, so the test
        // polls with peekNextStartedActivity, which leaves the intent in place for the read on the
        // next line.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("openType", -1));
        assertTrue(backend.requests("/order/queued/order/queryLastOrderIdByUid").get(0).query.contains("u-1"));
    }

    @Test
    public void searchingOrdersSendsTheKeywordForTheList() throws Exception {
        // Put before the screen starts, so the list request is made for store s-1.
        PreferenceUtils.put("storeId", "s-1");
        backend.answer("/order/queued/order/getStoreOrderList",
                "[{\"orderId\":\"o-1\",\"id\":\"q-1\",\"uid\":\"u-1\",\"nickname\":\"小美\",\"orderStatus\":2,"
                        + "\"queuedStatus\":0,\"queuedType\":1,\"channel\":1}]");
        // listType 3 is the value that comes back in the request body as "type".
        SearchOrderListActivity activity = Robolectric.buildActivity(SearchOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchOrderListActivity.class).putExtra("listType", 3))
                .setup().get();
        // The screen loads once on start without a keyword; waiting for that first call makes the
        // search the second request, read at index 1.
        Backend.waitFor(() -> backend.requests("/order/queued/order/getStoreOrderList").size() == 1);

        ((EditText) activity.findViewById(R.id.et_search)).setText("小美");
        tap(activity.findViewById(R.id.tv_search));
        Backend.waitFor(() -> backend.requests("/order/queued/order/getStoreOrderList").size() == 2);
        // The list request sends its criteria as a JSON body, not as a query.
        JSONObject query = JSON.parseObject(backend.requests("/order/queued/order/getStoreOrderList").get(1).body);
        assertEquals("小美", query.getString("searchWord"));
        assertEquals(3, query.getIntValue("type"));
        RecyclerView list = activity.findViewById(R.id.listView);
        // Both calls get the same canned row, so the list has one item once the search answer is
        // bound.
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("小美", ((TextView) scrollTo(list, 0).findViewById(R.id.tv_customer_name)).getText().toString());
    }

    @Test
    public void theOpeningScreenTakesTheFirstStoreToTheQueueQrCode() throws Exception {
        // The store list request carries this id as accountId=e1.
        PreferenceUtils.put("craftsmanId", "e1");
        backend.answer("/op/store/storeMgt/getMerchantStores",
                "[{\"storeId\":\"s-7\",\"storeName\":\"旗舰店\"},{\"storeId\":\"s-8\",\"storeName\":\"二店\"}]");
        // createOpenSingle needs a context to start from. A bare Activity serves, and the started
        // intent is taken from the application's record so the screen gets the mobile extra that
        // createOpenSingle put.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OpenSingleActivity.createOpenSingle(host, "13800001234");
        OpenSingleActivity activity = Robolectric.buildActivity(OpenSingleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView store = activity.findViewById(R.id.nav_bar_title_view5);
        // Of the two stores, the first one's name fills the title once the answer arrives.
        Backend.waitFor(() -> "旗舰店".equals(store.getText().toString()));
        assertTrue(backend.requests("/op/store/storeMgt/getMerchantStores").get(0).query.contains("accountId=e1"));

        // dot_view2 starts the QR screen with type 1, the first store's id s-7 and the mobile
        // given to createOpenSingle.
        tap(activity.findViewById(R.id.dot_view2));
        Intent qrCode = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonQRCodeActivity.class.getName(), qrCode.getComponent().getClassName());
        assertEquals(1, qrCode.getIntExtra("type", 0));
        assertEquals("s-7", qrCode.getStringExtra("storeId"));
        assertEquals("13800001234", qrCode.getStringExtra("mobile"));
    }

    /** Merged orders of two customers: the payer dialog lists each with name and mobile side by side; a tap picks one. */
    @Test
    public void thePayerDialogListsTheCustomersOfTheOrders() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the lambda record the uid that the dialog hands back.
        String[] picked = new String[1];
        List<QueuedOrder> orders = JSON.parseArray("[{\"orderId\":\"o-1\",\"uid\":\"u-1\",\"nickname\":\"小美\",\"sex\":0,"
                + "\"mobile\":\"13800001234\",\"memberCardName\":\"金卡\"},{\"orderId\":\"o-2\",\"uid\":\"u-2\","
                + "\"nickname\":\"阿花\",\"sex\":0,\"mobile\":\"13800005678\"}]", QueuedOrder.class);
        SelectPayUserDialog dialog = new SelectPayUserDialog(host, orders, uid -> picked[0] = uid);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recycler_05c0);
        // Two orders give two rows; counting children waits until both are laid out.
        Backend.waitFor(() -> list.getChildCount() == 2);
        View payer = Screen.row(list, "阿花");
        assertTrue(Screen.onScreen(payer));
        // The row shows the mobile with its middle four digits masked.
        assertTrue(Screen.shows(payer, "138****5678"));
        // Only the first order has a memberCardName, and its row shows that card name.
        assertTrue(Screen.shows(Screen.row(list, "小美"), "金卡"));

        // The pick callback runs during the touch, with the touched row's uid u-2.
        Screen.touch(payer);
        assertEquals("u-2", picked[0]);
    }
}
