/*
 * Checks the forgotten-password screen under Robolectric against a Backend rule that records each
 * request's query string. The reset takes a phone number and captcha before the SMS code is asked
 * of SEND, then the code and new password go to RESET; success shows a toast, opens LoginActivity
 * after a short wait and clears the stored password. Other tests cover the show-password toggle,
 * the back button found by its spoken label, and the refusal to send a code for a captcha of three
 * characters where four pass.
 */
package com.prilarex.xinmei.merchant.ui.login;

import static com.prilarex.xinmei.merchant.testsupport.Screen.heard;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.login.forgetpassword.view.ForgetPasswordActivity;
import com.prilarex.xinmei.merchant.ui.login.view.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Resetting a forgotten password: captcha, SMS code, new password.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    /**
     * Both endpoints get their data in the query string, which the assertions search.
     */
    private static final String SEND = "/op/account/account/genericSendVerifyCodeWithCaptcha";
    private static final String RESET = "/op/account/account/updatePwd";

    @Rule
    public Backend backend = new Backend();

    /**
     * Fills a field by id without moving focus.
     */
    private static void type(ForgetPasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetsThePasswordAndReturnsToLogin() throws Exception {
        backend.answer(SEND, "true").answer(RESET, "true");
        PreferenceUtils.initPreferences(RuntimeEnvironment.getApplication());
        // An old password is stored first so the final check proves the reset cleared it to the
        // empty string.
        PreferenceUtils.put("password", "old-password");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.captcha_input, "ab12");
        tap(activity.findViewById(R.id.send_code_button));
        Backend.waitFor(() -> !backend.requests(SEND).isEmpty());
        String query = backend.requests(SEND).get(0).query;
        // Only the shape of cpKey is known, twelve digits, so it is matched by pattern while
        // mobile and cpCode are matched exactly.
        assertTrue(query, query.contains("mobile=13800000000") && query.contains("cpCode=ab12")
                && query.matches(".*cpKey=\\d{12}.*"));

        type(activity, R.id.msg_code_input, "6666");
        type(activity, R.id.password_input, "new-password");
        tap(activity.findViewById(R.id.submit_button));
        Backend.waitFor(() -> !backend.requests(RESET).isEmpty());
        String reset = backend.requests(RESET).get(0).query;
        assertTrue(reset, reset.contains("mobile=13800000000") && reset.contains("code=6666")
                && reset.contains("pwd=new-password"));
        Backend.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.toast_00e7)));
        // LoginActivity is started only after the success toast and a delay, so the looper is
        // advanced one second before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceUtils.getString("password"));
    }

    @Test
    public void passwordToggleAndBackSayWhatTheyDo() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.password_input);
        // The toggle and the back button are found by the labels they say, 显示密码 and 返回; each tap
        // on the toggle switches between plain and masked text.
        View toggle = heard(activity.getWindow().getDecorView(), "显示密码");
        tap(toggle);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(heard(activity.getWindow().getDecorView(), "返回"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeIsNotSentWithoutAFullCaptcha() throws Exception {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.captcha_input, "ab1");
        // Kept as a TextView for the contrast check at the end, which divides white's luminance
        // plus 0.05, that is 1.05, by the text's luminance plus 0.05; a text luminance of 0.37
        // gives 1.05 / 0.42 = 2.5, the least that passes.
        TextView send = activity.findViewById(R.id.send_code_button);
        tap(send);
        // A captcha of three characters gets the toast_00c1 hint and nothing reaches SEND.
        assertEquals(activity.getString(R.string.toast_00c1), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(SEND).isEmpty());
        // greyed as it is, 获取验证码 stays readable on the white page (contrast of at least 2.5)
        assertTrue((1.05f) / (Color.luminance(send.getCurrentTextColor()) + 0.05f) >= 2.5f);
    }
}
