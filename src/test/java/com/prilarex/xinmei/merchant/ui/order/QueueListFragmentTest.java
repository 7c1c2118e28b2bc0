/*
 * Hosts QueueListFragment for one role in a bare AppCompatActivity and checks its order pages, row
 * buttons, popup menus and dialogs, and the requests or activity starts each action produces.
 * showOrderTab stores store, role and craftsman in preferences, answers the three requests the tab
 * makes on load, adds the fragment and waits until the first order page has rows. order builds one
 * order JSON whose ids derive from its orderId, so tests edit it with String.replace and later
 * look for q- or u- ids in what was sent. Results are read back either from the next started
 * Intent or from the Backend's recorded bodies and queries.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.drawFrames;
import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.QueueListFragment;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.NewBalanceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.HelpTakeNumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The order tab: the queue list with its order pages by role, and the actions on an order row. */
@RunWith(RobolectricTestRunner.class)
public class QueueListFragmentTest {

    /**
     * A fresh Backend per test; a path may be answered again later in a test to change what a
     * reload returns.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * id becomes "q-" plus orderId and uid "u-" plus orderId, so o-2 gives q-o-2 and u-o-2, which
     * tests search for in requests and extras. Tests drop fields or append new ones before the
     * closing "}]}" with replace, so those edits only work while this text stays exactly as
     * written.
     */
    private static String order(String orderId, int orderStatus, String nickname) {
        return "{\"orderId\":\"" + orderId + "\",\"id\":\"q-" + orderId + "\",\"uid\":\"u-" + orderId
                + "\",\"nickname\":\"" + nickname + "\",\"orderStatus\":" + orderStatus + ",\"queuedStatus\":0,"
                + "\"queuedType\":1,\"queuedNo\":\"A01\",\"craftsmanName\":\"阿杰\",\"mobile\":\"13800001234\","
                + "\"channel\":1,\"totalAmount\":88,\"orderItems\":[{\"itemName\":\"精剪\",\"itemCount\":1}]}";
    }

    /** The order tab of the main screen for a role, as MainActivity shows it (QueueListFragment.newInstance(roleType)). */
    private AppCompatActivity showOrderTab(int roleType, String orders) throws Exception {
        PreferenceUtils.put("storeId", "s-1");
        // roleType is kept in preferences as well as passed to newInstance below.
        PreferenceUtils.put("roleType", roleType);
        PreferenceUtils.put("craftsmanId", "e1");
        // Every tab load needs these three answers; the order-list path returns the orders string
        // the test passes in.
        backend.answer("/order/queued/queued/getFilterItemCraftsmanList", "{}")
                .answer("/base/employee/storeEmployee/queryEmployeeByEmployeeId", "{\"activeStatus\":0}")
                .answer("/order/queued/order/getStoreOrderList", orders);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity so it is in force when setup() creates
        // it.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow adds the fragment synchronously, so getFragments().get(0) in the list helpers
        // is this tab.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, QueueListFragment.newInstance(roleType)).commitNow();
        // The wait ends only when the first order page has an adapter with at least one row, so
        // every test starts with a loaded list.
        Backend.waitFor(() -> list(activity) != null && list(activity).getAdapter() != null
                && list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The list of the first order page (the first OrderListFragment of the tab). */
    private static RecyclerView list(AppCompatActivity activity) {
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
        // The page chosen depends on the role: roleType 1 opens on listType 3, any other role on
        // listType 1.
        return list(activity, tab.getArguments().getInt("roleType") == 1 ? 3 : 1);
    }

    /** The list of the tab's order page of listType. */
    private static RecyclerView list(AppCompatActivity activity, int listType) {
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
        // Pages with no arguments or no view yet are skipped; null is returned when none matches,
        // which waiting callers treat as not ready.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getView() != null
                    && page.getArguments().getInt("listType") == listType) {
                return page.getView().findViewById(R.id.recycler_view_0451);
            }
        }
        return null;
    }

