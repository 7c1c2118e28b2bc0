package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.AddStaffActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Adding staff: the SMS code goes only to a full mobile number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.TALL)
public class AddStaffTest {

    private static final String CODE = "/base/employee/manage/sendVerifyCode";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void sendsTheCodeToAFullMobileNumber() throws Exception {
        backend.answer(CODE, "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStaffActivity.class)
                .putExtra("type", 2).putExtra("storeId", "s1");
        Activity activity = Robolectric.buildActivity(AddStaffActivity.class, intent).setup().get();
        // The phone field (ProfileFormBinding.phoneInput, looked up by number).
        EditText phone = activity.findViewById(2131296670);

        phone.setText("1380000");
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "获取验证码")); // the button carries its word
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(CODE).isEmpty());

        phone.setText("13800000001");
        Screen.tap(activity.findViewById(R.id.label1));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("mobile=13800000001", backend.requests(CODE).get(0).query);
    }
}
