/*
 * Tests the account-switching screen, which lists the accounts saved as a JSON array under
 * loginJson. Before each test the preferences are cleared and seeded with two accounts, the
 * current one matched by craftsmanId e1. The tests switch to the other account through the
 * backend, check the layout of the caption, role labels and exit buttons, remove a saved account,
 * pick a role from the loginDatas extra without any request, and handle a code-login account whose
 * login code cannot be had.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.row;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.CheckoutAccountActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Switching account: the saved accounts, logging in as another one, removing one, and choosing a role at login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    /**
     * Two accounts: e1 with roleType 0 and jobTypes [1], e2 with roleType 1 and jobTypes [4];
     * mobile and passWord are what a switch sends as mobile and pwd.
     */
    private static final String ACCOUNTS = "[{\"id\":\"e1\",\"mobile\":\"13800000000\",\"passWord\":\"p1\",\"loginType\":0,"
            + "\"nickname\":\"小美\",\"storeName\":\"一号店\",\"roleType\":0,\"jobTypes\":[1]},"
            + "{\"id\":\"e2\",\"mobile\":\"13900000000\",\"passWord\":\"p2\",\"loginType\":0,"
            + "\"nickname\":\"阿强\",\"storeName\":\"二号店\",\"roleType\":1,\"jobTypes\":[4]}]";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Clearing first keeps values left by an earlier test out of this one; craftsmanId e1
        // marks the first account as the one signed in.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("loginJson", ACCOUNTS);
    }

    @Test
    public void otherAccountLogsInAndOpensMain() throws Exception {
        backend.answer("/op/account/account/unifiedLogin", "[{\"id\":\"e2\",\"nickname\":\"阿强\",\"storeId\":\"s2\","
                + "\"storeName\":\"二号店\",\"jobTypes\":[4]}]");
        CheckoutAccountActivity activity = Robolectric.buildActivity(CheckoutAccountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The signed-in account's row hides its tv_operate button; the other row's button is the
        // one tapped to switch.
        assertEquals(View.GONE, row(list, "小美").findViewById(R.id.tv_operate).getVisibility());
        assertFalse(Screen.shows(activity.getWindow().getDecorView(), "暂无更多账号数据"));

        tap(row(list, "阿强").findViewById(R.id.tv_operate));
        // The switch is done once craftsmanId turns to e2; the body carries e2's stored mobile and
        // passWord, and the answer's jobTypes [4] and storeId s2 are saved as roleType 1 and
        // storeId.
        Backend.waitFor(() -> "e2".equals(PreferenceUtils.getString("craftsmanId")));
        JSONObject body = JSON.parseObject(backend.requests("/op/account/account/unifiedLogin").get(0).body);
        assertEquals("13900000000", body.getString("mobile"));
        assertEquals("p2", body.getString("pwd"));
        assertEquals(1, PreferenceUtils.getInt("roleType"));
        assertEquals("s2", PreferenceUtils.getString("storeId"));

        // MainActivity is started only after a delay, so the looper is advanced half a second
        // before reading the next started activity.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void lastLoginCaptionHeadsItsAccountAndExitStandsClear() throws Exception {
        CheckoutAccountActivity activity = Robolectric.buildActivity(CheckoutAccountActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View caption = Screen.find(root, "上次登录账号");
        View title = Screen.find(root, "切换账号");
        View current = row(list, "小美");
        // In window pixels: the caption starts within 80 of the title's top, ends no lower than
        // the current row's top, and that row starts less than 60 below the caption's top.
        assertTrue(top(caption) - top(title) < 80); // no blank under the title bar
        assertTrue(top(caption) + caption.getHeight() <= top(current) && top(current) < top(caption) + 60);
        for (String name : new String[]{"小美", "阿强"}) {
            TextView role = row(list, name).findViewById(R.id.tv_role); // 手艺人, 收银员: readable on their label
            // The label's colour is the first pixel of its background bitmap; its luminance plus
            // 0.05 over the text's luminance plus 0.05 must reach 3, so a label of luminance 0.25
            // needs text of at most 0.05 (0.30 / 0.10 = 3).
            int label = ((BitmapDrawable) role.getBackground()).getBitmap().getPixel(0, 0);
            assertTrue(name, (Color.luminance(label) + 0.05f) / (Color.luminance(role.getCurrentTextColor()) + 0.05f) >= 3f);
            View exit = row(list, name).findViewById(R.id.tv_exit);
            assertTrue(Screen.onScreen(exit));
            // The exit button may not overlap any visible header, name, check mark or operate
            // button of its row sideways: either it starts at or past the other's right edge, or
            // the other starts at or past its own.
            for (int other : new int[]{R.id.iv_header, R.id.tv_name, R.id.iv_checked, R.id.tv_operate}) {
                View view = row(list, name).findViewById(other);
                assertTrue(name, view.getVisibility() != View.VISIBLE
                        || left(exit) >= left(view) + view.getWidth() || left(view) >= left(exit) + exit.getWidth());
            }
        }
    }

    /**
     * top and left read y and x from getLocationInWindow, so views in different parents, such as
     * the title bar and a list row, are compared in one space.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    @Test
    public void removedAccountLeavesTheSavedList() throws Exception {
        CheckoutAccountActivity activity = Robolectric.buildActivity(CheckoutAccountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Exit on the second row rewrites loginJson without e2 and keeps e1, checked by text
        // search.
        tap(row(list, "阿强").findViewById(R.id.tv_exit));
        assertTrue(!PreferenceUtils.getString("loginJson").contains("e2"));
        assertTrue(PreferenceUtils.getString("loginJson").contains("e1"));
    }

    @Test
    public void roleChosenAtLoginIsSavedWithoutAnotherRequest() throws Exception {
        // With no craftsmanId no row is current; flag 1 with mobile, password, loginType and
        // loginDatas opens the screen as the role picker that follows a login with several
        // accounts.
        PreferenceUtils.remove("craftsmanId");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutAccountActivity.class)
                .putExtra("flag", 1).putExtra("mobile", "13700000000").putExtra("password", "pw")
                .putExtra("loginType", 0).putExtra("loginDatas", ACCOUNTS);
        CheckoutAccountActivity activity = Robolectric.buildActivity(CheckoutAccountActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // In this mode tv_operate stays hidden even on a row that is not signed in.
        assertEquals(View.GONE, row(list, "阿强").findViewById(R.id.tv_operate).getVisibility());
        for (String name : new String[]{"小美", "阿强"}) { // a craftsman and a cashier: the tag every row shows is true of both
            assertTrue(name, Screen.onScreen(row(list, name).findViewById(R.id.tv_tab)));
            assertFalse(name, Screen.shows(row(list, name), "管理员"));
        }

        // Tapping the row itself saves its id and roleType with the mobile from the intent, not
        // the one in loginDatas, and sends no login request.
        tap(row(list, "阿强"));
        assertEquals("e2", PreferenceUtils.getString("craftsmanId"));
        assertEquals("13700000000", PreferenceUtils.getString("username"));
        assertEquals(1, PreferenceUtils.getInt("roleType"));
        assertTrue(backend.requests("/op/account/account/unifiedLogin").isEmpty());
    }

    @Test
    public void codeAccountWithoutItsLoginCodeIsToldAndFreed() throws Exception {
        // The second account is made a code login (loginType 1) and the config query is answered
        // with an empty value, the case of an account without its login code.
        PreferenceUtils.put("loginJson", ACCOUNTS.replace("\"passWord\":\"p2\",\"loginType\":0", "\"passWord\":\"p2\",\"loginType\":1"));
        backend.answer("/base/common/ConfigConst/queryConfigConst", "{\"value\":\"\"}");
        CheckoutAccountActivity activity = Robolectric.buildActivity(CheckoutAccountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        tap(row(list, "阿强").findViewById(R.id.tv_operate));
        // The failure toast has to appear, the loading dialog has to be closed by then, and
        // unifiedLogin is never called.
        Backend.waitFor(() -> "登录信息返回失败，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog no longer blocks the list
        assertTrue(backend.requests("/op/account/account/unifiedLogin").isEmpty());
    }
}
