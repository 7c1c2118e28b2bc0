/*
 * Hosts the mine fragment in a bare AppCompatActivity and checks how the role stored in
 * preferences shapes its menu, its header and its requests. show() adds the fragment with
 * commitNow and then idles the main looper, so the fragment's views exist when a test reads them;
 * menu, titles and voiceOn read the menu list, its adapter data and the voice-broadcast switch.
 * The @Before step stores a craftsman, a store and both a nickname and a real name, and each test
 * then sets roleType (0, 1, 2 or -1), and isAdiminLogin where it matters, before calling show().
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.row;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.adapter.MineAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.MenuItem;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.MineFragment;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.MineInfoActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.CheckoutAccountActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab: its menu by role, the score and voice-broadcast state it loads, the voice-broadcast switch, the
 * avatar and the switch-account footer.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        PreferenceUtils.put("nickname", "小美");
        PreferenceUtils.put("realname", "王美");
    }

    private AppCompatActivity show() {
        // A plain activity is enough as host; the fragment goes into its content frame.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MineFragment.newInstance()).commitNow();
        // Idling runs the work posted to the main looper during the commit before the test reads
        // any view.
        shadowOf(host.getMainLooper()).idle();
        return host;
    }

    private static RecyclerView menu(AppCompatActivity host) {
        return host.findViewById(R.id.recycler_view_0452);
    }

    private static List<String> titles(RecyclerView menu) {
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter's data rather than from the views, so rows that are not
        // laid out are still counted.
        for (MenuItem item : ((MineAdapter) menu.getAdapter()).getData()) {
            titles.add(item.getContent());
        }
        return titles;
    }

    private static boolean voiceOn(RecyclerView menu) {
        // Finds the row by its "语音播报" text and reads the state of that row's SwitchButton.
        return ((SwitchButton) row(menu, "语音播报").findViewById(R.id.switch_button)).isOpened();
    }

    @Test
    public void craftsmanTurnsVoiceBroadcastOff() throws Exception {
        PreferenceUtils.put("roleType", 0);
        PreferenceUtils.put("isAdiminLogin", false);
        // The message count, the score, the open config with isOpen 1 and the update call are all
        // answered, so the switch loads as on and can then be turned off.
        backend.answer("/op/marketing/msgNotify/queryMsgNum", "3")
                .answer("/order/market/score/getEmployeeScore", "{\"score\":\"120\",\"description\":\"\"}")
                .answer("/base/employee/getEmployeeOpenConfig", "{\"isOpen\":1}")
                .answer("/base/employee/updateEmployeeOpenConfig", "true");
        AppCompatActivity host = show();
        RecyclerView menu = menu(host);
        // Five rows with the switch on mean that both the menu and the open config have loaded.
        Backend.waitFor(() -> rows(menu) == 5 && voiceOn(menu));

        assertEquals(List.of("我的排班", "帮助中心", "把新美快约分享给朋友", "设置", "语音播报"), titles(menu));
        // A craftsman's header shows the nickname; the admin test below expects the real name
        // instead.
        assertEquals("小美", ((TextView) host.findViewById(R.id.status_text)).getText().toString());
        // The loaded score, 120, is stored in the "score" preference.
        Backend.waitFor(() -> "120".equals(PreferenceUtils.getString("score")));
        // roleType 0 asks for the message count with type=0; the admin case asks with type=1.
        assertTrue(backend.requests("/op/marketing/msgNotify/queryMsgNum").get(0).query.contains("type=0"));
        // The voice row hides the store-name slot that the store-switch row fills.
        assertEquals(View.GONE, row(menu, "语音播报").findViewById(R.id.tv_store_name).getVisibility());

        // Turning the switch off sends isOpen 0 and shows the "关闭成功" toast once the update answer
        // comes back.
        tap(row(menu, "语音播报").findViewById(R.id.switch_button));
        Backend.waitFor(() -> ShadowToast.showedToast("关闭成功"));
        assertEquals(0, JSON.parseObject(backend.requests("/base/employee/updateEmployeeOpenConfig").get(0).body)
                .getIntValue("isOpen"));
        assertFalse(voiceOn(menu));
    }

    @Test
    public void craftsmanAvatarOpensTheProfile() throws Exception {
        // roleType 2 with no registered answers; the test needs only the header and the first menu
        // row.
        PreferenceUtils.put("roleType", 2);
        AppCompatActivity host = show();
        View avatar = host.findViewById(R.id.header_user_avatar);
        Screen.waitShows(host.getWindow().getDecorView(), "我的排班");
        View firstRow = Screen.row(host.getWindow().getDecorView(), "我的排班");
        assertTrue(Screen.inSight(avatar) && Screen.inSight(firstRow));
        int[] avatarAt = new int[2];
        int[] rowAt = new int[2];
        avatar.getLocationInWindow(avatarAt);
        firstRow.getLocationInWindow(rowAt);
        // The avatar's top must lie above the first row's top.
        assertTrue(avatarAt[1] < rowAt[1]);
        // A tap on this role's avatar opens the profile screen.
        tap(host.findViewById(R.id.header_user_avatar));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MineInfoActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theBusinessCardIsOnScreenAndOpensTheCard() throws Exception {
        PreferenceUtils.put("roleType", 0);
        AppCompatActivity host = show();
        View card = host.findViewById(R.id.business_card);
        assertTrue(Screen.onScreen(card));
        Screen.touch(card);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BusinessCardActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void adminMenuHasStoreSwitchAndPurchaseButNoScoreOrSwitch() throws Exception {
        // roleType -1 with isAdiminLogin true gives the admin menu.
        PreferenceUtils.put("roleType", -1);
        PreferenceUtils.put("isAdiminLogin", true);
        backend.answer("/op/marketing/msgNotify/queryMsgNum", "0");
        AppCompatActivity host = show();
        // Waiting on the recorded count request marks the point at which the fragment has loaded
        // far enough to check.
        Backend.waitFor(() -> !backend.requests("/op/marketing/msgNotify/queryMsgNum").isEmpty());
        RecyclerView menu = menu(host);

        assertEquals(List.of("切换门店", "物料采购", "帮助中心", "把新美快约分享给朋友", "设置"), titles(menu));
        assertEquals("王美", ((TextView) host.findViewById(R.id.status_text)).getText().toString());
        // The store-switch row shows the storeName kept in preferences.
        assertEquals("一号店", ((TextView) row(menu, "切换门店").findViewById(R.id.tv_store_name)).getText().toString());
        assertTrue(backend.requests("/op/marketing/msgNotify/queryMsgNum").get(0).query.contains("type=1"));
        // The admin role requests neither the score nor the voice-broadcast config.
        assertTrue(backend.requests("/order/market/score/getEmployeeScore").isEmpty());
        assertTrue(backend.requests("/base/employee/getEmployeeOpenConfig").isEmpty());
    }

    @Test
    public void assistantAvatarOpensNothingButTheFooterSwitchesAccount() throws Exception {
        // roleType 1 gives four rows, with no schedule or store-switch row, but with the voice
        // row.
        PreferenceUtils.put("roleType", 1);
        AppCompatActivity host = show();
        assertEquals(List.of("帮助中心", "把新美快约分享给朋友", "设置", "语音播报"), titles(menu(host)));
        tap(host.findViewById(R.id.header_user_avatar));
        // A null next activity shows that the avatar tap started nothing for this role.
        assertNull(shadowOf(host).getNextStartedActivity());

        // The switch-account footer is looked up inside the menu list, so it is part of that list.
        tap(menu(host).findViewById(R.id.rl_checkout_account));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CheckoutAccountActivity.class.getName(), started.getComponent().getClassName());
    }
}
