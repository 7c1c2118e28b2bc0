/*
 * Robolectric tests of StaffSchedulingActivity, run against Backend answers for the staff list,
 * the class list and the schedule requests. They check where the staff tags sit after 全部 and the
 * empty-store text. A range test picks a staff tag, taps the month's last day twice, checks how
 * the picked cell is drawn and the range text in the dialog, then picks a class and inspects the
 * request body. A last test makes the class list fail when the screen resumes, and expects the
 * loading dialog shown then to close.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Staff scheduling: one tag a staff member after 全部, side by side on the screen; a range of days gets a class; a
 * store with no staff says so.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffSchedulingTest {

    /**
     * Staff for the tag row; an empty array gives the no-staff text.
     */
    private static final String STAFF = "/base/employee/manage/getStoreHairdressers";
    /**
     * The store's work classes; the dialog lists them by name.
     */
    private static final String CLASSES = "/op/employe/schedule/getStoreEmployeeClassesList";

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

    @Test
    public void aRangeOfDaysGetsTheChosenClass() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer(STAFF, "[{\"employeeId\":\"e1\",\"realname\":\"王芳\",\"jobTypeDesc\":[]}]");
        backend.answer("/op/employe/schedule/getStoreEmployeeClassesList",
                "[{\"id\":\"c1\",\"name\":\"早班\",\"startTime\":\"09:00\",\"endTime\":\"18:00\"}]");
        // Empty answers for the chosen staff member's schedule and tips, and for the add, so only
        // the request itself matters here.
        backend.answer("/op/employe/schedule/getStoreEmployeeScheduleResp", "{}");
        backend.answer("/op/employe/schedule/getStoreEmployeeScheduleTips", "null");
        backend.answer("/op/employe/schedule/addEmployeeSchedule", "null");
        Activity activity = Robolectric.buildActivity(StaffSchedulingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "全部");
        ((RecyclerView) activity.findViewById(R.id.tag_recycler_view)).scrollToPosition(1);
        Screen.waitShows(root, "王芳");
        Screen.tap(Screen.find(root, "王芳"));
        // Picking a staff member loads that member's schedule.
        Backend.waitFor(() -> !backend.requests("/op/employe/schedule/getStoreEmployeeScheduleResp").isEmpty());

        // The last day of this month can always be picked; tapped twice it is a one-day range.
        Calendar today = Calendar.getInstance();
        // The day count of the current month as text, e.g. "30" for a 30-day month, matched
        // against a cell's text.
        String last = String.valueOf(today.getActualMaximum(Calendar.DAY_OF_MONTH));
        RecyclerView calendar = activity.findViewById(R.id.schedule_recycler_view);
        // Item 0 of the calendar list is the current month.
        View month = Screen.scrollTo(calendar, 0);
        assertTrue("a whole month fits the calendar's room", month.getHeight() <= calendar.getHeight());
        // Day cells are matched by their text, so the tapped cell is the one showing the last
        // day's number.
        RecyclerView days = month.findViewById(R.id.recycler_view); // the month's day cells
        Screen.tapRow(days, last);
        Screen.tapRow(days, last);
        // The picked day's white number stands on the range image, not on the white cell the code paints.
        View cell = Screen.row(days, last);
        TextView number = cell.findViewById(R.id.tvDate);
        View marker = cell.findViewById(R.id.v_date_selected_cell);
        boolean covered = new Rect(marker.getLeft(), marker.getTop(), marker.getRight(), marker.getBottom())
                .contains((number.getLeft() + number.getRight()) / 2, (number.getTop() + number.getBottom()) / 2);
        Drawable under = covered ? marker.getBackground() : cell.getBackground();
        // Passes if the background is an image, or a plain colour unlike the text colour; any
        // other drawable fails the cast.
        assertTrue(under instanceof BitmapDrawable
                || ((ColorDrawable) under).getColor() != number.getCurrentTextColor());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Calendar.MONTH counts from 0, hence the +1; the month is zero-padded to two digits and
        // the day is left as it is, e.g. month index 2 gives "03".
        String day = String.format("%d年%02d月%s日", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, last);
        assertEquals(day + " - " + day, ((TextView) dialog.findViewById(R.id.tv_scheduleTime)).getText().toString());

        // Picking 早班 in the dialog sends the schedule for employee e1 with class c1.
        Screen.tapRow(dialog, "早班");
        Backend.waitFor(() -> !backend.requests("/op/employe/schedule/addEmployeeSchedule").isEmpty());
        String body = backend.requests("/op/employe/schedule/addEmployeeSchedule").get(0).body;
        assertTrue(body, body.contains("\"employeeId\":\"e1\"") && body.contains("\"classesId\":\"c1\""));
    }

    @Test
    public void aClassListThatFailsOnReturnLeavesNoSpinner() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer(STAFF, "[]");
        backend.answer(CLASSES, "[]");
        ActivityController<StaffSchedulingActivity> screen = Robolectric.buildActivity(StaffSchedulingActivity.class).setup();
        Screen.waitShows(screen.get().getWindow().getDecorView(), "此门店暂无员工");
        // Setup has finished loading once the class list has been asked for twice and the latest
        // dialog is closed.
        Backend.waitFor(() -> backend.requests(CLASSES).size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        // Lets any late work from the successful loads run before the answer switches to a
        // failure.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        backend.fail(CLASSES, "班次加载失败");
        screen.pause().resume(); // back from another screen
        // The dialog shown by the resumed load; the failure's toast must come and leave it closed.
        Dialog spinner = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> ShadowToast.showedToast("班次加载失败"));
        assertFalse(spinner.isShowing());
    }
}
