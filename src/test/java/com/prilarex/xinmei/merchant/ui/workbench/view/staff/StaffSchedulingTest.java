package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;

import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Staff scheduling: one tag a staff member after 全部; a store with no staff says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screen.TALL)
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

        Screen.waitShows(root, "全部");
        // The staff tags follow 全部 in a sideways list: swipe on to the first one.
        RecyclerView tags = activity.findViewById(R.id.tag_recycler_view);
        tags.scrollToPosition(1);
        Screen.waitShows(root, "王芳");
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
