package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Staff scheduling: one tag a staff member after 全部; a store with no staff says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ScreenTexts.TALL)
public class StaffSchedulingTest {

    private static final String STAFF = "/base/employee/manage/getStoreEmployees";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsATagForEachStaffMember() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer(STAFF, "[{\"employeeId\":\"e1\",\"realname\":\"王芳\",\"jobTypeDesc\":[]}]");
        backend.answer("/op/employe/schedule/getStoreEmployeeClassesList", "[]");
        Activity activity = Robolectric.buildActivity(StaffSchedulingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        ScreenTexts.waitShows(root, "王芳");
        assertTrue(ScreenTexts.shows(root, "全部"));
    }

    @Test
    public void aStoreWithoutStaffSaysSo() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer(STAFF, "[]");
        backend.answer("/op/employe/schedule/getStoreEmployeeClassesList", "[]");
        Activity activity = Robolectric.buildActivity(StaffSchedulingActivity.class).setup().get();

        ScreenTexts.waitShows(activity.getWindow().getDecorView(), "此门店暂无员工");
    }
}
