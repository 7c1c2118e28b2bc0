/*
 * Checks two older checkout screens against a stubbed backend. The backup settlement test opens
 * SettleCheckActivity with an order, a list type and an expected amount, confirms through a
 * dialog, and checks the payment body, the refresh broadcast and the finish. pickCard stubs a
 * single member card and opens SelectCardActivity once the card's row exists; the card tests then
 * check the query, the display and the result.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.SelectCardActivity;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.SettleCheckActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The older checkout screens that nothing in the app starts (started here with the extras they read): the backup
 * settlement of an order paid offline (SettleCheckActivity) and the member-card picker (SelectCardActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderCheckoutScreensTest {

    private static final String PAY = "/order/order/pay/orderPay";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void store() {
        // Only preferences are cleared; the card picker sets storeId itself in pickCard.
        PreferenceUtils.removeAll();
    }

    private SettleCheckActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleCheckActivity.class)
                .putExtra("orderId", "o1").putExtra("listType", 3).putExtra("expectedAmount", 66f);
        return Robolectric.buildActivity(SettleCheckActivity.class, intent).setup().get();
    }

    /**
     * Backup settlement needs two steps, the button and then the dialog's confirm, before any
     * payment is sent; this helper does both and can be called again on the same screen.
     */
    private static void confirmBackupSettlement(SettleCheckActivity activity) throws InterruptedException {
        TextView button = activity.findViewById(R.id.sectionTitleText);
        assertEquals("备用结算", button.getText().toString());
        tap(button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    }

    @Test
    public void passesTheOrderWithTheExpectedAmount() throws Exception {
        backend.answer(PAY, "\"ok\"");
        SettleCheckActivity activity = open();
        TextView amount = activity.findViewById(R.id.sectionSubtitleText);
        // Only the prefix is checked, so ¥66 passes whatever decimals the screen adds.
        assertTrue(amount.getText().toString().startsWith("¥66"));
        assertTrue(Screen.shows((View) amount.getParent(), "应收金额"));
        confirmBackupSettlement(activity);
        Backend.waitFor(() -> ShadowToast.showedToast("支付成功"));

        JSONObject body = JSON.parseObject(backend.requests(PAY).get(0).body);
        assertEquals("o1", body.getString("orderId"));
        // A backup settlement pays exactly the expected amount, 66, with type 0.
        assertEquals(66f, body.getFloatValue("actualAmount"), 0f);
        assertEquals(0, body.getIntValue("type"));
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("prilarex.xinmei.refresh.queued", refresh.getAction());
        // The refresh broadcast carries the listType passed in, 3.
        assertEquals(3, refresh.getIntExtra("listType", 0));
        // Idling 700 ms lets a delayed finish run.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedPaymentCanBeSentAgain() throws Exception {
        backend.fail(PAY, "订单状态已变更");
        SettleCheckActivity activity = open();
        confirmBackupSettlement(activity);
        Backend.waitFor(() -> ShadowToast.showedToast("订单状态已变更"));
        // A refused payment keeps the screen open, which allows a second try.
        assertFalse(activity.isFinishing());

        backend.answer(PAY, "\"ok\"");
        confirmBackupSettlement(activity);
        // Once the answer is changed to success, the second confirm sends a second payment
        // request.
        Backend.waitFor(() -> backend.requests(PAY).size() == 2);
    }

    /** The member-card picker of item i1 of order o1, with the one card the server offers shown. */
    private SelectCardActivity pickCard(String card) throws Exception {
        // The card query uses the store id, so it is set here and not in the shared @Before
        // method.
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/order/market/cardUser/optimalCardList", "[" + card + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCardActivity.class)
                .putExtra("orderId", "o1").putExtra("uid", "u1").putExtra("itemId", "i1").putExtra("position", 2);
        SelectCardActivity activity = Robolectric.buildActivity(SelectCardActivity.class, intent).setup().get();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // A single child in the list means the stubbed card has been loaded and bound.
        Backend.waitFor(() -> cards.getChildCount() == 1);
        return activity;
    }

    @Test
    public void aPickedMemberCardGoesBackWithItsRow() throws Exception {
        SelectCardActivity activity = pickCard("{\"id\":\"k1\",\"name\":\"金卡\",\"saleType\":0,"
                + "\"unavailableStatus\":0,\"balance\":200}");
        String query = backend.requests("/order/market/cardUser/optimalCardList").get(0).query;
        // The query must carry the item, the order and the uid from the extras.
        assertTrue(query, query.contains("itemId=i1") && query.contains("orderId=o1") && query.contains("uid=u1"));

        tap(Screen.scrollTo(activity.findViewById(R.id.recycler_view), 0).findViewById(R.id.card_layout));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        // The picked card goes back with result code 3, and the card itself is sent as JSON under
        // selectCard.
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals("k1", JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("selectCard"))
                .getString("id"));
    }

    @Test
    public void aCardOfSaleTypeZeroShowsItsPriceAndCount() throws Exception {
        SelectCardActivity activity = pickCard("{\"id\":\"k1\",\"name\":\"金卡\",\"saleType\":0,"
                + "\"parValue\":300,\"total\":10,\"unavailableStatus\":0,\"balance\":200}");
        View row = Screen.scrollTo(activity.findViewById(R.id.recycler_view), 0);
        // For saleType 0 the row shows parValue 300 and total 10 as a per-count price.
        assertTrue(Screen.shows(row, "300"));
        assertTrue(Screen.shows(row, "/10次"));
    }
}
