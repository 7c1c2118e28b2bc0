package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Staff scheduling: one tag a staff member after 全部, side by side on the screen; a store with no staff says so. */
@RunWith(RobolectricTestRunner.class)
public class StaffSchedulingTest {

    private static final String STAFF = "/base/employee/manage/getStoreHairdressers";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsATagForEachStaffMember() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer(STAFF, "[{\"employeeId\":\"e1\",\"realname\":\"王芳\",\"jobTypeDesc\":[]}]");
        backend.answer("/op/employe/schedule/getStoreEmployeeClassesList", "[]");
        Activity activity = Robolectric.buildActivity(StaffSchedulingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "王芳");
        // The staff tags follow 全部 in a sideways row, both on the screen.
        assertTrue(Screen.onScreen(Screen.find(root, "全部")) && Screen.onScreen(Screen.find(root, "王芳")));
    }

    @Test
    public void aStoreWithoutStaffSaysSo() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer(STAFF, "[]");
        backend.answer("/op/employe/schedule/getStoreEmployeeClassesList", "[]");
        Activity activity = Robolectric.buildActivity(StaffSchedulingActivity.class).setup().get();

        Screen.waitShows(activity.getWindow().getDecorView(), "此门店暂无员工");
    }
}
