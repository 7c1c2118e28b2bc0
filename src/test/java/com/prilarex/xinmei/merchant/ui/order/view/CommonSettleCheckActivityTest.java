/*
 * Starts the payment-collection screen with the checkout's extras (type 0, a WeChat QR URL,
 * listType 1, orderId o1, isShowCheck) against canned answers. The screen asks queryOrderDetail
 * for the receivable amount and isShowAliPayQrCode for the Alipay flag. The tab count, 3 when the
 * flag is true and otherwise 2, tells the tests that both answers have arrived. With the Alipay
 * tab present, orderPay is asked for type 3. The reacquire path confirms a dialog, calls
 * orderSettlementReset and broadcasts a refresh that carries listType.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.CommonSettleCheckActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Collecting the payment of an order (CommonSettleCheckActivity, opened by the checkout with the order's extras): the
 * receivable amount and the Alipay flag come from the backend, then the WeChat, Alipay and backup-settlement tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSettleCheckActivityTest {


    @Rule
    public Backend backend = new Backend();

    @Before
    public void store() throws Exception {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        // Shared order detail whose totalExpectedAmount 88.5 becomes the shown amount. Each test
        // adds its own Alipay answer.
        backend.answer("/order/queued/order/queryOrderDetail", "{\"id\":\"o1\",\"totalExpectedAmount\":88.5}");
    }

    private CommonSettleCheckActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonSettleCheckActivity.class)
                .putExtra("type", 0).putExtra("qrcodeUrl", "https://wx.example/pay/o1")
                .putExtra("listType", 1).putExtra("orderId", "o1").putExtra("isShowCheck", true);
        return Robolectric.buildActivity(CommonSettleCheckActivity.class, intent).setup().get();
    }

    /**
     * String.valueOf turns a missing tab title into "null" rather than throwing, so a wrong tab
     * shows up in the list comparison.
     */
    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    public void showsTheAmountOnThePaymentTabs() throws Exception {
        backend.answer("/base/store/store/isShowAliPayQrCode", "true");
        backend.answer("/order/order/pay/orderPay", "\"https://alipay.example/qr/o1\"");
        CommonSettleCheckActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.layout_settle_toolbar_tl_payment_method);
        // Three tabs appear only after the Alipay flag answers true.
        Backend.waitFor(() -> tabs.getTabCount() == 3);

        assertEquals(List.of("微信收款", "支付宝收款", "备用结算"), tabTitles(tabs));
        // The detail query must be exactly id=o1, with no other parameters.
        assertEquals("id=o1", backend.requests("/order/queued/order/queryOrderDetail").get(0).query);
        assertEquals("storeId=s1", backend.requests("/base/store/store/isShowAliPayQrCode").get(0).query);
        // The Alipay tab asks for its QR content (type 3); the WeChat tab encodes the qrcodeUrl it was given.
        Backend.waitFor(() -> !backend.requests("/order/order/pay/orderPay").isEmpty());
        JSONObject pay = JSON.parseObject(backend.requests("/order/order/pay/orderPay").get(0).body);
        assertEquals("o1", pay.getString("orderId"));
        assertEquals(3, pay.getIntValue("type"));
        TextView amount = activity.findViewById(R.id.tv_activity);
        // startsWith allows text that follows the figure.
        assertTrue(amount.getText().toString().startsWith("88.5"));
        // The label is looked for in the amount's own parent, so it stays next to the figure.
        assertTrue(Screen.shows((View) amount.getParent(), "收款金额"));
        // The QR code shows at the size it is drawn (220dp), not as a thumbnail.
        View qr = activity.findViewById(R.id.recyclable_img);
        // Width is zero until layout. 200dp is turned into pixels with the screen density, a
        // little under the 220dp the QR is drawn at.
        Backend.waitFor(() -> qr.getWidth() > 0);
        assertTrue(qr.getWidth() >= 200 * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a title wraps by the width of its words
    public void thePaymentTabsReadOnOneLine() throws Exception {
        backend.answer("/base/store/store/isShowAliPayQrCode", "true");
        backend.answer("/order/order/pay/orderPay", "\"https://alipay.example/qr/o1\"");
        CommonSettleCheckActivity activity = open();
        // Waiting for the orderPay request lets the Alipay tab be in place before the titles are
        // measured.
        Backend.waitFor(() -> !backend.requests("/order/order/pay/orderPay").isEmpty());
        Screen.onOneLine(activity.getWindow().getDecorView(), "微信收款", "支付宝收款", "备用结算");
    }

    @Test
    public void withoutTheAlipayAnswerTheOtherTwoTabsStay() throws Exception {
        // A failed flag request toasts the backend's message, and the WeChat and backup tabs are
        // kept.
        backend.fail("/base/store/store/isShowAliPayQrCode", "门店未开通");
        CommonSettleCheckActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.layout_settle_toolbar_tl_payment_method);
        Backend.waitFor(() -> tabs.getTabCount() == 2);

        assertEquals(List.of("微信收款", "备用结算"), tabTitles(tabs));
        assertEquals("门店未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reacquiringResetsTheSettlementAndRefreshesTheList() throws Exception {
        // The flag false also gives two tabs, so the reacquire test runs without an orderPay
        // answer.
        backend.answer("/base/store/store/isShowAliPayQrCode", "false");
        backend.answer("/order/queued/order/orderSettlementReset", "\"ok\"");
        CommonSettleCheckActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.layout_settle_toolbar_tl_payment_method);
        Backend.waitFor(() -> tabs.getTabCount() == 2);

        TextView reacquire = activity.findViewById(R.id.layout_settle_toolbar_tv_right);
        assertEquals("重新获取", reacquire.getText().toString());
        // Reacquiring first opens a confirm dialog; only its confirm_button sends the reset.
        tap(reacquire);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.confirm_button));
        Backend.waitFor(() -> !backend.requests("/order/queued/order/orderSettlementReset").isEmpty());

        assertEquals("orderId=o1", backend.requests("/order/queued/order/orderSettlementReset").get(0).query);
        Backend.waitFor(() -> ShadowToast.showedToast("重新结算成功"));
        List<Intent> sent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The refresh is the last broadcast sent. Its listType 1 is the value the screen was
        // opened with.
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals("prilarex.xinmei.refresh.queued", refresh.getAction());
        assertEquals(1, refresh.getIntExtra("listType", 0));
    }
}
