/*
 * Drives the member card recharge screen for one customer against canned Backend replies. It
 * covers a cash payment, a QR code payment completed by a push notice, and a switch from a card
 * with a preset amount to one without. The @Before answer lists card c7. open fills
 * PreferenceUtils with store and employee values, starts the screen as the card list would, and
 * waits for 金卡. Each test then taps a payment row and reads the single update request the screen
 * sends.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.receiver.PushMessageReceiver;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.RechargeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog.QrCodeDialog;

import java.time.Duration;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member card recharge paid in cash (the confirmation, the recharge sent) or by QR code (the pay code shown until the paid notice). */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Both ways of paying post to this path: the cash tests answer with a plain string, the QR
     * test with an object holding qrCodePayUrl.
     */
    private static final String UPDATE = "/order/market/MemberCardUser/update";

    @Before
    public void cards() throws Exception {
        // Card c7 has balance 50, a preset recharge of 1000 and a gift of 100; these values fill
        // the amount field and the QR dialog's totals.
        backend.answer("/order/market/MemberCardUser/getOfflineMemberCard",
                "[{\"id\":\"c7\",\"cardName\":\"金卡\",\"balance\":50,\"rechargeAmount\":1000,\"giftAmount\":100}]");
    }

    @Test
    public void rechargesAMemberCardInCash() throws Exception {
        backend.answer(UPDATE, "\"ok\"");
        Activity activity = open("c7");
        // The card's amount stands in the recharge input, on the page with the card.
        assertEquals(R.id.et_recharge_amount, Screen.find(activity.getWindow().getDecorView(), "1000").getId());
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "现金收款"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.shows(dialog, "现金收款"));
        // Confirming the cash dialog is the step that leads to the update request awaited below.
        Screen.tap(Screen.find(dialog, activity.getString(R.string.btn_txt_confirm)));

        Backend.waitFor(() -> backend.requests(UPDATE).size() == 1);
        String body = backend.requests(UPDATE).get(0).body;
        // balance is sent as the typed string "1000" (quoted), not the card's old balance of 50;
        // payType must be 4 for cash here, and storeId s1 comes from open.
        assertTrue(body, body.contains("\"cardId\":\"c7\"") && body.contains("\"balance\":\"1000\"")
                && body.contains("\"payType\":4") && body.contains("\"storeId\":\"s1\""));
        // The toast follows the reply, so it is awaited too.
        Backend.waitFor(() -> ShadowToast.showedToast("充值成功"));
    }

    @Test
    public void rechargesAMemberCardByQrCode() throws Exception {
        backend.answer(UPDATE, "{\"qrCodePayUrl\":\"weixin://wxpay/bizpayurl?pr=abc\"}");
        Activity activity = open("c7");
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "扫码收款"));

        // With a qrCodePayUrl in the reply, the screen shows a QrCodeDialog; the request is read
        // only once the dialog is up, so it has been sent.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrCodeDialog);
        String body = backend.requests(UPDATE).get(0).body;
        assertTrue(body, body.contains("\"cardId\":\"c7\"") && body.contains("\"payType\":1"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.waitShows(dialog, "你正在进行会员卡充值");
        assertTrue(Screen.shows(dialog, "卡类型：金卡"));
        assertTrue(Screen.shows(dialog, "充值金额：¥1000"));
        // 1150 = c7's balance 50 + recharge 1000 + gift 100.
        assertTrue(Screen.shows(dialog, "充值后卡余额：¥1150"));
        // Unpaid until a paid notice arrives: the pay code stays on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(ShadowToast.showedToast("充值成功"));
        assertFalse(activity.isFinishing());

        // The paid notice arrives as a push; the screen then reports success and closes.
        NotificationMessage paid = new NotificationMessage();
        // The receiver is called directly with operateType "24" in its extras, as if the push had
        // arrived; this value is what makes the screen report success.
        paid.notificationExtras = "{\"operateType\":\"24\"}";
        new PushMessageReceiver().onNotifyMessageArrived(activity.getApplicationContext(), paid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ShadowToast.showedToast("充值成功"));
        // After the toast the screen closes once AppConfig.delayMillis has passed, so the looper
        // is moved ahead by exactly that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.delayMillis));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCardWithoutAPresetAmountTakesNoGiftOfTheCardBefore() throws Exception {
        // This replaces the @Before list: c7 now also carries a gift item, and c8 has
        // rechargeAmount 0 and no gifts.
        backend.answer("/order/market/MemberCardUser/getOfflineMemberCard",
                "[{\"id\":\"c7\",\"cardName\":\"金卡\",\"balance\":50,\"rechargeAmount\":1000,\"giftAmount\":100,"
                + "\"giftCardItemList\":[{\"itemId\":\"i1\",\"itemName\":\"洗吹\",\"total\":2,\"rechargeGiftType\":1}]},"
                + "{\"id\":\"c8\",\"cardName\":\"银卡\",\"balance\":20,\"rechargeAmount\":0}]");
        backend.answer(UPDATE, "\"ok\"");
        // An empty cardId opens with no card picked; open still waits for 金卡 to be listed.
        Activity activity = open("");
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "银卡");
        // Picking c7 first brings in its 1000 and its gifts; picking c8 afterwards must drop them,
        // which the body check at the end confirms.
        Screen.touch(Screen.row(root, "金卡").findViewById(R.id.card_layout)); // its amount and gifts come in
        Screen.touch(Screen.row(root, "银卡").findViewById(R.id.card_layout)); // a card with none of its own
        EditText amount = activity.findViewById(R.id.et_recharge_amount);
        // An amount of 0.00 must be refused with the toast; 500 is then accepted and leads to the
        // cash dialog.
        amount.setText("0.00"); // no more than zero: refused
        Screen.tap(Screen.find(root, "现金收款"));
        assertTrue(ShadowToast.showedToast("充值金额不能小于0"));
        amount.setText("500");
        Screen.tap(Screen.find(root, "现金收款"));
        Screen.tap(Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.btn_txt_confirm)));

        Backend.waitFor(() -> backend.requests(UPDATE).size() == 1);
        String body = backend.requests(UPDATE).get(0).body;
        // The request must name c8 with the typed 500 and giftAmount 0, and carry no giftCardList,
        // so nothing of c7's gifts survives the switch.
        assertTrue(body, body.contains("\"cardId\":\"c8\"") && body.contains("\"balance\":\"500\"")
                && body.contains("\"giftAmount\":0") && !body.contains("giftCardList"));
    }

    /** Opens the recharge of a card (c7; "" for none picked yet) as the customer's card list opens it; waits for 金卡. */
    private static Activity open(String cardId) {
        // storeId s1 is what the cash body is checked for; storeName and craftsmanId are set for
        // the screen but not checked here.
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        PreferenceUtils.put("craftsmanId", "E1");
        // type 0 and the customer's uid, mobile and name go in as extras; cardId picks the card,
        // or none when it is empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeCardActivity.class)
                .putExtra("type", 0).putExtra("uid", "u9").putExtra("cardId", cardId)
                .putExtra("mobile", "13912345678").putExtra("nickName", "张女士");
        Activity activity = Robolectric.buildActivity(RechargeCardActivity.class, intent).setup().get();
        // Waiting for 金卡 makes sure the card list reply has been applied before any test taps.
        Screen.waitShows(activity.getWindow().getDecorView(), "金卡");
        return activity;
    }
}
