/*
 * Starts SelectTimeActivity for a store and employee with two days and one morning period
 * answered, then checks layout, which slots can be picked, what the activity returns, and how
 * labels are drawn. start waits until the period list holds its single period, so tests read rows
 * right away. Picking a free slot finishes with result code 200 and the slot's time and day;
 * tapping a taken slot or the day with type 1 leaves the screen open.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.SelectTimeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Picking the booking time of a craftsman (SelectTimeActivity, as the open-order screen starts it). */
@RunWith(RobolectricTestRunner.class)
public class SelectTimeActivityTest {

    @Rule
    public Backend backend = new Backend();

    private SelectTimeActivity start() throws Exception {
        // The first day has type 0 and the second type 1; the one morning period holds 10:00 free
        // (isQueued 0) and 10:30 taken (isQueued 1).
        backend.answer("/op/employee/queued/getEmployeeQueuedDate",
                        "[{\"date\":\"2026-12-15\",\"time\":\"12-15\",\"week\":\"今天\",\"type\":0},"
                                + "{\"date\":\"2026-12-16\",\"time\":\"12-16\",\"week\":\"明天\",\"type\":1}]")
                .answer("/op/employee/queued/getQueuedDates",
                        "{\"morningList\":[{\"type\":0,\"list\":["
                                + "{\"showTime\":\"10:00\",\"queuedTime\":\"2026-12-15 10:00:00\",\"isQueued\":0},"
                                + "{\"showTime\":\"10:30\",\"queuedTime\":\"2026-12-15 10:30:00\",\"isQueued\":1}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTimeActivity.class)
                .putExtra("storeId", "s-1").putExtra("employeeId", "e1");
        SelectTimeActivity activity = Robolectric.buildActivity(SelectTimeActivity.class, intent).setup().get();
        // One entry in morningList gives exactly one period row, which contains its own slot list.
        Backend.waitFor(() -> periods(activity).getAdapter().getItemCount() == 1);
        return activity;
    }

    private static RecyclerView periods(SelectTimeActivity activity) {
        // The period list sits inside layout_report_head, so the lookup goes through that view
        // first.
        return activity.findViewById(R.id.layout_report_head).findViewById(R.id.recycler_view_0451);
    }

    @Test
    public void tappingAFreeSlotReturnsItsTime() throws Exception {
        SelectTimeActivity activity = start();
        // On a phone-sized screen the days and the day's times are on screen, under the title bar.
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "10:00");
        assertTrue(Screen.onScreen(Screen.find(root, "今天")) && Screen.onScreen(Screen.find(root, "10:00")));
        int[] title = new int[2];
        int[] time = new int[2];
        Screen.find(root, "选择时间").getLocationInWindow(title);
        Screen.find(root, "10:00").getLocationInWindow(time);
        // Window y coordinates: the title must sit above the first time.
        assertTrue(title[1] < time[1]);
        RecyclerView days = activity.findViewById(R.id.rv_report);
        assertEquals("the days start right under the title bar", 0,
                Screen.gap(activity.findViewById(R.id.nav_bar_title_bar), days));
        assertEquals("今天", ((TextView) scrollTo(days, 0).findViewById(R.id.tv_week_tab)).getText().toString());
        // The first day is selected on open, and the slot request asks for it, with now set to
        // that day's date.
        assertTrue(scrollTo(days, 0).findViewById(R.id.ll_select_service_time_tab).isSelected());
        assertTrue(backend.requests("/op/employee/queued/getQueuedDates").get(0).query.contains("now=2026-12-15"));

        RecyclerView slots = scrollTo(periods(activity), 0).findViewById(R.id.rv_labels);
        TextView taken = scrollTo(slots, 1).findViewById(R.id.tv_item_labels);
        // A taken slot shows its time, a newline, then 不可预约; tapping it must not finish the
        // activity.
        assertEquals("10:30\n不可预约", taken.getText().toString());
        tap(taken);
        assertFalse(activity.isFinishing());

        tap(scrollTo(slots, 0));
        // The result code is 200 rather than RESULT_OK, so a caller must check for 200.
        assertEquals(200, shadowOf(activity).getResultCode());
        assertEquals("2026-12-15 10:00:00", shadowOf(activity).getResultIntent().getStringExtra("queuedTime"));
        assertEquals("2026-12-15", shadowOf(activity).getResultIntent().getStringExtra("selectedDate"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words take their widths
    public void theDaysAndTimesReadApart() throws Exception {
        View root = start().getWindow().getDecorView();
        // Frames are drawn first so the labels have been measured and placed before their
        // positions are compared.
        Screen.drawFrames(root);
        TextView date = Screen.find(root, "12-15");
        assertTrue(apart(Screen.find(root, "今天"), date) && apart(date, Screen.find(root, "明天")));
        // Two lines means the time and 不可预约 each got a line of their own.
        assertEquals("a booked time and 不可预约 each on a line", 2, Screen.find(root, "10:30\n不可预约").getLineCount());
    }

    /** Whether a user reads a and b as two words: on lines of their own, or a space (4dp) or more apart on a line. */
    private static boolean apart(View a, View b) {
        int[] p = new int[2];
        int[] q = new int[2];
        a.getLocationInWindow(p);
        b.getLocationInWindow(q);
        // True when one view ends above where the other starts; otherwise the gap is the later
        // left edge minus the earlier right edge. For example, at density 2 with a spanning x 0 to
        // 40 and b starting at 48, the gap is 48 − 40 = 8 ≥ 8, so they count as apart; touching or
        // overlapping views give 0 or less.
        return p[1] + a.getHeight() <= q[1] || q[1] + b.getHeight() <= p[1]
                || Math.max(p[0], q[0]) - Math.min(p[0] + a.getWidth(), q[0] + b.getWidth())
                >= 4 * a.getResources().getDisplayMetrics().density;
    }

    @Test
    public void aDayWithoutShiftsCannotBeOpened() throws Exception {
        SelectTimeActivity activity = start();
        RecyclerView days = activity.findViewById(R.id.rv_report);
        // The second day has type 1; tapping it shows 当前时间没排班.
        tap(scrollTo(days, 1).findViewById(R.id.ll_select_service_time_tab));
        assertEquals("当前时间没排班", ShadowToast.getTextOfLatestToast());
        // Only the slot request made during start is recorded, so that tap sends no new request.
        assertEquals(1, backend.requests("/op/employee/queued/getQueuedDates").size());
    }
}
