package com.prilarex.xinmei.merchant.ui.order.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.SettleCheckActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The backup settlement of an order paid offline (SettleCheckActivity, nothing in the app starts it: started here
 * with the extras it reads): it passes the order with the expected amount; a refused payment can be confirmed again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp")
public class SettleCheckActivityTest {

    private static final String PAY = "/order/order/pay/orderPay";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void store() {
        PreferenceUtils.removeAll();
    }

    private SettleCheckActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleCheckActivity.class)
                .putExtra("orderId", "o1").putExtra("listType", 3).putExtra("expectedAmount", 66f);
        return Robolectric.buildActivity(SettleCheckActivity.class, intent).setup().get();
    }

    private static void confirmBackupSettlement(SettleCheckActivity activity) throws InterruptedException {
        // A user's taps come later than the screens' double-tap guard.
        Thread.sleep(600);
        TextView button = activity.findViewById(R.id.sectionTitleText);
        assertEquals("备用结算", button.getText().toString());
        button.performClick();
        Thread.sleep(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void passesTheOrderWithTheExpectedAmount() throws Exception {
        backend.answer(PAY, "\"ok\"");
        SettleCheckActivity activity = open();
        confirmBackupSettlement(activity);
        Backend.waitFor(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        JSONObject body = JSON.parseObject(backend.requests(PAY).get(0).body);
        assertEquals("o1", body.getString("orderId"));
        assertEquals(66f, body.getFloatValue("actualAmount"), 0f);
        assertEquals(0, body.getIntValue("type"));
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("prilarex.xinmei.refresh.queued", refresh.getAction());
        assertEquals(3, refresh.getIntExtra("listType", 0));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedPaymentCanBeSentAgain() throws Exception {
        backend.fail(PAY, "订单状态已变更");
        SettleCheckActivity activity = open();
        confirmBackupSettlement(activity);
        Backend.waitFor(() -> "订单状态已变更".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        backend.answer(PAY, "\"ok\"");
        confirmBackupSettlement(activity);
        Backend.waitFor(() -> backend.requests(PAY).size() == 2);
    }
}
