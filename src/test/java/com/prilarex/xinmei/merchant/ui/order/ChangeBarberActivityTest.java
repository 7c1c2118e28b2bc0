/*
 * Checks the craftsman-picking screen in its two modes: handing a queued order, given by
 * "queuedId", to someone else, and, with pageType 4 and a store id, picking a craftsman for a new
 * order. The first mode loads staff from queuedChangeCraftsmanList, selects on tap and sends the
 * choice only from the confirm button in the title bar, then toasts and finishes. The second mode
 * loads from getStoreHairdressers and returns the tapped craftsman as the activity result at once.
 * Each test waits on the adapter's item count before touching rows, since the list fills
 * asynchronously.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Handing a queued order to another craftsman, and picking a craftsman for a new order
 * (ChangeBarberActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeBarberActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Two staff: the first has no jobTypeDesc, so its row must bind without job types; the second
     * has two, which are joined for display.
     */
    private static final String STAFF = "[{\"id\":\"e1\",\"nickname\":\"阿杰\",\"realname\":\"王杰\"},"
            + "{\"id\":\"e2\",\"nickname\":\"小林\",\"realname\":\"林一\",\"jobTypeDesc\":[\"剪发\",\"烫染\"]}]";

    private ChangeBarberActivity start(Intent intent) {
        return Robolectric.buildActivity(ChangeBarberActivity.class, intent).setup().get();
    }

    @Test
    public void theChosenCraftsmanTakesOverTheQueuedOrder() throws Exception {
        // Chained answers: the list for the rows and a data-less success for the change request.
        backend.answer("/order/queued/queued/queuedChangeCraftsmanList", STAFF)
                .answer("/order/queued/queued/queuedChangeCraftsman", "null");
        ChangeBarberActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
                ChangeBarberActivity.class).putExtra("queuedId", "q-9"));
        // Two items mean both staff entries were parsed into the adapter.
        Backend.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        // On a phone-sized screen the list sits under one nav bar: the first craftsman's row is on screen and the
        // list has most of the screen, not what a second nav bar leaves.
        Screen.waitShows(activity.getWindow().getDecorView(), "阿杰（王杰）");
        assertTrue(Screen.onScreen(Screen.row(activity.getWindow().getDecorView(), "阿杰（王杰）")));
        // The list takes more than half the window's height, e.g. over 960 px of a 1920 px decor
        // view.
        assertTrue(activity.findViewById(R.id.list).getHeight() > activity.getWindow().getDecorView().getHeight() / 2);

        // scrollTo brings row 1 into view and returns its view, so its children can be read.
        View second = scrollTo(activity.findViewById(R.id.list), 1);
        // Each row shows the nickname with the real name in full-width brackets.
        assertEquals("小林（林一）", ((TextView) second.findViewById(R.id.staff_name)).getText().toString());
        // The job types are joined with "、", so the list of two becomes "剪发、烫染".
        assertEquals("剪发、烫染", ((TextView) second.findViewById(R.id.job)).getText().toString());
        // Tapping only selects the row; nothing is sent until the confirm button is pressed.
        tap(second);
        View confirm = activity.findViewById(R.id.search_bar_inner_tv_main);
        assertTrue(Screen.onScreen(confirm) && Screen.atTitleBarEnd(confirm)); // 确认, at the title bar's end
        Screen.touch(confirm);

        Backend.waitFor(() -> ShadowToast.showedToast("换人成功"));
        JSONObject body = JSON.parseObject(backend.requests("/order/queued/queued/queuedChangeCraftsman").get(0).body);
        // The body carries the selected row's id and the queuedId from the intent.
        assertEquals("e2", body.getString("craftsmanId"));
        assertEquals("q-9", body.getString("queuedId"));
        // As with the toast in other screens, finishing comes after a delay, so the looper is
        // idled 500 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingWithoutAChoiceSendsNothing() throws Exception {
        backend.answer("/order/queued/queued/queuedChangeCraftsmanList", STAFF);
        ChangeBarberActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
                ChangeBarberActivity.class).putExtra("queuedId", "q-9"));
        Backend.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        // No answer is scripted for the change path here, and none is needed, since a confirm
        // without a selection must stop before any request.
        tap(activity.findViewById(R.id.search_bar_inner_tv_main));

        // The warning is read as the latest toast straight after the tap, so it is shown
        // synchronously.
        assertEquals("请先选择手艺人", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/order/queued/queued/queuedChangeCraftsman").isEmpty());
    }

    @Test
    public void pickingForANewOrderReturnsTheTappedCraftsman() throws Exception {
        // The entries on this path name the craftsman "employeeId" instead of "id" and have an
        // empty job list.
        backend.answer("/base/employee/manage/getStoreHairdressers",
                "[{\"employeeId\":\"e7\",\"nickname\":\"阿明\",\"realname\":\"李明\",\"jobTypeDesc\":[]}]");
        ChangeBarberActivity activity = start(new Intent(RuntimeEnvironment.getApplication(),
                ChangeBarberActivity.class).putExtra("pageType", 4).putExtra("storeId", "s-1"));
        Backend.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount() == 1);
        // In this mode a tap on a row ends the screen with a result; there is no confirm step.
        tap(scrollTo(activity.findViewById(R.id.list), 0));

        // The result code is 4, and the craftsman travels as a JSON string in the "tagObj" extra
        // with employeeId e7 carried under "id".
        assertEquals(4, shadowOf(activity).getResultCode());
        JSONObject picked = JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("tagObj"));
        assertEquals("e7", picked.getString("id"));
        // replaceAll drops everything up to and including "storeId=", so the rest must be exactly
        // "s-1"; for "a=1&storeId=s-1" that leaves "s-1", which also means storeId is the last
        // query parameter.
        assertEquals("s-1", backend.requests("/base/employee/manage/getStoreHairdressers").get(0).query.replaceAll(".*storeId=", ""));
    }
}
