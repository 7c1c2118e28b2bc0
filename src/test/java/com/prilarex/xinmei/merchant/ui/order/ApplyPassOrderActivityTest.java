/*
 * Checks the screen that passes a queued order or asks to withdraw it, started through start(type)
 * with the extras the order list's menu puts in. Type 0 posts the pass to saveQueuedCancel and
 * type 1 posts the withdrawal to saveQueuedCancelApply. Each test picks a reason radio, taps the
 * submit button, waits for the scripted answer or failure, and then reads the recorded JSON body
 * or the toast and the finishing state.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ApplyPassOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Passing and withdrawing a queued order (ApplyPassOrderActivity), started as the order list's
 * menu starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyPassOrderActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Only type varies between tests; the body of each path takes different extras, the pass
     * sending "queuedId" and the withdrawal sending "id".
     */
    private ApplyPassOrderActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyPassOrderActivity.class)
                .putExtra("nickName", "小美")
                .putExtra("tell", "13800001234")
                .putExtra("queuedId", "q-1")
                .putExtra("id", "order-1")
                .putExtra("uid", "u-1")
                .putExtra("type", type);
        return Robolectric.buildActivity(ApplyPassOrderActivity.class, intent).setup().get();
    }

    @Test
    public void passingSendsTheChosenReasonAndCloses() throws Exception {
        // The reply carries no data: the screen only needs the call to succeed.
        backend.answer("/order/queued/queued/saveQueuedCancel", "null");
        ApplyPassOrderActivity activity = start(0);
        TextView submit = activity.findViewById(R.id.tv_main);
        // With type 0 the submit button reads "确认过号".
        assertEquals("确认过号", submit.getText().toString());

        // The second reason is sent as cancelType 2, as the body check below shows.
        tap(activity.findViewById(R.id.second_radio));
        tap(submit);

        Backend.waitFor(() -> ShadowToast.showedToast("过号成功"));
        // The screen finishes a short delay after the toast; idling the main looper 400 ms runs
        // that delayed step, and without it isFinishing() would still be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(activity.isFinishing());
        JSONObject body = JSON.parseObject(backend.requests("/order/queued/queued/saveQueuedCancel").get(0).body);
        assertEquals(2, body.getIntValue("cancelType"));
        // The pass request also carries category 1 alongside the reason.
        assertEquals(1, body.getIntValue("category"));
        assertEquals("q-1", body.getString("queuedId"));
    }

    @Test
    public void otherReasonNeedsTextAndIsSentWithTheWithdrawal() throws Exception {
        backend.answer("/order/queued/queued/saveQueuedCancelApply", "null");
        ApplyPassOrderActivity activity = start(1);
        TextView submit = activity.findViewById(R.id.tv_main);
        // With type 1 the submit button starts unclickable until a reason is chosen.
        assertFalse(submit.isClickable());

        tap(activity.findViewById(R.id.third_radio));
        // The third reason needs written text, so picking it alone leaves the button unclickable;
        // setting text on the field is what makes it clickable.
        assertFalse(submit.isClickable());
        EditText reason = activity.findViewById(R.id.search_input);
        reason.setText("顾客改约");
        assertTrue(submit.isClickable());
        tap(submit);

        Backend.waitFor(() -> !backend.requests("/order/queued/queued/saveQueuedCancelApply").isEmpty());
        JSONObject body = JSON.parseObject(backend.requests("/order/queued/queued/saveQueuedCancelApply").get(0).body);
        // The third reason is sent as cancelType 0, with the typed text as "content" and the order
        // id from the "id" extra.
        assertEquals(0, body.getIntValue("cancelType"));
        assertEquals("顾客改约", body.getString("content"));
        assertEquals("order-1", body.getString("id"));
    }

    @Test
    public void aRefusedRequestShowsTheServerMessageAndKeepsTheScreen() throws Exception {
        // fail() scripts an error reply carrying this message for the path, which the screen shows
        // as a toast word for word.
        backend.fail("/order/queued/queued/saveQueuedCancel", "订单已开始服务");
        ApplyPassOrderActivity activity = start(0);
        // A reason is picked so the submit goes through and the request is really sent.
        tap(activity.findViewById(R.id.first_radio));
        tap(activity.findViewById(R.id.tv_main));

        Backend.waitFor(() -> ShadowToast.showedToast("订单已开始服务"));
        // On failure the screen stays open so the user can try again.
        assertFalse(activity.isFinishing());
    }
}
