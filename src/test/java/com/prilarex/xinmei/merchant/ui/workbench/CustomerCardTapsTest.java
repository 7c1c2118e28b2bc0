/*
 * Exercises a customer's details screen, card list screen, recharge page and member message
 * screen, each built under Robolectric after its server replies are set on the Backend rule. Taps
 * are checked by the intent the activity starts, read with getNextStartedActivity. That call takes
 * the intent off the queue, so each later read sees only the next start. Dialogs are checked by
 * the request body their confirm button sends. details and memberCards build the two screens most
 * tests share, and cardList builds a list of a given type for the reload and paging tests.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.HelpTakeNumActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CreateCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CustomerCardListActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.MemberMangmentDetailsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.PayRecordActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.RechargeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.WriteMemberMessageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A customer's details and card list: their buttons open the card screens, the recharge record and the dialer; the
 * recharge page with no card opens the card editor; the member message picks its operator.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerCardTapsTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs before each test, so every screen finds store s1, its name and role type -1 in
     * preferences.
     */
    @Before
    public void store() {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        PreferenceUtils.put("roleType", -1);
    }

    @Test
    public void detailsOpenCardScreensAndCall() throws Exception {
        // memberCardCount is sent as the string "1", which the details show unchanged in their
        // member card count.
        backend.answer("/order/market/customer/getCustomerDetail", "{\"uid\":\"u9\",\"nickname\":\"张女士\","
                + "\"mobile\":\"13912345678\",\"sex\":2,\"score\":0,\"memberCardCount\":\"1\"}");
        Activity activity = details();

        View root = activity.getWindow().getDecorView();
        // These first two taps come before the details reply has shown. The card screen still gets
        // uid u9, which came with the launching intent.
        Screen.tap((View) Screen.find(root, "开卡").getParent()); // the section around its word
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u9", next.getStringExtra("uid"));

        Screen.tap(Screen.find(root, "帮取号"));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpTakeNumActivity.class.getName(), next.getComponent().getClassName());
        // 帮取号 opens the take-number screen with type 1.
        assertEquals(1, next.getIntExtra("type", -1));

        Screen.waitShows(activity.getWindow().getDecorView(), "张女士");
        assertTrue(Screen.shows(root, "积分：0") && Screen.shows(root, "编辑"));
        TextView memberCards = activity.findViewById(R.id.textSeven);
        assertEquals("1", memberCards.getText().toString());
        Screen.tap(memberCards);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerCardListActivity.class.getName(), next.getComponent().getClassName());
        // The member card count opens the card list at type 0, the member cards.
        assertEquals(0, next.getIntExtra("type", -1));

        Screen.tap(activity.findViewById(R.id.tvConnect));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        // The contact button fills the dialer with the customer's mobile through ACTION_DIAL.
        assertEquals("tel:13912345678", next.getDataString());
    }

    @Test
    public void pointsTappedWithoutTheDetailsLeaveTheScreenUp() throws Exception {
        // The details request fails, so the screen keeps what it showed before any details came.
        backend.fail("/order/market/customer/getCustomerDetail", "网络异常");
        Activity activity = details();
        // Waiting for the toast makes the tap below come after the failed reply has been handled,
        // not before it.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null); // the details didn't come

        // 积分：0 is on screen even without details, and tapping it then must start nothing.
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "积分：0"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editDialogSendsTheTypedNameAndPhone() throws Exception {
        backend.answer("/order/market/customer/getCustomerDetail", "{\"uid\":\"u9\",\"nickname\":\"张女士\","
                + "\"mobile\":\"13912345678\",\"sex\":2,\"score\":0}");
        backend.answer("/order/user/user/editMobileName", "\"ok\"");
        Activity activity = details();
        Screen.waitShows(activity.getWindow().getDecorView(), "张女士");

        // The edit dialog's name input is act_input_1 and its phone input is act_input_2. Each is
        // tapped, as a user would, before its text is set.
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "编辑"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText name = dialog.findViewById(R.id.act_input_1);
        Screen.tap(name);
        name.setText("李女士");
        Screen.tap(dialog.findViewById(R.id.act_input_2));
        ((EditText) dialog.findViewById(R.id.act_input_2)).setText("13700000000");
        Screen.tap(Screen.find(dialog, "确定"));
        Backend.waitFor(() -> backend.requests("/order/user/user/editMobileName").size() == 1);
        String body = backend.requests("/order/user/user/editMobileName").get(0).body;
        // The body carries the typed name under nickName, the typed phone and the uid from the
        // details reply.
        assertTrue(body, body.contains("\"nickName\":\"李女士\"") && body.contains("\"mobile\":\"13700000000\"")
                && body.contains("\"uid\":\"u9\""));
    }

    @Test
    public void memberCardRowRecharges() throws Exception {
        Activity activity = memberCards();
        View root = activity.getWindow().getDecorView();
        assertTrue(Screen.onScreen(Screen.find(Screen.row(root, "金卡"), "余额 "))); // the balance's caption

        // The row's 充值 opens the recharge page for card c7, the row's cardId.
        Screen.tap(Screen.find(root, "充值"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c7", next.getStringExtra("cardId"));

        Screen.tap(Screen.find(root, "充值记录"));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayRecordActivity.class.getName(), next.getComponent().getClassName());
        // 充值记录 passes the row's own id, p1, not its card id.
        assertEquals("p1", next.getStringExtra("id"));

        TextView add = Screen.find(root, "充值会员卡");
        assertTrue(Screen.readable(add, add)); // its red word on its white button
        Screen.tap(add);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeCardActivity.class.getName(), next.getComponent().getClassName());
        // The 充值会员卡 button names no card, so cardId arrives empty.
        assertEquals("", next.getStringExtra("cardId"));

        // With no card to recharge, 去添加 opens the member card editor.
        backend.answer("/order/market/MemberCardUser/getOfflineMemberCard", "[]");
        // The intent that 充值会员卡 started is reused to build the recharge page. The offline card
        // list was answered empty first, so the page shows its add prompt.
        Activity recharge = Robolectric.buildActivity(RechargeCardActivity.class, next).setup().get();
        Screen.waitShows(recharge.getWindow().getDecorView(), "去添加");
        Screen.tap(Screen.find(recharge.getWindow().getDecorView(), "去添加"));
        assertEquals(CreateClubCardActivity.class.getName(),
                shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberCardUseDeductsTheTypedAmount() throws Exception {
        backend.answer("/order/market/userMemberCard/deductionMemberCard", "\"ok\"");
        Activity activity = memberCards();

        // 使用 opens the deduction dialog for the row's card.
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "使用"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText amount = dialog.findViewById(R.id.act_amount);
        Screen.tap(amount); // wide enough to type in
        amount.setText("20");
        // With a balance of 50 and 20 typed, the remaining balance reads 50 − 20 = ¥30 before
        // confirming.
        assertTrue(Screen.captioned(dialog, "扣除后余额", "¥30") && Screen.shows(dialog, "通知顾客"));
        Screen.tap(Screen.find(dialog, "确定"));
        Backend.waitFor(() -> backend.requests("/order/market/userMemberCard/deductionMemberCard").size() == 1);
        String body = backend.requests("/order/market/userMemberCard/deductionMemberCard").get(0).body;
        // The amount goes out as the string "20", as typed, together with the card id c7.
        assertTrue(body, body.contains("\"deductionQuota\":\"20\"") && body.contains("\"cardId\":\"c7\""));
    }

    @Test
    public void cardListsReloadedEmptyShowTheirEmptyStateAlone() throws Exception {
        String timeCards = "/order/market/cardUser/myCardList";
        String coupons = "/order/market/coupon/queryCouponUserList";
        backend.answer(timeCards, "[{\"cardName\":\"洗吹十次卡\",\"total\":10,\"surplus\":1,\"cardUserItems\":[]}]");
        backend.answer(coupons, "[{\"couponName\":\"满百减十券\",\"status\":0,\"discountType\":1,\"discount\":10}]");
        // Two lists at once: type 2 for times cards and type 3 for coupons, both alive when the
        // reload broadcast goes out.
        View cards = cardList(2);
        View couponList = cardList(3);
        Screen.waitShows(cards, "洗吹十次卡");
        Screen.waitShows(couponList, "满百减十券");

        // The answers are switched to empty before the broadcast, so the reload of each list must
        // bring it to its empty state.
        backend.answer(timeCards, "[]");
        backend.answer(coupons, "[]");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("prilarex.xinmei.reload.update.clubcard")); // a card changed
        Screen.waitShows(cards, "暂无次卡");
        Screen.waitShows(couponList, "暂无优惠券");
        // The old rows must be gone, not only the empty state shown beside them.
        assertTrue(!Screen.shows(cards, "洗吹十次卡") && !Screen.shows(couponList, "满百减十券"));
    }

    @Test
    public void aTimeCardPageThatFailsIsAskedForAgain() throws Exception {
        String timeCards = "/order/market/cardUser/myCardList";
        StringBuilder page = new StringBuilder("[");
        // Eight cards, 次卡1 to 次卡8, make up the first page.
        for (int i = 1; i <= 8; i++) {
            page.append(i > 1 ? "," : "").append("{\"cardName\":\"次卡").append(i)
                    .append("\",\"total\":10,\"surplus\":1,\"cardUserItems\":[]}");
        }
        backend.answer(timeCards, page.append("]").toString());
        View cards = cardList(2);
        Screen.waitShows(cards, "次卡1");

        // Page 2 is made to fail, so the list shows its retry footer.
        backend.fail(timeCards, "网络异常");
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        Screen.scrollTo(list, list.getAdapter().getItemCount() - 1); // the list's end asks for page 2
        Screen.waitShows(cards, "加载失败，请点我重试");
        backend.answer(timeCards, "[{\"cardName\":\"次卡9\",\"total\":10,\"surplus\":1,\"cardUserItems\":[]}]");
        Screen.tap(Screen.find(cards, "加载失败，请点我重试"));
        // There are three requests: page 1, the failed page 2 and the retried page 2. The retry is
        // the third, at index 2.
        Backend.waitFor(() -> backend.requests(timeCards).size() == 3);
        String again = backend.requests(timeCards).get(2).body; // the page asked for again
        assertTrue(again, again.contains("\"pageNum\":2"));
    }

    /** A customer's member cards (type 0) with one card, 金卡 (c7, balance 50), shown. */
    /** The customer u9's details, as the member list opens them. */
    private static Activity details() {
        // No answer is set here; each caller answers the details path first, since the screen asks
        // for it as it is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberMangmentDetailsActivity.class)
                .putExtra("uid", "u9").putExtra("mobile", "13912345678");
        return Robolectric.buildActivity(MemberMangmentDetailsActivity.class, intent).setup().get();
    }

    /**
     * The wait for 金卡 before returning lets callers tap its row at once.
     */
    private Activity memberCards() throws Exception {
        backend.answer("/order/market/memberCard/getMemberCardUsers",
                "[{\"id\":\"p1\",\"cardId\":\"c7\",\"name\":\"金卡\",\"balance\":50,\"status\":1}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerCardListActivity.class)
                .putExtra("type", 0).putExtra("uid", "u9").putExtra("mobile", "13912345678");
        Activity activity = Robolectric.buildActivity(CustomerCardListActivity.class, intent).setup().get();
        Screen.waitShows(activity.getWindow().getDecorView(), "金卡");
        return activity;
    }

    /**
     * Each caller answers its own list path first. No mobile is passed here, unlike in
     * memberCards.
     */
    private View cardList(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerCardListActivity.class)
                .putExtra("type", type).putExtra("uid", "u9");
        return Robolectric.buildActivity(CustomerCardListActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void memberMessagePicksTheOperatorAndACard() throws Exception {
        // One offline card, c1, with balance 88, which must show as ¥88 once its row's card layout
        // is touched.
        backend.answer("/order/market/MemberCardUser/getOfflineMemberCard",
                "[{\"id\":\"c1\",\"cardName\":\"金卡\",\"balance\":88,\"rechargeAmount\":500,\"giftAmount\":50}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteMemberMessageActivity.class)
                .putExtra("uid", "u9").putExtra("storeId", "s1");
        Activity activity = Robolectric.buildActivity(WriteMemberMessageActivity.class, intent).setup().get();
        // The remark field starts ChangeBarberActivity for a result, to pick the operator.
        Screen.tap(activity.findViewById(R.id.remarkText));
        assertEquals(ChangeBarberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "金卡");
        Screen.touch(Screen.row(root, "金卡").findViewById(R.id.card_layout));
        assertTrue(Screen.shows(root, "¥88"));
    }
}
