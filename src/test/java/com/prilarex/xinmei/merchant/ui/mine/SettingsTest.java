/*
 * Robolectric tests drive the settings screens. Before each test the preferences hold an employee
 * id, the login phone number and the password. A single detail activity serves password change,
 * phone change and the about page, chosen by the setting_type extra (1, 2 and 3). Each test checks
 * the form's toasts, then the query the Backend recorded, and the preferences and broadcast that
 * follow a successful change. fingerOn taps by real touch events at a word's position, for the
 * about page entry.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.common.WebViewHtmlActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.MySettingDetailActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.SettingActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.UpgradeRecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Settings: the detail pages it opens, changing the password (its checks and the request), and the update history.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // The stored username and password are what the change requests send as the current phone
        // number and the current password.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("username", "13800000000");
        PreferenceUtils.put("password", "old123");
    }

    /**
     * Builds the detail screen for one setting_type, with the extra set the way the settings rows
     * set it.
     */
    private static MySettingDetailActivity detail(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySettingDetailActivity.class)
                .putExtra("setting_type", type);
        return Robolectric.buildActivity(MySettingDetailActivity.class, intent).setup().get();
    }

    @Test
    public void settingRowsOpenTheirDetailPages() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(activity.findViewById(R.id.update_password));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySettingDetailActivity.class.getName(), started.getComponent().getClassName());
        // The password row starts type 1, and the getIntExtra default of 0 would show that no
        // extra was set. The phone row starts type 2.
        assertEquals(1, started.getIntExtra("setting_type", 0));
        tap(activity.findViewById(R.id.update_phone));
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("setting_type", 0));
    }

    @Test
    public void passwordIsCheckedThenChanged() throws Exception {
        backend.answer("/base/employee/login/updateEmployeePassword", "null");
        MySettingDetailActivity activity = detail(1);
        EditText old = activity.findViewById(R.id.edit_item_name2);
        EditText fresh = activity.findViewById(R.id.tv_shop_phone_number_value);
        EditText again = activity.findViewById(R.id.et_shop_name);
        old.setText("old123");
        fresh.setText("new456");
        // The new password and its repeat differ, so the mismatch check fails before the length
        // check is reached.
        again.setText("new4567");
        tap(activity.findViewById(R.id.tv_confirm_update));
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // new45 has five characters, one fewer than the minimum of six.
        fresh.setText("new45");
        again.setText("new45");
        tap(activity.findViewById(R.id.tv_confirm_update));
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/base/employee/login/updateEmployeePassword").isEmpty());

        fresh.setText("new456");
        again.setText("new456");
        tap(activity.findViewById(R.id.tv_confirm_update));
        // The stored password is updated only after the request has answered, so the wait also
        // waits for the request.
        Backend.waitFor(() -> "new456".equals(PreferenceUtils.getString("password")));
        String query = backend.requests("/base/employee/login/updateEmployeePassword").get(0).query;
        // The old password and the new one go in the query, not in a body.
        assertTrue(query.contains("password=old123") && query.contains("newPassword=new456"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent must be the account-change action.
        assertEquals("prilarex.xinmei.change.account", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void phoneIsChangedWithTheTextedCode() throws Exception {
        backend.answer("/base/employee/account/sendVerifyCodeWithCaptcha", "true")
                .answer("/base/employee/login/updateEmployeemoMobile", "null");
        MySettingDetailActivity activity = detail(2);
        View root = activity.getWindow().getDecorView();
        // The page shows the currently bound number, which it reads from the stored username.
        assertTrue(Screen.shows(root, "13800000000")); // the number bound now
        // Each field is tapped before it is filled, the way a user focuses a field before typing.
        tap(activity.findViewById(R.id.input_one));
        ((EditText) activity.findViewById(R.id.input_one)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.input_three)).setText("ab12");
        // The code is sent to the new number, together with the image code typed in input_three.
        tap(Screen.find(root, "获取验证码"));
        Backend.waitFor(() -> !backend.requests("/base/employee/account/sendVerifyCodeWithCaptcha").isEmpty());
        assertTrue(backend.requests("/base/employee/account/sendVerifyCodeWithCaptcha").get(0).query.contains("mobile=13900000000"));

        tap(activity.findViewById(R.id.input_two));
        ((EditText) activity.findViewById(R.id.input_two)).setText("6789");
        tap(Screen.find(root, "确认修改"));
        // The new number replaces the stored username once the change has answered.
        Backend.waitFor(() -> "13900000000".equals(PreferenceUtils.getString("username")));
        String query = backend.requests("/base/employee/login/updateEmployeemoMobile").get(0).query;
        // The change sends the old number from the preferences, the new number, and the texted
        // code.
        assertTrue(query.contains("mobile=13800000000") && query.contains("newMobile=13900000000") && query.contains("code=6789"));
    }

    @Test
    public void aboutPageListsUpdatesThatOpenTheirNotes() throws Exception {
        backend.answer("/op/app/settings/version/getRecord", "[{\"title\":\"2.0 上线\",\"createTime\":\"2026-12-01\","
                + "\"version\":\"2.0\",\"remark\":\"<p>新功能</p>\"}]");
        MySettingDetailActivity about = detail(3);
        // The update-history entry is reached by a real touch at the word's position, not by
        // calling its click listener.
        fingerOn(about, "更新记录"); // the entry's word, tapped where it shows
        Intent records = shadowOf(about).getNextStartedActivity();
        assertEquals(UpgradeRecordActivity.class.getName(), records.getComponent().getClassName());

        UpgradeRecordActivity activity = Robolectric.buildActivity(UpgradeRecordActivity.class, records).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The record list fills only after the reply, so the test waits for its single row before
        // reading it.
        Backend.waitFor(() -> rows(list) == 1);
        View record = scrollTo(list, 0); // its words read on the card they stand on
        int card = ((BitmapDrawable) record.getBackground()).getBitmap().getPixel(0, 0);
        int words = ((TextView) record.findViewById(R.id.tv_content)).getCurrentTextColor();
        // Contrast is the ratio of the relative luminances, each plus 0.05, with the card on top,
        // so the card must be the lighter of the two. A white card (1.0) with black words (0.0)
        // gives 1.05 / 0.05 = 21. This passes the 4.5 bar that normal text needs.
        assertTrue((Color.luminance(card) + 0.05f) / (Color.luminance(words) + 0.05f) >= 4.5f);
        tap(record);
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewHtmlActivity.class.getName(), notes.getComponent().getClassName());
        // The notes page gets the record's version as its title.
        assertEquals("2.0", notes.getStringExtra("title"));
    }

    /** Taps with a finger at the centre of the word, through the whole window, as a user does. */
    private static void fingerOn(Activity activity, String word) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        View view = Screen.find(root, word);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, so a touch dispatched to the decor view is
        // routed down to this view by normal hit testing.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        Thread.sleep(460); // the screens' guard against double taps, then a fresh millisecond
        long now = System.currentTimeMillis();
        // Busy-waits until the wall clock moves on by one millisecond, so this tap never shares a
        // millisecond with the tap before it.
        while (System.currentTimeMillis() == now) {
            Thread.onSpinWait();
        }
        long time = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, count as one click.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper lets any work the click posted finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
