/*
 * Calls PushMessageReceiver's arrival, tap and pass-through callbacks directly with JPush message
 * objects carrying JSON extras, then reads what the Robolectric shadow application recorded: the
 * activities started and the broadcasts sent. The Backend rule answers the server calls the
 * receiver makes, such as the click report and the user info lookup. Each test starts signed in
 * with store id S1, and tests that depend on the role set roleType themselves. The last test feeds
 * the same kind of tap through MainActivity's launch intent.
 */
package com.prilarex.xinmei.merchant.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.CommonEventActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.ServiceEvaluationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.AddStaffActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Push messages as the push client hands them to the receiver: refreshes on arrival, the page a tap opens by
 * operateType and role, pass-through messages; and the same routing for taps delivered to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The application is shared by every call within a test, so broadcasts() returns everything
     * sent so far in that test, in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final PushMessageReceiver receiver = new PushMessageReceiver();

    @Before
    public void signedIn() {
        // Preferences must be initialised before put. S1 is the value later expected as the
        // storeId extra of AddStaffActivity.
        PreferenceUtils.initPreferences(app);
        PreferenceUtils.put("storeId", "S1");
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        // Only notificationExtras is filled, so the receiver routes on the JSON given here and
        // nothing else.
        message.notificationExtras = extras;
        return message;
    }

    private Intent opened(String extras) {
        receiver.onNotifyMessageOpened(app, notification(extras));
        // getNextStartedActivity returns null when nothing was started and removes the intent it
        // returns. Successive calls therefore see only new starts, and a null return shows that a
        // tap opened no page.
        return shadowOf(app).getNextStartedActivity();
    }

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void tappedNotificationOpensItsPageAndReportsTheClick() {
        // operateType 6 opens the coupon page, and pk is reported back as msgId in the click
        // request.
        Intent coupons = opened("{\"operateType\":\"6\",\"pk\":\"M9\"}");
        assertEquals(StoreCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The start comes from the application context, not an activity, so the intent must carry
        // NEW_TASK.
        assertTrue((coupons.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The test waits for the click report to reach the backend before reading its query.
        Backend.waitFor(() -> !backend.requests("/op/statistic/msgNotify/clickMsg").isEmpty());
        assertTrue(backend.requests("/op/statistic/msgNotify/clickMsg").get(0).query.contains("msgId=M9"));
    }

    @Test
    public void routingFollowsOperateTypeAndRole() {
        // With roleType 0, types 21 and 12 open nothing, and extras that are not JSON open nothing
        // either.
        PreferenceUtils.put("roleType", 0);
        assertNull(opened("{\"operateType\":\"21\"}"));
        assertNull(opened("{\"operateType\":\"12\"}"));
        assertNull(opened("not json"));
        // After switching to roleType -1, type 21 routes to the store settings page.
        PreferenceUtils.put("roleType", -1);
        assertEquals(StoreSettingActivity.class.getName(),
                opened("{\"operateType\":\"21\"}").getComponent().getClassName());
        // Type 22 opens the add-staff page with the push's employeeId and the stored storeId as
        // extras.
        Intent addStaff = opened("{\"operateType\":\"22\",\"employeeId\":\"E7\"}");
        assertEquals(AddStaffActivity.class.getName(), addStaff.getComponent().getClassName());
        assertEquals("E7", addStaff.getStringExtra("employeeId"));
        assertEquals("S1", addStaff.getStringExtra("storeId"));
        // Type 28 with content "2" opens the event page at index 1. Because getIntExtra defaults
        // to 0, a missing extra would fail this check.
        Intent event = opened("{\"operateType\":\"28\",\"content\":\"2\"}");
        assertEquals(CommonEventActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(1, event.getIntExtra("index", 0));
    }

    @Test
    public void tapWhileOnlyThePushProcessRunsStartsTheAppThenRoutes() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo();
        main.processName = app.getPackageName();
        ActivityManager.RunningAppProcessInfo pushCore = new ActivityManager.RunningAppProcessInfo();
        pushCore.processName = app.getPackageName() + ":pushcore";
        // Only the :pushcore process is listed, so the receiver sees the main app process as not
        // running.
        shadowOf(am).setProcesses(Collections.singletonList(pushCore));
        // Instead of the target page, the splash screen is started first to bring the app up.
        Intent splash = opened("{\"operateType\":\"4\"}");
        assertEquals("com.prilarex.xinmei.merchant.ui.common.SplashActivity", splash.getComponent().getClassName());
        // Two seconds of main-looper time pass while the main process is still absent, and no page
        // starts, so routing is held back until that process exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Once the main process is listed, the next idle lets the pending type-4 tap route to the
        // service evaluation page.
        shadowOf(am).setProcesses(Arrays.asList(main, pushCore));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ServiceEvaluationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void arrivalsSendTheRefreshOfTheirType() {
        receiver.onNotifyMessageArrived(app, notification("{\"operateType\":\"1\"}"));
        receiver.onNotifyMessageArrived(app, notification("{\"operateType\":\"19\"}"));
        receiver.onNotifyMessageArrived(app, notification("{\"operateType\":\"24\"}"));
        // Types 1, 19 and 24 each send one broadcast, in call order: refresh the current list,
        // update the news count, update card creation.
        assertEquals("prilarex.xinmei.refresh.curr.list", broadcasts().get(0).getAction());
        assertEquals("prilarex.xinmei.update.mine.news.count", broadcasts().get(1).getAction());
        assertEquals("prilarex.xinmei.update.create.card", broadcasts().get(2).getAction());
        // None of these arrivals started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void messagesWithoutExtrasOrVoiceTypeAreIgnored() {
        // Empty extras, type 27 and a pass-through message with an empty extra send nothing. The
        // type-1 arrival at the end shows that broadcasting still works, which gives the count of
        // 1 its meaning.
        receiver.onNotifyMessageArrived(app, notification(""));
        receiver.onNotifyMessageArrived(app, notification("{\"operateType\":\"27\"}"));
        CustomMessage empty = new CustomMessage();
        empty.extra = "";
        receiver.onMessage(app, empty);
        receiver.onNotifyMessageArrived(app, notification("{\"operateType\":\"1\"}"));
        assertEquals(1, broadcasts().size());
        assertEquals("prilarex.xinmei.refresh.curr.list", broadcasts().get(0).getAction());
    }

    @Test
    public void passThroughMessages() throws Exception {
        CustomMessage delete = new CustomMessage();
        delete.extra = "{\"operateType\":\"18\"}";
        receiver.onMessage(app, delete);
        // Pass-through type 18 broadcasts the delete-account action.
        assertEquals("prilarex.xinmei.delete.account", broadcasts().get(0).getAction());

        backend.answer("/base/user/userInfo/getUserInfo", "[{\"uid\":\"U5\",\"nickname\":\"小美\"}]");
        CustomMessage complete = new CustomMessage();
        complete.extra = "{\"operateType\":\"2\",\"isCompleteUserInfo\":\"0\",\"uid\":\"U5\"}";
        // While isSettleCheckActivty is false, the complete-info message sends nothing. Once it is
        // true, the message fetches the user info for the uid and broadcasts it.
        PreferenceUtils.put("isSettleCheckActivty", false);
        receiver.onMessage(app, complete);
        // The count is still 1, the delete-account broadcast from above.
        assertEquals(1, broadcasts().size());
        PreferenceUtils.put("isSettleCheckActivty", true);
        receiver.onMessage(app, complete);
        // The second broadcast follows the user info request, so the test waits for it.
        Backend.waitFor(() -> broadcasts().size() == 2);
        Intent dialog = broadcasts().get(1);
        assertEquals("prilarex.xinmei.show.complete.info.dialog", dialog.getAction());
        assertEquals("U5", dialog.getStringExtra("uid"));
        // info carries the fetched user as JSON, matching the entry the backend answered with.
        assertEquals("小美", JSON.parseObject(dialog.getStringExtra("info")).getString("nickname"));
        // The uid is sent to the server as the ids query parameter.
        assertTrue(backend.requests("/base/user/userInfo/getUserInfo").get(0).query.contains("ids=U5"));
    }

    @Test
    public void notificationTapDeliveredToTheMainScreenOpensItsPage() {
        PreferenceUtils.put("roleType", 0);
        // flag 1 and the JMessageExtra string form a tap delivered to the main screen. n_extras
        // holds an operateType just as in the receiver tests, and type 4 opens service evaluation
        // here too.
        Intent intent = new Intent(app, MainActivity.class).putExtra("flag", 1).putExtra("JMessageExtra",
                "{\"msg_id\":\"7\",\"rom_type\":1,\"n_extras\":{\"operateType\":\"4\"}}");
        // setup() drives the activity through resume, so MainActivity's routing has run before the
        // assertion reads the started activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(ServiceEvaluationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
