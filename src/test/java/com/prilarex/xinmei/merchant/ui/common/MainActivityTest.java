/*
 * Drives the merchant app's main screen under Robolectric, with a Backend rule answering each
 * request path with canned JSON and the preferences seeded as a signed-in user before every test.
 * Each test picks a role through the roleType preference and a launch flag through start, which
 * builds the activity and drains the main looper so fragments and posted work have run before
 * anything is checked. The tests then check which bottom row is selected, which fragment shows,
 * what the order and workbench pages put on screen, the double back press, the reaction to an
 * account-change event, and the re-login that flag 0 runs with a saved account.
 */
package com.prilarex.xinmei.merchant.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.profile.AccountChangedEvent;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.login.view.LoginActivity;
import com.prilarex.xinmei.merchant.ui.order.view.QueueListFragment;
import com.prilarex.xinmei.merchant.ui.workbench.view.WorkbenchFragment;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.SecondCardSetActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/**
 * The main screen: the tab a role starts on, switching tabs, leaving, logging out and the silent re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the canned answers per path and records what the app sent; answers are registered
     * before start so they exist when the screens first ask for them.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void signedIn() {
        // initPreferences binds the store to the test application and has to come before any put;
        // E1 and S1 match the id and storeId that the re-login answer below returns.
        PreferenceUtils.initPreferences(RuntimeEnvironment.getApplication());
        PreferenceUtils.put("craftsmanId", "E1");
        PreferenceUtils.put("storeId", "S1");
    }

    /**
     * roleType is stored before the activity is built because the first selected row depends on
     * it: 0 starts on row1, -1 on row2. The flag goes in as an intent extra; the tests use 1, as a
     * login passes it, and 0 for the reopened app.
     */
    private MainActivity start(int roleType, int flag) {
        PreferenceUtils.put("roleType", roleType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", flag);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the fragment transactions and posted callbacks queued during setup, so the
        // fragment and view lookups that follow see their result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void craftsmanStartsOnOrdersAndSwitchesTabs() throws Exception {
        MainActivity activity = start(0, 1);
        assertTrue(activity.findViewById(R.id.row1).isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.imageFrame) instanceof QueueListFragment);

        // After the tap, the workbench is looked for among all fragments as one that is both a
        // WorkbenchFragment and visible, instead of asking imageFrame for a single fragment.
        Screen.tap(activity.findViewById(R.id.row2));
        assertTrue(activity.findViewById(R.id.row2).isSelected());
        assertFalse(activity.findViewById(R.id.row1).isSelected());
        boolean workbenchShown = false;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // |= keeps the flag true once any fragment qualifies, and both conditions have to hold
            // for the same fragment.
            workbenchShown |= f instanceof WorkbenchFragment && f.isVisible();
        }
        assertTrue(workbenchShown);
    }

    @Test
    public void ownerStartsOnTheWorkbenchWithTheStoresFiguresOnScreen() throws Exception {
        // Two answers feed the owner's workbench: the text 17 comes from totalCount and 12345.5
        // from currentMonthIncome, so the waits below pass only once both have been put on screen.
        backend.answer("/op/analysis/income/queryServiceOrderSummary", "{\"currentMonthIncome\":12345.5}")
                .answer("/order/queued/order/getRealTimeOrderStatistics", "{\"totalCount\":17,\"inServiceCount\":3}");
        MainActivity activity = start(-1, 1);
        assertTrue(activity.findViewById(R.id.row2).isSelected());
        assertFalse(activity.findViewById(R.id.row1).isSelected());
        View root = activity.getWindow().getDecorView();
        // waitShows waits for the text because the figures come from the backend answers, not from
        // setup; inSight then needs each figure visible, not just present in the view tree.
        Screen.waitShows(root, "17");
        Screen.waitShows(root, "12345.5");
        assertTrue(Screen.inSight(Screen.find(root, "12345.5")));
        assertTrue(Screen.inSight(Screen.find(root, "17")));
    }

    /**
     * On a phone (Robolectric's default screen, its text drawn and measured as a device does): a whole order (member
     * and privilege card, colour with its icon, photos) with its buttons stands in the list's room, its last visit on
     * one line, the card's balance and discount apart; the help buttons and the workbench grid show.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheOrderRowsTheHelpButtonsAndTheWorkbenchGridAreOnScreen() throws Exception {
        // One order carrying every optional part a row can show: member card with balance and
        // discount, privilege card, isColor 1 with a colour and its icon, a hairstyle image and an
        // item. The menu answer gives the workbench grid a single 次卡设置 entry.
        backend.answer("/order/queued/order/getStoreOrderList", "[{\"orderId\":\"o-1\",\"id\":\"q-1\",\"uid\":\"u-1\","
                        + "\"nickname\":\"小美\",\"firstName\":\"张\",\"sex\":2,\"orderStatus\":0,\"queuedStatus\":0,"
                        + "\"queuedType\":1,\"queuedNo\":\"A01\",\"mobile\":\"13800001234\",\"bookTime\":\"2026-12-16 09:30:00\","
                        + "\"consumeCount\":3,\"lastOrderTimeOfDay\":30,\"memberCardName\":\"金卡\",\"balance\":560.5,"
                        + "\"discount\":8.5,\"privilegeCardName\":\"洗护卡\","
                        + "\"isColor\":1,\"orderColors\":[{\"colorName\":\"酒红\",\"colorIcon\":\"c.png\"}],"
                        + "\"userHairstyleImages\":[{\"orderId\":\"o-1\",\"sort\":1,\"url\":\"a.png\"}],"
                        + "\"orderItems\":[{\"itemName\":\"精剪\",\"itemCount\":1}]}]")
                .answer("/base/employee/menu/getWorkbenchMenus", "[{\"id\":6,\"name\":\"次卡设置\",\"url\":\"\"}]");
        PreferenceUtils.put("storeName", "一号店");
        MainActivity activity = start(0, 1);
        View root = activity.getWindow().getDecorView();
        // The title is built from nickname 小美, firstName 张 and sex 2, which must come out as
        // 小美(张女士).
        Screen.waitShows(root, "小美(张女士)");
        // The whole list row holding that title has to fit on screen, and each named button must
        // be on screen inside it.
        View order = Screen.row(root, "小美(张女士)");
        assertTrue("the whole order in the list's room", Screen.onScreen(order));
        for (String button : new String[] {"A01", "精剪", "洗护卡", "头发管家", "去调色", "更多发型", "操作", "修改服务",
                "查看订单", "服务完成"}) {
            assertTrue(button, Screen.onScreen(Screen.find(order, button)));
        }
        // lastOrderTimeOfDay 30 appears as 上次：30天前 and has to fit on one line after layout.
        assertEquals(1, Screen.find(order, "上次：30天前").getLineCount());
        TextView balance = Screen.find(order, "¥560.5");
        TextView discount = Screen.find(order, "8.5折");
        // Gap between the drawn texts, not the view bounds: the discount's left edge plus its left
        // padding, minus the balance's right edge less its right padding. With discount left 200,
        // balance right 196 and no padding the gap is 4, the least that passes.
        assertTrue("a space between the balance and the discount", discount.getLeft() + discount.getTotalPaddingLeft()
                - balance.getRight() + balance.getTotalPaddingRight() >= 4);
        assertTrue(Screen.inSight(Screen.find(root, "帮取号")));

        Screen.tap(activity.findViewById(R.id.row2));
        Screen.waitShows(root, "次卡设置");
        View item = Screen.find(root, "次卡设置");
        // Climbs from the label's TextView through its parents to the grid cell with id
        // item_layout, the view that is checked for sight and then touched.
        while (item.getId() != R.id.item_layout) {
            item = (View) item.getParent();
        }
        assertTrue(Screen.inSight(item));
        Screen.touch(item);
        // The touch on the 次卡设置 cell must start SecondCardSetActivity, read from the application's
        // shadow.
        assertEquals(SecondCardSetActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * On a phone: with no orders, the order page's empty state stands on screen, not far right in its row, and no
     * cancel button offers to end a selection that isn't there (for a craftsman it picks a third page he hasn't).
     */
    @Test
    public void onAPhoneAnEmptyOrderListSaysSoOnScreen() throws Exception {
        // An empty array empties the order list: 暂无当前订单 must be on screen, and find returns null
        // because no 取消 text exists.
        backend.answer("/order/queued/order/getStoreOrderList", "[]");
        View root = start(0, 1).getWindow().getDecorView();
        Screen.waitShows(root, "暂无当前订单");
        assertTrue(Screen.onScreen(Screen.find(root, "暂无当前订单")));
        assertNull(Screen.find(root, "取消"));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = start(0, 1);
        // The first press only shows the quit_app_hint toast and keeps the activity; a second
        // press straight after finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.quit_app_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountChangeReturnsToLogin() {
        MainActivity activity = start(0, 1);
        // Posting an AccountChangedEvent on the default bus, even with a null payload, makes
        // MainActivity start LoginActivity with logout true; finish ends the activity once the
        // check is done.
        EventBus.getDefault().post(new AccountChangedEvent(null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("logout", false));
        activity.finish();
    }

    /** Reopens the app with the account saved at the last login; waits for the silent re-login (a cashier). */
    private void reopenWithTheSavedAccount(String password) throws Exception {
        // The answer's jobTypes [4] is saved as roleType 1, a cashier; start(0, 0) begins at
        // roleType 0, so the wait ends only after the re-login answer has been applied.
        backend.answer("/op/account/account/unifiedLogin",
                "[{\"id\":\"E1\",\"storeId\":\"S1\",\"storeName\":\"一号店\",\"jobTypes\":[4]}]");
        PreferenceUtils.put("username", "13800000000");
        PreferenceUtils.put("password", password);
        start(0, 0);
        Backend.waitFor(() -> PreferenceUtils.getInt("roleType") == 1);
    }

    @Test
    public void reopenedAppLogsInAgainWithTheSavedAccount() throws Exception {
        reopenWithTheSavedAccount("123456");
        // The saved username has to go out as the mobile field of the login body.
        assertEquals("13800000000", com.alibaba.fastjson.JSON.parseObject(
                backend.requests("/op/account/account/unifiedLogin").get(0).body).getString("mobile"));
    }

    @Test
    public void reopenedAppSavesTheAccountWithItsLoginType() throws Exception {
        // loginType 1 is saved before reopening; the account entry written to loginJson after the
        // re-login must carry the same loginType.
        PreferenceUtils.put("loginType", 1);
        reopenWithTheSavedAccount("8888");
        assertEquals(1, com.alibaba.fastjson.JSON.parseArray(PreferenceUtils.getString("loginJson"))
                .getJSONObject(0).getIntValue("loginType"));
    }
}