    /**
     * Text of the row's main action button, which tests compare with the label expected for that
     * order status and role.
     */
    private static String bigButton(View row) {
        return ((TextView) row.findViewById(R.id.tv_big_btn_0726)).getText().toString();
    }

    @Test
    public void aCashierSeesTheOrdersBeingSettledAndOpensTheCheckout() throws Exception {
        // roleType 1 with one order of orderStatus 2.
        AppCompatActivity activity = showOrderTab(1, "[" + order("o-1", 2, "小美") + "]");
        TabLayout tabs = activity.findViewById(R.id.pager_include_tab_bar_tab_layout);
        assertEquals(2, tabs.getTabCount());
        TextView firstTab = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title);
        assertTrue(firstTab.getText().toString().startsWith("收银中"));
        // The first list request for this page carries type 1 in its body.
        JSONObject query = JSON.parseObject(backend.requests("/order/queued/order/getStoreOrderList").get(0).body);
        assertEquals(1, query.getIntValue("type"));

        View first = scrollTo(list(activity), 0);
        assertEquals("小美", ((TextView) first.findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals("收银", bigButton(first));
        // Tapping 收银 starts NewBalanceActivity with the row's orderId and uid, here o-1 and u-o-1.
        tap(first.findViewById(R.id.tv_big_btn_0726));
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewBalanceActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("o-1", checkout.getStringExtra("orderId"));
        assertEquals("u-o-1", checkout.getStringExtra("uid"));
    }

    @Test
    public void anOrderWithoutAChannelOpensTheCheckoutWithChecking() throws Exception {
        // Removing "channel":1, leaves the order with no channel; the checkout is then expected to
        // start with isShowCheck true.
        AppCompatActivity activity = showOrderTab(1, "[" + order("o-13", 2, "小王").replace("\"channel\":1,", "") + "]");
        tap(scrollTo(list(activity), 0).findViewById(R.id.tv_big_btn_0726));
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewBalanceActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getBooleanExtra("isShowCheck", false));
    }

    @Test
    public void aGoodsItemWithoutACountShowsItsNameOnly() throws Exception {
        // goodsOrderItems is appended with a name but no goodsCount; the service line joins the
        // item and goods names with 、, giving 精剪、发膜.
        String goods = order("o-16", 2, "小林").replace("}]}", "}],\"goodsOrderItems\":[{\"goodsName\":\"发膜\"}]}");
        AppCompatActivity activity = showOrderTab(1, "[" + goods + "]");
        View first = scrollTo(list(activity), 0);
        assertEquals("精剪、发膜", ((TextView) first.findViewById(R.id.tv_service_name_0a1e)).getText().toString());
    }

    @Test
    public void finishingAServiceAsksFirstThenUpdatesTheQueue() throws Exception {
        backend.answer("/order/queued/queued/updateQueuedStatus", "null");
        // roleType 2 with orderStatus 1 shows 服务完成; the confirmation dialog must be accepted
        // before updateQueuedStatus is sent.
        AppCompatActivity activity = showOrderTab(2, "[" + order("o-2", 1, "阿花") + "]");
        View first = scrollTo(list(activity), 0);
        assertEquals("服务完成", bigButton(first));
        tap(first.findViewById(R.id.tv_big_btn_0726));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        Backend.waitFor(() -> !backend.requests("/order/queued/queued/updateQueuedStatus").isEmpty());
        String sent = backend.requests("/order/queued/queued/updateQueuedStatus").get(0).toString();
        // The whole request is rendered as text, so the queue id q-o-2 may appear in the body or
        // the query.
        assertTrue(sent, sent.contains("q-o-2"));
    }

    @Test
    public void finishingTheServiceOfAnOrderWithoutAChannelGoesOnToTheCheckout() throws Exception {
        backend.answer("/order/queued/queued/updateQueuedStatus", "null");
        // Same finishing flow without a channel: after the 已完成 toast the checkout starts with
        // isShowCheck true for o-14.
        AppCompatActivity activity = showOrderTab(2, "[" + order("o-14", 1, "阿兰").replace("\"channel\":1,", "") + "]");
        tap(scrollTo(list(activity), 0).findViewById(R.id.tv_big_btn_0726));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        Backend.waitFor(() -> ShadowToast.showedToast("已完成"));
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewBalanceActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("o-14", checkout.getStringExtra("orderId"));
        assertTrue(checkout.getBooleanExtra("isShowCheck", false));
    }

