/*
 * A Robolectric test loads two reminders, one with status 0 and one with status 1. It checks both
 * group headings and the 取消订阅 button, and that the footer is hidden while the list has rows. It
 * then subscribes the status 0 reminder and checks the change request, the success toast and a
 * second load of the list. PreferenceUtils supplies the store id and role type before the activity
 * is built.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.SubscribeRemindActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** XiaoMei reminder subscriptions: subscribed and unsubscribed groups, and subscribing to one. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeRemindTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Receives each subscribe change; answered with true.
     */
    private static final String CHANGE = "/base/account/helperSubscribeChange";

    @Test
    public void subscribesToAReminder() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("roleType", -1);
        // The status 0 reminder falls in the unsubscribed group and the status 1 reminder in the
        // subscribed one.
        backend.answer("/base/account/getHelperSubscribe", "[{\"helpId\":\"h1\",\"name\":\"生日提醒\",\"status\":0},"
                + "{\"helpId\":\"h2\",\"name\":\"预约提醒\",\"status\":1}]");
        backend.answer(CHANGE, "true");
        Activity activity = Robolectric.buildActivity(SubscribeRemindActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "生日提醒");
        assertTrue(Screen.shows(root, "已订阅提醒项"));
        assertTrue(Screen.shows(root, "未订阅提醒项"));
        assertTrue(Screen.shows(root, "取消订阅"));
        assertFalse(Screen.inSight(activity.findViewById(R.id.footer))); // no blank empty state over the list

        // The unsubscribed group holds only 生日提醒, so its single 订阅 button is that reminder's.
        Screen.tap(Screen.find(root, "订阅"));
        // The change is sent asynchronously, so it is awaited before its body is read.
        Backend.waitFor(() -> backend.requests(CHANGE).size() == 1);
        String body = backend.requests(CHANGE).get(0).body;
        // The reminder's helpId h1 goes out as helperId, with status 1, the subscribed value.
        assertTrue(body, body.contains("\"helperId\":\"h1\"") && body.contains("\"status\":1"));
        Backend.waitFor(() -> ShadowToast.showedToast("订阅成功"));
        // The list is loaded again after the change.
        Backend.waitFor(() -> backend.requests("/base/account/getHelperSubscribe").size() == 2);
    }
}
