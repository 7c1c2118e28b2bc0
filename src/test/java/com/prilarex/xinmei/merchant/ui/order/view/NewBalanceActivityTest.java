/*
 * Checks the checkout screen, which uses one endpoint, SETTLE, for both the preview and the
 * commit; the isPreview flag in the body tells the two apart. Each test stubs SETTLE with a
 * preview built by preview() and then opens the screen with open(). The tests count the SETTLE
 * requests: the first is the preview, and each later one is either a commit or a new preview after
 * cards were picked. lastSettleBody reads the newest one.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.NewBalanceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.SelectGrouponActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.CommonSettleCheckActivity;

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
import java.util.List;

import backend.MerchantBackend;

/**
 * The checkout of an order (NewBalanceActivity, opened from the order list with the order's extras): the settlement
 * preview fills the customer and the amount, paying commits the settlement and opens the payment collection.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBalanceActivityTest {

    private static final String SETTLE = "/order/queued/order/orderSettlementV2";

    @Rule
    public Backend backend = new Backend();

    /**
     * Each test starts as craftsman e1 of store s1; the preview body must carry e1 as
     * operatorCraftsmanId.
     */
    @Before
    public void craftsman() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("roleType", 0);
    }

    /**
     * With no cards, an empty string is spliced in, so the object begins directly at "order".
     */
    private static String preview(float expected) {
        return preview(expected, "");
    }

    /**
     * cards is inserted right after the opening brace and must end with a comma. The float is
     * written as Java prints it: 88.5f becomes 88.5 and 0f becomes 0.0.
     */
    private static String preview(float expected, String cards) {
        return "{" + cards + "\"order\":{\"id\":\"o1\",\"uid\":\"u1\",\"nickname\":\"小美\",\"mobile\":\"13800001111\","
                + "\"orderNo\":\"NO1\",\"orderType\":1,\"createTime\":\"2026-12-15 10:00:00\",\"craftsmanId\":\"e1\","
                + "\"craftsmanName\":\"阿明\",\"totalAmount\":88.5,\"isNewStore\":1,\"orderItems\":[{\"itemId\":\"i1\","
                + "\"itemName\":\"洗剪吹\",\"itemPrice\":88.5,\"itemCount\":1,\"categoryId\":\"c1\",\"itemType\":1}]},"
                + "\"orderSettDTO\":{},\"orderExpectedAmount\":" + expected + "}";
    }

    /**
     * repair sets isRepair; the other extras (order o1, uid u1, listType 1, qrcodeUrl) are the
     * values that the payment collection screen must receive again.
     */
    private NewBalanceActivity open(boolean repair) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBalanceActivity.class)
                .putExtra("type", 0).putExtra("qrcodeUrl", "https://wx.example/pay/o1").putExtra("money", 88.5f)
                .putExtra("isShowCheck", true).putExtra("uid", "u1").putExtra("orderId", "o1")
                .putExtra("listType", 1).putExtra("isRepair", repair);
        return Robolectric.buildActivity(NewBalanceActivity.class, intent).setup().get();
    }

    /**
     * Reads the newest recorded SETTLE body, so after n requests it parses request n-1; this fails
     * if none was made.
     */
    private JSONObject lastSettleBody() {
        List<MerchantBackend.Request> requests = backend.requests(SETTLE);
        return JSON.parseObject(requests.get(requests.size() - 1).body);
    }

    @Test
    public void previewThenPayOpensThePaymentCollection() throws Exception {
        backend.answer(SETTLE, preview(88.5f));
        backend.answer("/op/percent/recommendPercentPlan", "[]");
        NewBalanceActivity activity = open(false);
        TextView nickname = activity.findViewById(R.id.text_view6);
        // The nickname appears only after the preview answer has been applied, which makes it a
        // marker that loading is done.
        Backend.waitFor(() -> "小美".contentEquals(nickname.getText()));

        JSONObject previewBody = lastSettleBody();
        assertTrue(previewBody.getBooleanValue("isPreview"));
        assertEquals("o1", previewBody.getString("orderId"));
        assertEquals("e1", previewBody.getString("operatorCraftsmanId"));
        TextView pay = activity.findViewById(R.id.labelC);
        // The amount shown, ¥88.5, matches orderExpectedAmount in the stub.
        assertEquals("支付：¥88.5", pay.getText().toString());

        View root = activity.getWindow().getDecorView();
        assertTrue(Screen.shows(root, "洗剪吹")); // the order's service, in the scrolling page
        Screen.touch(Screen.find(root, "团购")); // the group-buy row of a group-buy service opens its picker
        assertEquals(SelectGrouponActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Screen.tap(Screen.find(root, "结算")); // the pay button carries its word
        // A second SETTLE request is the commit that follows the preview.
        Backend.waitFor(() -> backend.requests(SETTLE).size() == 2);
        // The committed settlement tells the lists to refresh, then the screen moves on 500 ms later.
        Backend.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertFalse(lastSettleBody().getBooleanValue("isPreview"));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Backend.waitFor(activity::isFinishing);

        // The collection screen receives orderId, listType 1 and qrcodeUrl as they were passed
        // into the checkout.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonSettleCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderId"));
        assertEquals(1, next.getIntExtra("listType", 0));
        assertEquals("https://wx.example/pay/o1", next.getStringExtra("qrcodeUrl"));
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("prilarex.xinmei.refresh.queued", refresh.getAction());
    }

    @Test
    public void aRepairOrderSettlesWithoutCollectingPayment() throws Exception {
        // An expected amount of 0 gives the zero price that a repair order settles at.
        backend.answer(SETTLE, preview(0f));
        backend.answer("/op/percent/recommendPercentPlan", "[]");
        NewBalanceActivity activity = open(true);
        TextView nickname = activity.findViewById(R.id.text_view6);
        Backend.waitFor(() -> "小美".contentEquals(nickname.getText()));
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "改价"));
        // Changing the price needs an amount above 0, so at 0 the screen refuses with this toast.
        assertEquals("支付价格需大于0才能修改", ShadowToast.getTextOfLatestToast()); // a repair order's price stays

        Screen.tap(activity.findViewById(R.id.button2));
        Backend.waitFor(() -> backend.requests(SETTLE).size() == 2);
        // The committed settlement tells the lists to refresh, then the screen moves on 500 ms later.
        Backend.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Backend.waitFor(activity::isFinishing);

        // A repair order finishes with a success toast and starts no payment collection screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The times-card and privilege-card pickers: a count picked on a usable times card, and the privilege cards
     * taken with 全选, go into the next preview once 确定 is tapped.
     */
    @Test
    public void pickedTimesAndPrivilegeCardsGoIntoThePreview() throws Exception {
        // Card k1 can be used for item i1 with 5 uses left; k2 has unavailableStatus 1 and covers
        // a different item. Privilege card p1 is the only one offered, so both counters read
        // "1张…可用".
        backend.answer(SETTLE, preview(88.5f, "\"cardUserOptimalVOList\":[{\"id\":\"k1\",\"cardName\":\"洗剪吹10次卡\","
                + "\"unavailableStatus\":0,\"cardUserItems\":[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"surplus\":5,"
                + "\"maxUseCount\":1}]},{\"id\":\"k2\",\"cardName\":\"烫发3次卡\",\"unavailableStatus\":1,"
                + "\"cardUserItems\":[{\"itemId\":\"i9\",\"itemName\":\"烫发\",\"surplus\":3,\"maxUseCount\":1}]}],"
                + "\"privilegeCardOptimalVoList\":[{\"id\":\"p1\",\"privilegeCardName\":\"洗护特权卡\",\"discount\":8,"
                + "\"discountType\":0,\"itemType\":0,\"daysRemaining\":30}],"));
        backend.answer("/op/percent/recommendPercentPlan", "[]");
        NewBalanceActivity activity = open(false);
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "1张次卡可用");

        Screen.touch(Screen.find(root, "1张次卡可用"));
        View cards = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker lists usable and unusable cards in separate groups.
        assertTrue(Screen.shows(cards, "可用次卡") && Screen.shows(cards, "不可用次卡"));
        View item = Screen.row(cards, "【洗剪吹】剩余5次");
        Screen.tap(item.findViewById(R.id.add));
        // One tap on + selects one use, which is the item's maxUseCount of 1.
        assertEquals("1", ((TextView) item.findViewById(R.id.selectText)).getText().toString());
        Screen.tap(Screen.find(cards, "确定"));
        // Confirming sends a new preview, the second SETTLE request, with the picked card items in
        // it.
        Backend.waitFor(() -> backend.requests(SETTLE).size() == 2);
        JSONObject cardItem = lastSettleBody().getJSONArray("cardItems").getJSONObject(0);
        assertEquals("k1", cardItem.getString("cardId"));
        assertEquals("i1", cardItem.getString("itemId"));
        assertEquals(1, cardItem.getIntValue("useCount"));

        Screen.waitShows(root, "1张特权卡可用");
        Screen.touch(Screen.find(root, "1张特权卡可用"));
        View privilege = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.shows(privilege, "洗护特权卡"));
        Screen.touch(Screen.find(privilege, "全选"));
        Screen.tap(Screen.find(privilege, "确定"));
        Backend.waitFor(() -> backend.requests(SETTLE).size() == 3);
        // 全选 takes every privilege card offered; the stub offers only p1, so the array is ["p1"].
        assertEquals("[\"p1\"]", lastSettleBody().getJSONArray("privilegeUserCardIds").toJSONString());
    }

    /** + on an unusable times card counts nothing, so the order's one 洗剪吹 stays free for the usable card. */
    @Test
    public void anUnusableTimesCardTakesNoCount() throws Exception {
        // Both cards cover i1, but only k1 is usable; the order holds one 洗剪吹, so at most one use
        // can be counted in total.
        backend.answer(SETTLE, preview(88.5f, "\"cardUserOptimalVOList\":[{\"id\":\"k1\",\"cardName\":\"洗剪吹10次卡\","
                + "\"unavailableStatus\":0,\"cardUserItems\":[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"surplus\":5,"
                + "\"maxUseCount\":1}]},{\"id\":\"k2\",\"cardName\":\"洗剪吹3次卡\",\"unavailableStatus\":1,"
                + "\"cardUserItems\":[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"surplus\":3,\"maxUseCount\":1}]}],"));
        backend.answer("/op/percent/recommendPercentPlan", "[]");
        View root = open(false).getWindow().getDecorView();
        Screen.waitShows(root, "1张次卡可用");
        Screen.touch(Screen.find(root, "1张次卡可用"));
        View cards = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        Screen.tap(Screen.row(cards, "【洗剪吹】剩余3次").findViewById(R.id.add));
        Screen.tap(Screen.row(cards, "【洗剪吹】剩余5次").findViewById(R.id.add));
        // If + on the unusable card had counted a use, the order's only item would be taken and k1
        // would stay below 1.
        assertEquals("1", ((TextView) Screen.row(cards, "【洗剪吹】剩余5次").findViewById(R.id.selectText)).getText().toString());
    }

    @Test
    public void aFailedPreviewIsShown() throws Exception {
        // A failed preview shows the server's message and leaves the checkout open.
        backend.fail(SETTLE, "订单已结算");
        NewBalanceActivity activity = open(false);
        Backend.waitFor(() -> ShadowToast.showedToast("订单已结算"));
        assertFalse(activity.isFinishing());
    }
}
