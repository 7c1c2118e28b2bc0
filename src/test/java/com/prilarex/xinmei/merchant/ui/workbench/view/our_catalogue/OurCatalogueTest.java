/*
 * Covers the bookkeeping flow in three parts: the entry screen and where each entry leads, the
 * member search by mobile and what it returns, and the order form for walk-ins, saved orders and
 * members. The form is driven by its type extra, with 1, 2 and 5 used here. It also takes results
 * fed back from the craftsman, staff and service pickers. Each screen is built from the intent the
 * previous screen started, so the extras checked on a started intent are exactly those the next
 * screen receives.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.ServiceOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bookkeeping orders: the entry screen opens a member order, the member search hands back the picked member, whose
 * cards the member order shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OurCatalogueTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void memberOrderEntryOpensTheOrderForm() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        Activity activity = Robolectric.buildActivity(OurCatalogueActivity.class).setup().get();

        View root = activity.getWindow().getDecorView();
        // Both entries must be fully visible at the default screen size.
        assertTrue(Screen.onScreen(Screen.find(root, "散客记账")) && Screen.onScreen(Screen.find(root, "会员记账")));
        View bar = activity.findViewById(R.id.actions);
        assertEquals(bar.findViewById(R.id.nav_bar_title_bar).getHeight(), bar.getHeight()); // no blank row under the title

        Screen.tap(Screen.find(root, "散客记账")); // the entries carry their words
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOurCatalogueActivity.class.getName(), next.getComponent().getClassName());
        // The walk-in entry passes type 1 and the stored store id; the member entry below passes
        // type 2.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("s1", next.getStringExtra("storeId"));
        Screen.tap(Screen.find(root, "会员记账"));
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
        Screen.tap(Screen.find(root, "服务订单"));
        // The third entry leads to the service order list rather than to the form.
        assertEquals(ServiceOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 查询会员 as 记账开单 opens it for store s1. */
    private static Activity memberSearch() {
        // Only the store id is given, and it reappears as storeId in the member query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryMerberListActivity.class).putExtra("storeId", "s1");
        return Robolectric.buildActivity(QueryMerberListActivity.class, intent).setup().get();
    }

    /**
     * Types the number into the search box, then taps the search text.
     */
    private static void search(Activity activity, String mobile) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_search)).setText(mobile);
        Screen.tap(activity.findViewById(R.id.tv_search));
    }

    @Test
    public void searchByMobileReturnsThePickedMember() throws Exception {
        backend.answer("/order/queued/queued/getMemberUserList", "[{\"id\":\"u1\",\"mobile\":\"13800001234\"}]");
        Activity activity = memberSearch();
        View root = activity.getWindow().getDecorView();

        // Fewer than four digits are refused before any request.
        search(activity, "123");
        // The later get(0) check reads the four-digit query, which shows that this refused search
        // sent nothing.
        assertEquals("请输入手机后4位或完整手机号搜索", ShadowToast.getTextOfLatestToast());

        search(activity, "1234");
        Screen.waitShows(root, "13800001234");
        String query = backend.requests("/order/queued/queued/getMemberUserList").get(0).query;
        // Four digits are enough; they go out as mobile=1234 together with the store id.
        assertTrue(query, query.contains("mobile=1234") && query.contains("storeId=s1"));

        Screen.tapRow(root, "13800001234");
        // Picking the row ends the search with code 101 and places the member's uid and mobile in
        // the result intent.
        assertEquals(101, shadowOf(activity).getResultCode());
        assertEquals("u1", shadowOf(activity).getResultIntent().getStringExtra("uid"));
        assertEquals("13800001234", shadowOf(activity).getResultIntent().getStringExtra("mobile"));
    }

    @Test
    public void searchFindingNobodyShowsItsEmptyStateAlone() throws Exception {
        String members = "/order/queued/queued/getMemberUserList";
        // Two members who share the last eight digits, 12345678, so a single search lists both of
        // them.
        backend.answer(members, "[{\"id\":\"u1\",\"mobile\":\"13912345678\"},{\"id\":\"u2\",\"mobile\":\"13712345678\"}]");
        Activity activity = memberSearch();
        View root = activity.getWindow().getDecorView();
        search(activity, "12345678");
        Screen.waitShows(root, "13712345678");

        // The empty answer replaces the two members before the next search runs.
        backend.answer(members, "[]");
        search(activity, "13600000000");
        Screen.waitShows(root, "没有找到相关信息");
        // The old rows must be cleared rather than left beside the empty message.
        assertTrue(!Screen.shows(root, "13912345678") && !Screen.shows(root, "13712345678")); // no old member to pick
    }

    @Test
    public void theKeyboardsActionKeySearches() throws Exception {
        backend.answer("/order/queued/queued/getMemberUserList", "[{\"id\":\"u1\",\"mobile\":\"13800001234\"}]");
        Activity activity = memberSearch();
        EditText box = activity.findViewById(R.id.et_search);
        // Four digits is the shortest length the search accepts.
        box.setText("1234");
        EditorInfo keyboard = new EditorInfo();
        // the soft keyboard's action key: the editor's own action, with no key event
        box.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // The editor action alone, with no tap on the search text, must send the query and show
        // the member.
        Screen.waitShows(activity.getWindow().getDecorView(), "13800001234");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a text wraps by the width of its words
    public void walkInOrderPicksCraftsmanAndServingStaff() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/base/store/store/getIsNewStore", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOurCatalogueActivity.class)
                .putExtra("type", 1).putExtra("storeId", "s1").putExtra("storeName", "一号店");
        Activity activity = Robolectric.buildActivity(AddOurCatalogueActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.tap((View) Screen.find(root, "手艺人").getParent()); // the craftsman row around its word
        Intent craftsman = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeBarberActivity.class.getName(), craftsman.getComponent().getClassName());
        // The craftsman picker answers with code 4 and a JSON object under tagObj, whose nickname
        // then shows on the form.
        shadowOf(activity).receiveResult(craftsman, 4, new Intent().putExtra("tagObj", "{\"id\":\"c1\",\"nickname\":\"王师傅\"}"));
        Screen.waitShows(root, "王师傅");

        Screen.tap(activity.findViewById(R.id.shm_server));
        Intent staff = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeBarberActivity.class.getName(), staff.getComponent().getClassName());
        // The staff picker is given pageType 3 and the craftsman id c1 taken from the earlier
        // result.
        assertEquals(3, staff.getIntExtra("pageType", 0));
        assertEquals("c1", staff.getStringExtra("updateCraftsmanId"));
        // Code 5 with a JSON array under tagArray; the single staff name then shows.
        shadowOf(activity).receiveResult(staff, 5, new Intent().putExtra("tagArray", "[{\"id\":\"e2\",\"nickname\":\"小李\"}]"));
        Screen.waitShows(root, "小李");

        Screen.tap((View) Screen.find(root, "服务项目").getParent()); // the services row around its word
        assertEquals(ModifyServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Nothing to pay yet: the price cannot be revised.
        Screen.tap(activity.findViewById(R.id.shm_amout));
        // No service has been chosen yet, so the amount is not above 0 and revising it is refused.
        assertTrue(ShadowToast.showedToast("实付价格需大于0才能修改"));

        // Two items, priced by the server: the confirm dialog captions their count and the amount to pay.
        backend.answer("/order/queued/queued/addQueued", "{\"orderId\":\"o9\"}")
                .answer("/order/queued/order/orderSettlementV2", "{\"actualTotal\":90.4}");
        // Code 20 with a result JSON array is the service picker's answer. The two items at 50
        // each add to 100, yet the form shows 90.4 from orderSettlementV2, so the shown total
        // comes from the settlement reply, not from the item prices.
        shadowOf(activity).receiveResult(new Intent(activity, ModifyServiceActivity.class), 20, new Intent().putExtra("result",
                "[{\"itemId\":\"i1\",\"name\":\"剪发\",\"price\":50},{\"itemId\":\"i2\",\"name\":\"洗吹\",\"price\":50}]"));
        Screen.waitShows(root, "90.4");
        Screen.tap(Screen.find(root, "确定录入"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog captions the item count 2 and the settled amount 90.4.
        assertTrue(Screen.captioned(dialog, "项目数：", "2") && Screen.captioned(dialog, "应付金额：", "90.4"));
        Screen.onOneLine(dialog, "确认结算"); // a walk-in's dialog as wide as a member's, its button whole
        TextView confirm = Screen.find(dialog, "确认结算");
        // The cast requires the button's background to be a ColorDrawable; the check then compares
        // its colour with the text.
        assertTrue(Screen.readable(((ColorDrawable) confirm.getBackground()).getColor(), confirm));
    }

    @Test
    public void savedWalkInOrderOffersItsEditing() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // as the bookkeeping order list opens a saved order; the server leaves out the designated-customer flag
        backend.answer("/order/queued/order/queryOrderDetail", "{\"id\":\"o1\",\"craftsmanName\":\"王师傅\",\"actualAmount\":\"88\"}")
                .answer("/order/queued/order/checkOffLineOrderAllowEdit", "true");
        // Type 5 with an order id loads a saved order; the order detail and the edit check are
        // both answered above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOurCatalogueActivity.class)
                .putExtra("type", 5).putExtra("storeId", "s1").putExtra("storeName", "一号店").putExtra("orderId", "o1");
        Activity activity = Robolectric.buildActivity(AddOurCatalogueActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "王师傅");
        // Editing first asks the server whether order o1 may be edited, and the reply true lets
        // the form start the next screen.
        Screen.tap(Screen.find(root, "编辑"));
        // The start follows the server reply, so the test waits for a queued intent using peek,
        // which leaves the intent in place for the next call.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(backend.requests("/order/queued/order/checkOffLineOrderAllowEdit").get(0).query.contains("o1"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOurCatalogueActivity.class.getName(), edit.getComponent().getClassName());
        // Editing reopens the same form with type 1.
        assertEquals(1, edit.getIntExtra("type", 0));
    }

    @Test
    public void memberOrderShowsTheMembersCards() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // The member info reply carries a nickname and two cards, each with a balance.
        backend.answer("/base/store/store/getIsNewStore", "1").answer("/order/market/userMemberCard/getUserInfo",
                "{\"nickname\":\"小美\",\"memberCardUserVOList\":[{\"id\":\"m1\",\"name\":\"金卡\",\"balance\":500},"
                        + "{\"id\":\"m2\",\"name\":\"银卡\",\"balance\":200}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOurCatalogueActivity.class).putExtra("type", 2)
                .putExtra("storeId", "s1").putExtra("uid", "u1").putExtra("mobile", "13800001234");
        View root = Robolectric.buildActivity(AddOurCatalogueActivity.class, intent).setup().get().getWindow().getDecorView();

        // Waiting for the second card ensures the whole card list has been bound.
        Screen.waitShows(root, "银卡");
        assertTrue(Screen.shows(root, "金卡") && Screen.shows(root, "小美") && Screen.shows(root, "13800001234"));
        assertTrue(Screen.shows(Screen.row(root, "金卡"), "余额")); // a card's balance carries its caption
    }
}
