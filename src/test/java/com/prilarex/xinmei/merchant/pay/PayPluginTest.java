/*
 * Opens the Flutter clock-in page with a PayPlugin and checks what the page receives and what pay
 * reports through its callback. In these tests pay reports 0 when paid, 2 when the payment did not
 * go through or was cancelled, and 1 at once for an order it cannot use. Alipay answers come from
 * a background task, so the test waits for them. WeChat answers arrive only when the entry
 * activity gets a response while a pay call on a live page is pending.
 */
package com.prilarex.xinmei.merchant.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.prilarex.flutter_platform_mixin.FlutterPlatformActivity;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The Flutter pages' bridge: what a page asks at start, and client payments by Alipay and WeChat with their
 * outcomes (the payment stand-ins answer unpaid unless the test says otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPluginTest {
    /**
     * A WeChat pay request as JSON; the last test swaps it for text that is not JSON to reach the
     * answer 1.
     */
    private static final String WECHAT_ORDER = "{\"appid\":\"wx1\",\"partnerid\":\"P1\",\"prepayid\":\"PP1\","
            + "\"noncestr\":\"n\",\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}";

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> results = new ArrayList<>();

    /** Opens the clock-in page as the queue list, the workbench and the tool list do. */
    private ActivityController<FlutterPlatformActivity> openClockIn(PayPlugin plugin) {
        // openClockInPage starts the page rather than returning it, so the test takes the Intent
        // from the application's started-activity queue.
        FlutterPlatformActivity.openClockInPage(app, plugin);
        Intent page = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(FlutterPlatformActivity.class, page).setup();
    }

    private static void wxPayAnswers(int errCode) {
        // Each response gets a fresh entry activity, which has to finish itself after onResp.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clockInPageGetsTheHostAndTheSignedInUser() {
        PreferenceUtils.initPreferences(app);
        PreferenceUtils.put("craftsmanId", "E1");
        PreferenceUtils.put("storeId", "S1");
        FlutterPlatformActivity page = openClockIn(new PayPlugin()).get();
        // The page's first content child shows its name, the API host with a trailing slash, and
        // the craftsman and store ids from preferences.
        TextView text = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("clockIn\n" + ApiUrls.apiHost + "/\nE1 / S1", text.getText().toString());
    }

    @Test
    public void alipayAnswersUnpaidUnlessThePaymentWentThrough() {
        PayPlugin plugin = new PayPlugin();
        FlutterPlatformActivity page = openClockIn(plugin).get();
        plugin.pay(page, 0, "alipay_order", results::add);
        Backend.waitFor(() -> results.size() == 1);
        // With no paid answer set up, the Alipay call ends unpaid and reports 2.
        assertEquals(2, (int) results.get(0));

        // Makes only the next Alipay call report paid, so this pay gives 0.
        PayTask.answerPaidOnce();
        plugin.pay(page, 0, "alipay_order", results::add);
        Backend.waitFor(() -> results.size() == 2);
        assertEquals(0, (int) results.get(1));

        // An empty order is answered with 1 before pay returns, so there is no wait.
        plugin.pay(page, 0, "", results::add);
        assertEquals(1, (int) results.get(2));
    }

    @Test
    public void wechatOutcomeComesBackThroughTheEntryPage() {
        PayPlugin plugin = new PayPlugin();
        ActivityController<FlutterPlatformActivity> page = openClockIn(plugin);
        plugin.pay(page.get(), 1, WECHAT_ORDER, results::add);
        // Cancel ends the pending pay with 2; the OK that follows finds no pending call and adds
        // nothing.
        wxPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        wxPayAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(List.of(2), results);

        plugin.pay(page.get(), 1, WECHAT_ORDER, results::add);
        wxPayAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(List.of(2, 0), results);

        // Text that is not JSON is rejected at once with 1.
        plugin.pay(page.get(), 1, "not json", results::add);
        assertEquals(List.of(2, 0, 1), results);

        plugin.pay(page.get(), 1, WECHAT_ORDER, results::add);
        // Destroying the page drops the pending pay, so the later OK reaches no callback.
        page.destroy();
        wxPayAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(List.of(2, 0, 1), results);
    }
}
