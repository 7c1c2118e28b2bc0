/*
 * Covers the way into the app under Robolectric: the splash screen handing over to login, password
 * and SMS-code logins posted to LOGIN, the checks that stop a request before it is sent, and where
 * a successful answer leads. A Backend rule answers each path with canned JSON; USER is a
 * one-account template whose jobTypes are filled in per test, and the resulting role shows in the
 * roleType preference and in the intent that follows. Each login ticks 我已阅读并同意 first, since
 * without it the login button only shows a toast.
 */
package com.prilarex.xinmei.merchant.ui.login;

import static com.prilarex.xinmei.merchant.testsupport.Screen.drawn;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.common.SplashActivity;
import com.prilarex.xinmei.merchant.ui.login.view.LoginActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.setting.CheckoutAccountActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start path: splash to login, login by password or SMS code, and where a login leads.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String LOGIN = "/op/account/account/unifiedLogin";
    /**
     * %s takes a comma-separated jobTypes list, so String.format(USER, "1,4") yields jobTypes
     * [1,4]; tests wrap one or more formatted entries in brackets to make the array LOGIN returns.
     */
    private static final String USER = "{\"id\":\"E1\",\"nickname\":\"小美\",\"storeId\":\"S1\",\"storeName\":\"一号店\","
            + "\"versionType\":1,\"jobTypes\":[%s]}";

    @Rule
    public Backend backend = new Backend();

    private LoginActivity login() {
        // setup takes the activity through create, start and resume, so its layout and click
        // handlers exist before any typing.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types text into the field a user has tapped first (the screen reads what the focused field holds). */
    private static void type(LoginActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** Ticks 我已阅读并同意, which login waits for. */
    private static void agree(LoginActivity activity) throws InterruptedException {
        tap(Screen.find(activity.getWindow().getDecorView(), "我已阅读并同意"));
    }

    @Test
    public void splashLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash hands over only after some delay, so the test waits until a started activity
        // is recorded; peek leaves it in place for the get that follows.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginOpensMainAndStoresTheAccount() throws Exception {
        // jobTypes 1 and 4 together are saved as roleType 2, checked below along with the store id
        // and the isLogin flag.
        backend.answer(LOGIN, "[" + String.format(USER, "1,4") + "]");
        LoginActivity activity = login();
        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.password_input, "123456");
        TextView button = activity.findViewById(R.id.label_six);
        assertTrue(Screen.readable(button, button)); // 登录, once it can be pressed
        agree(activity);
        tap(button);

        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Flag 1 is what MainActivity receives after an interactive login, the same value
        // MainActivityTest starts it with.
        assertEquals(1, next.getIntExtra("flag", -1));
        JSONObject body = JSON.parseObject(backend.requests(LOGIN).get(0).body);
        assertEquals("13800000000", body.getString("mobile"));
        assertEquals("123456", body.getString("pwd"));
        // Password login sends loginType 0; the SMS-code test expects 1 in the same field.
        assertEquals(0, body.getIntValue("loginType"));
        // cashier and craftsman
        assertEquals(2, PreferenceUtils.getInt("roleType"));
        assertEquals("S1", PreferenceUtils.getString("storeId"));
        assertTrue(PreferenceUtils.getBoolean("isLogin"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen's pixels
    public void agreementShowsWhetherItIsChecked() throws Exception {
        LoginActivity activity = login();
        View agreement = Screen.find(activity.getWindow().getDecorView(), "我已阅读并同意");
        // Drawn before any tap; one tap must change the pixels and a second must bring back
        // exactly the first image, so being checked is visible, not only held in isSelected.
        Bitmap unchecked = drawn(agreement);
        tap(agreement);
        assertTrue(agreement.isSelected());
        assertFalse(unchecked.sameAs(drawn(agreement)));
        tap(agreement);
        assertTrue(unchecked.sameAs(drawn(agreement)));
    }

    @Test
    public void loginWaitsForTheAgreement() throws Exception {
        LoginActivity activity = login();
        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.password_input, "123456");
        // No agreement tick here, so the tap only shows the privacy toast and LOGIN gets no
        // request.
        tap(activity.findViewById(R.id.label_six));
        assertEquals("请先阅读并同意隐私协议", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(LOGIN).isEmpty());
    }

    @Test
    public void passwordToggleSaysWhatItDoes() throws Exception {
        LoginActivity activity = login();
        EditText password = activity.findViewById(R.id.password_input);
        View toggle = Screen.heard(activity.getWindow().getDecorView(), "显示密码");
        tap(toggle);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void invalidInputNeverReachesTheServer() throws Exception {
        LoginActivity activity = login();
        // A ten-digit phone number is refused with toast_013d; then an eleven-digit number with a
        // five-character password is refused with toast_014a. The tick from agree still holds for
        // the second tap, and LOGIN never gets a request.
        type(activity, R.id.phone_input, "1380000000");
        type(activity, R.id.password_input, "123456");
        agree(activity);
        tap(activity.findViewById(R.id.label_six));
        assertEquals(activity.getString(R.string.toast_013d), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.password_input, "12345");
        tap(activity.findViewById(R.id.label_six));
        assertEquals(activity.getString(R.string.toast_014a), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(LOGIN).isEmpty());
    }

    @Test
    public void smsCodeLoginSendsTheCodeAsCredential() throws Exception {
        backend.answer("/op/account/account/genericSendVerifyCode", "true")
                .answer(LOGIN, "[" + String.format(USER, "9999") + "]");
        LoginActivity activity = login();
        // info_layout turns the screen to code login; label_seven asks for the code, whose query
        // holds only mobile=13800000000.
        tap(activity.findViewById(R.id.info_layout));
        type(activity, R.id.phone_input, "13800000000");
        tap(activity.findViewById(R.id.label_seven));
        Backend.waitFor(() -> !backend.requests("/op/account/account/genericSendVerifyCode").isEmpty());
        assertEquals("mobile=13800000000", backend.requests("/op/account/account/genericSendVerifyCode").get(0).query);

        // The code typed into name_input is sent as pwd with loginType 1, and with jobTypes 9999
        // in the answer the role is saved as -1.
        type(activity, R.id.name_input, "8888");
        agree(activity);
        tap(activity.findViewById(R.id.label_six));
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JSONObject body = JSON.parseObject(backend.requests(LOGIN).get(0).body);
        assertEquals("8888", body.getString("pwd"));
        assertEquals(1, body.getIntValue("loginType"));
        // the owner's account opens on the workbench
        assertEquals(-1, PreferenceUtils.getInt("roleType"));
    }

    @Test
    public void severalAccountsOpenTheAccountPicker() throws Exception {
        // Two entries, the second with id E2 and jobTypes 4, make login hand both to
        // CheckoutAccountActivity in the loginDatas extra, where the second carries roleType 1.
        backend.answer(LOGIN, "[" + String.format(USER, "1") + "," + String.format(USER, "4").replace("E1", "E2") + "]");
        LoginActivity activity = login();
        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.password_input, "123456");
        agree(activity);
        tap(activity.findViewById(R.id.label_six));

        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, JSON.parseArray(next.getStringExtra("loginDatas")).size());
        assertEquals(1, JSON.parseArray(next.getStringExtra("loginDatas")).getJSONObject(1).getIntValue("roleType"));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() throws Exception {
        // With LOGIN failing with 密码错误, that text has to show as a toast and no activity may
        // start.
        backend.fail(LOGIN, "密码错误");
        LoginActivity activity = login();
        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.password_input, "123456");
        agree(activity);
        tap(activity.findViewById(R.id.label_six));
        Backend.waitFor(() -> ShadowToast.showedToast("密码错误"));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void savedCredentialsLogInAtStart() throws Exception {
        backend.answer(LOGIN, "[" + String.format(USER, "1") + "]");
        // A saved username and password are enough for LoginActivity to log in on its own during
        // setup, with no typing or agreement tick, and open MainActivity.
        PreferenceUtils.initPreferences(org.robolectric.RuntimeEnvironment.getApplication());
        PreferenceUtils.put("username", "13800000000");
        PreferenceUtils.put("password", "123456");
        LoginActivity activity = login();
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
