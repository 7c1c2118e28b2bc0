/*
 * Robolectric tests of the staff list screen and the job picker, run against canned Backend
 * answers. The list test checks how each employee's fields are drawn, that a row opens
 * AddStaffActivity in edit mode with the employee's id, and that the add button opens it empty. A
 * second test makes the online/offline toggle request fail, then checks that the row keeps its old
 * status and the switch stays on. The last test checks that touching a job row selects it.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.AddStaffActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.SelectStaffKindActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffMangmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Staff management: the store's staff list, and a row opening the staff's details; the job picker's rows. */
@RunWith(RobolectricTestRunner.class)
public class StaffManagementTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsStaffAndOpensOne() throws Exception {
        // The screen reads the store id from preferences and must send it as the only query
        // parameter.
        PreferenceUtils.put("storeId", "s1");
        // Two employees with edge cases: e1 has an empty job name between two real ones and
        // isDisplay 1; e2 has a blank realname, isDisplay 0 and no jobs.
        backend.answer("/base/employee/manage/getStoreEmployees", "[{\"employeeId\":\"e1\",\"realname\":\"王芳\","
                + "\"mobile\":\"13800000001\",\"isDisplay\":1,\"jobTypeDesc\":[\"发型师\",\"\",\"店长\"]},"
                + "{\"employeeId\":\"e2\",\"realname\":\"\",\"mobile\":\"13800000002\",\"isDisplay\":0,\"jobTypeDesc\":[]}]");
        Activity activity = Robolectric.buildActivity(StaffMangmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "王芳");
        assertFalse(Screen.shows(root, "暂无员工信息"));
        assertEquals("storeId=s1", backend.requests("/base/employee/manage/getStoreEmployees").get(0).query);
        // Empty job names are left out and the rest joined by a comma: ["发型师","","店长"] shows as
        // "发型师,店长".
        assertTrue(Screen.shows(root, "发型师,店长"));
        // With this data, isDisplay 1 shows 上线中, the blank name shows 未知 and isDisplay 0 shows
        // 下线中.
        assertTrue(Screen.shows(root, "上线中"));
        assertTrue(Screen.shows(root, "未知"));
        assertTrue(Screen.shows(root, "下线中"));

        // findViewById returns the first matching row, which is e1's.
        Screen.touch(root.findViewById(R.id.staff_parent_lay));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStaffActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("e1", next.getStringExtra("employeeId"));
        // An existing employee opens with type 1; the add button below uses type 2.
        assertEquals(1, next.getIntExtra("type", 0));

        // The nav bar's add button opens an empty staff form.
        Screen.tap(Screen.find(root, "添加员工"));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddStaffActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("type", 0));
    }

    @Test
    public void aRefusedToggleLeavesTheStatusAsItWas() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/base/employee/manage/getStoreEmployees", "[{\"employeeId\":\"e1\",\"realname\":\"王芳\","
                + "\"mobile\":\"13800000001\",\"isDisplay\":1,\"jobTypeDesc\":[\"发型师\"]}]");
        // Every toggle request fails with the message 操作失败.
        backend.fail("/base/employee/manage/onOrOffEmployee", "操作失败");
        Activity activity = Robolectric.buildActivity(StaffMangmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "上线中");

        SwitchButton switchButton = root.findViewById(R.id.switch_button);
        // Touching the switch asks for confirmation in a dialog before anything is sent.
        Screen.touch(switchButton);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Turning off an online employee asks for state=0.
        assertTrue(backend.requests("/base/employee/manage/onOrOffEmployee").get(0).query.contains("state=0"));
        // After the refusal the row must still read online and the switch must still be on.
        assertTrue(Screen.shows(root, "上线中"));
        assertFalse(Screen.shows(root, "下线中"));
        assertTrue(switchButton.isOpened());
    }

    @Test
    public void aJobIsPickedByTouchingItsRow() throws Exception {
        backend.answer("/base/employee/getEmployeeJobs", "[{\"job_name\":\"发型师\",\"job_type\":\"1\"},"
                + "{\"job_name\":\"助理\",\"job_type\":\"2\"}]");
        Activity activity = Robolectric.buildActivity(SelectStaffKindActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "助理");

        // Touch goes to the row's parent_lay, and that same view must end up selected.
        View row = Screen.row(root, "助理").findViewById(R.id.parent_lay);
        Screen.touch(row);
        assertTrue(row.isSelected());
    }
}