    @Test
    public void aPhotoAfterAnEmptySlotOpensItselfInThePreview() throws Exception {
        // No photo has sort 1, so the slot before side.png (sort 2) is empty and side.png sits at
        // slot position 1.
        String photos = order("o-15", 1, "小何").replace("}]}", "}],\"userHairstyleImages\":["
                + "{\"orderId\":\"o-15\",\"sort\":2,\"url\":\"side.png\"},{\"orderId\":\"o-15\",\"sort\":3,\"url\":\"back.png\"}]}");
        AppCompatActivity activity = showOrderTab(2, "[" + photos + "]");
        RecyclerView slots = scrollTo(list(activity), 0).findViewById(R.id.rv_photo_05ec);
        tap(slots.getChildAt(1));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), preview.getComponent().getClassName());
        // image_index is looked up in the list_tag JSON, so it must point at side.png within the
        // list passed to the preview, not at the slot position.
        JSONObject shown = JSON.parseArray(preview.getStringExtra("list_tag"))
                .getJSONObject(preview.getIntExtra("image_index", -1));
        assertEquals("side.png", shown.getString("url"));
    }

    /** The text view showing text in any window on screen (the status menu is a popup window). */
    private static View shownText(String text) {
        // Walks each window root WindowManagerGlobal knows, in its name order, and returns the
        // first view whose text contains the given text (FIND_VIEWS_WITH_TEXT matches substrings,
        // ignoring case), or null.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            ArrayList<View> found = new ArrayList<>();
            windows.getRootView(name).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    @Test
    public void aCraftsmanSwitchesToTakingBookingsOnly() throws Exception {
        backend.answer("/base/employee/storeEmployee/updateEmployeeActiveStatus", "null");
        // workStatus starts at 0 so the change to 2 can be seen in preferences afterwards.
        PreferenceUtils.put("workStatus", 0);
        // roleType 0 shows the add icon that opens the status menu.
        AppCompatActivity activity = showOrderTab(0, "[" + order("o-3", 0, "小李") + "]");
        tap(activity.findViewById(R.id.pager_include_tab_bar_add_icon));
        assertTrue(shownText("接排队单") != null && shownText("暂停服务") != null);
        tap(shownText("接预约单"));

        Backend.waitFor(() -> ShadowToast.showedToast("只接预约单，不接排队单"));
        String sent = backend.requests("/base/employee/storeEmployee/updateEmployeeActiveStatus").get(0).toString();
        // Accepts either a JSON body or form encoding, so the check holds however the request is
        // encoded.
        assertTrue(sent, sent.contains("\"activeStatus\":2") || sent.contains("activeStatus=2"));
        // The new status is also written back to the workStatus preference.
        assertEquals(2, PreferenceUtils.getInt("workStatus"));
    }

    @Test
    public void theOrderMenuShowsTheCustomersBookingReminders() throws Exception {
        // One subscription with surplus 2, which the dialog is expected to show as 还可提醒2次.
        backend.answer("/base/user/getUserMsgSubscribeList",
                "[{\"msgTitle\":\"预约到店提醒\",\"surplus\":2,\"bizDesc\":\"到店前一小时提醒\"}]");
        AppCompatActivity activity = showOrderTab(2, "[" + order("o-4", 0, "小周") + "]");
        // The row's tv_queued_order_09a2 opens the order menu, and 顾客订阅消息 then loads the
        // subscriptions by the order's uid, u-o-4.
        tap(scrollTo(list(activity), 0).findViewById(R.id.tv_queued_order_09a2));
        tap(shownText("顾客订阅消息"));

        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_remind_times) != null);
        assertTrue(backend.requests("/base/user/getUserMsgSubscribeList").get(0).query.contains("u-o-4"));
        assertEquals("订阅列表", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertEquals("还可提醒2次", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_remind_times)).getText().toString());
    }

    @Test
    public void anOrderWithoutAStatusOpensItsMenuAsAWaitingOne() throws Exception {
        // Both orderStatus and queuedStatus are removed; the menu must still offer 换人服务, starting
        // ChangeBarberActivity with queuedId q-o-12.
        String noStatus = order("o-12", 0, "小赵").replace("\"orderStatus\":0,\"queuedStatus\":0,", "");
        AppCompatActivity activity = showOrderTab(2, "[" + noStatus + "]");
        tap(scrollTo(list(activity), 0).findViewById(R.id.tv_queued_order_09a2));
        tap(shownText("换人服务"));
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeBarberActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("q-o-12", change.getStringExtra("queuedId"));
    }

    @Test
    public void theFilterReloadsTheListWithTheChosenStatus() throws Exception {
        AppCompatActivity activity = showOrderTab(1, "[" + order("o-5", 3, "小吴") + "]");
        // Opens the filter dialog, selects the 待支付 option by its text and confirms.
        tap(activity.findViewById(R.id.pager_include_tab_bar_filter_view));
        Dialog filter = ShadowDialog.getLatestDialog();
        ArrayList<View> unpaid = new ArrayList<>();
        filter.getWindow().getDecorView().findViewsWithText(unpaid, "待支付", View.FIND_VIEWS_WITH_TEXT);
        tap(unpaid.get(0));
        tap(filter.findViewById(R.id.confirm));

        // fastjson's getString turns a number into text too, so this matches whether orderStatus
        // is sent as 3 or "3".
        Backend.waitFor(() -> backend.requests("/order/queued/order/getStoreOrderList").stream()
                .anyMatch(r -> "3".equals(JSON.parseObject(r.body).getString("orderStatus"))));
        assertEquals("收款", bigButton(scrollTo(list(activity), 0)));
    }

    @Test
    public void theSearchIconReloadsTheListWithTheTypedWord() throws Exception {
        // The first answer has colour 酒红 and a dye status; before searching, the answer is
        // replaced by an order coloured 亚麻棕 without one.
        String dyed = order("o-9", 3, "小冯").replace("}]}", "}],\"isColor\":1,\"orderColors\":[{\"colorName\":\"酒红\"}],"
                + "\"dyeColorStatus\":{\"status\":12,\"records\":[{\"showStatus\":12}]}}");
        AppCompatActivity activity = showOrderTab(1, "[" + dyed + "]");
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "酒红");
        backend.answer("/order/queued/order/getStoreOrderList", "[" + order("o-10", 3, "小冯")
                .replace("}]}", "}],\"isColor\":1,\"orderColors\":[{\"colorName\":\"亚麻棕\"}]}") + "]");
        ((EditText) activity.findViewById(R.id.et_search)).setText("小冯");
        // Tapping tv_search must send searchWord 小冯 in a new list request, and the reloaded row
        // then shows the new colour.
        tap(activity.findViewById(R.id.tv_search));
        Backend.waitFor(() -> backend.requests("/order/queued/order/getStoreOrderList").stream()
                .anyMatch(r -> "小冯".equals(JSON.parseObject(r.body).getString("searchWord"))));
        Screen.waitShows(root, "亚麻棕");
        assertFalse(Screen.shows(root, "酒红")); // the reused row shows only its own order's colour
    }

    @Test
    public void theKeyboardsSearchKeyReloadsTheListWithTheTypedWord() throws Exception {
        AppCompatActivity activity = showOrderTab(1, "[" + order("o-11", 3, "小陈") + "]");
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("小陈");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // a soft keyboard sends no key event
        Backend.waitFor(() -> backend.requests("/order/queued/order/getStoreOrderList").stream()
                .anyMatch(r -> "小陈".equals(JSON.parseObject(r.body).getString("searchWord"))));
    }

    @Test
    public void pausingAsksWhenWorkResumesAndSendsThatTime() throws Exception {
        // One resume day marked isSelect 1 with workStartTime 09:00, so confirming without picking
        // uses it.
        backend.answer("/op/employee/queued/getResumeTimeShowData",
                        "[{\"date\":\"2099-01-01\",\"showWeek\":\"周四\",\"showDate\":\"01-01\","
                                + "\"workStartTime\":\"09:00\",\"isSelect\":1}]")
                .answer("/base/employee/storeEmployee/updateEmployeeActiveStatus", "null");
        PreferenceUtils.put("workStatus", 0);
        AppCompatActivity activity = showOrderTab(0, "[" + order("o-6", 0, "小郑") + "]");
        tap(activity.findViewById(R.id.pager_include_tab_bar_add_icon));
        tap(shownText("暂停服务"));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_resumption) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

        Backend.waitFor(() -> !backend.requests("/base/employee/storeEmployee/updateEmployeeActiveStatus").isEmpty());
        String sent = backend.requests("/base/employee/storeEmployee/updateEmployeeActiveStatus").get(0).toString();
        // The query is form-encoded: the day, then a space encoded as %20 before the time; pausing
        // sends activeStatus=1.
        assertTrue(sent, sent.contains("resumeTime=2099-01-01%20") && sent.contains("activeStatus=1"));
    }

    @Test
    public void aHistoryOrdersGoodsAreMarkedAllClaimed() throws Exception {
        backend.answer("/order/queued/goodsOrder/updateGoodsOrderStatus", "null");
        // Built by hand instead of with order(): orderStatus 4, goodsStatus 2 and goods items
        // only.
        String goodsOrder = "{\"orderId\":\"o-7\",\"id\":\"q-7\",\"uid\":\"u-7\",\"nickname\":\"小孙\","
                + "\"orderStatus\":4,\"queuedStatus\":0,\"orderType\":0,\"goodsStatus\":2,\"channel\":1,"
                + "\"goodsOrderItems\":[{\"goodsName\":\"洗发水\",\"goodsCount\":1}]}";
        AppCompatActivity activity = showOrderTab(1, "[" + goodsOrder + "]");
        TabLayout tabs = activity.findViewById(R.id.pager_include_tab_bar_tab_layout);
        // The second tab holds the listType 4 page; drawFrames lets the pager lay that page out
        // before its list is awaited.
        tap(tabs.getTabAt(1).view);
        drawFrames(activity.getWindow().getDecorView());
        Backend.waitFor(() -> list(activity, 4) != null && list(activity, 4).getAdapter().getItemCount() > 0);
        tap(scrollTo(list(activity, 4), 0).findViewById(R.id.tv_claim_goods_one_0768));

        Backend.waitFor(() -> !backend.requests("/order/queued/goodsOrder/updateGoodsOrderStatus").isEmpty());
        String query = backend.requests("/order/queued/goodsOrder/updateGoodsOrderStatus").get(0).query;
        // Claiming all goods sends orderId and status=3 in the query string rather than the body.
        assertTrue(query, query.contains("orderId=o-7") && query.contains("status=3"));
    }

    @Test
    public void theWalkInEntryOpensAnOrderWithoutTabs() throws Exception {
        AppCompatActivity activity = showOrderTab(1, "[" + order("o-8", 2, "小钱") + "]");
        tap(activity.findViewById(R.id.rl_help_walk_in));
        Intent walkIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpTakeNumActivity.class.getName(), walkIn.getComponent().getClassName());
        // The walk-in entry starts HelpTakeNumActivity with type 2.
        assertEquals(2, walkIn.getIntExtra("type", -1));

        // Building the started screen from that same Intent checks what type 2 shows: exactly one
        // 确认开单 and the tab layout hidden with GONE.
        HelpTakeNumActivity screen = Robolectric.buildActivity(HelpTakeNumActivity.class, walkIn).setup().get();
        ArrayList<View> confirm = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(confirm, "确认开单", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, confirm.size());
        assertEquals(View.GONE, screen.findViewById(R.id.tab_layout_0677).getVisibility());
    }
}
