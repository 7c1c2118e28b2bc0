/*
 * A Robolectric test of the shift calendar screen. With the stored employee and store ids, it
 * answers the schedule request with one scheduled day and three classes. It checks the one-line
 * summary of the first two classes, the month label, and the width of the weekday header. It then
 * opens the dialog that lists every class and checks its title, its count and that confirm closes
 * it.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.view.MineClassesActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My shifts: the month's schedule, the first two classes in a line and all of them in the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftCalendarTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        // The schedule is requested for this store together with the employee id.
        PreferenceUtils.put("storeId", "s1");
    }

    @Test
    public void classesOfTheMonthAreListed() throws Exception {
        backend.answer("/op/employe/schedule/getStoreEmployeeScheduleResp", "{\"scheduleRespList\":[{\"setWorkDate\":"
                + "\"2026-12-01\",\"classesNameFirst\":\"早\",\"color\":1}],\"classesRespList\":["
                + "{\"name\":\"早班\",\"startTime\":\"09:00\",\"endTime\":\"12:00\"},"
                + "{\"name\":\"中班\",\"startTime\":\"12:00\",\"endTime\":\"18:00\"},"
                + "{\"name\":\"晚班\",\"startTime\":\"18:00\",\"endTime\":\"22:00\"}]}");
        MineClassesActivity activity = Robolectric.buildActivity(MineClassesActivity.class).setup().get();
        TextView classes = activity.findViewById(R.id.tv_classes_list);
        // The summary is filled only after the schedule answers, so the test waits until it has
        // text.
        Backend.waitFor(() -> classes.getText().length() > 0);
        // Only the first two classes go in the line, each as name:start-end, separated by a space.
        // The third class, 晚班, appears only in the dialog.
        assertEquals("早班:09:00-12:00 中班:12:00-18:00", classes.getText().toString());
        String query = backend.requests("/op/employe/schedule/getStoreEmployeeScheduleResp").get(0).query;
        assertTrue(query.contains("employeeId=e1") && query.contains("storeId=s1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nowmonth).getVisibility());
        // The month label must not only be visible but also lie within the screen's bounds.
        assertTrue(Screen.onScreen(activity.findViewById(R.id.tv_nowmonth)));
        // The weekday header spans the calendar's width, a seventh a day.
        ViewGroup calendar = activity.findViewById(R.id.ll_calendar_view);
        // Equal widths mean the seven weekday cells together fill the calendar's full width.
        assertEquals(calendar.getWidth(), calendar.getChildAt(0).getWidth());

        TextView more = activity.findViewById(R.id.tv_check_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("查看更多", more.getText().toString());
        tap(more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView slots = dialog.findViewById(R.id.rv_employees);
        // The dialog lists all three classes, including the one the summary line leaves out.
        assertEquals(3, slots.getAdapter().getItemCount());
        assertEquals("排班时间", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        tap(dialog.findViewById(R.id.confirm));
        // Confirm closes the dialog.
        assertTrue(!dialog.isShowing());
    }
}
