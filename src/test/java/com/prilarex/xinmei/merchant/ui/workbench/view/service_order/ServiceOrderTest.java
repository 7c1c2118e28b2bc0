/*
 * Robolectric tests of ServiceOrderActivity against the Backend rule, which serves canned JSON per
 * request path and records each request's query for later checks. Every test starts from a bare
 * caller activity, lets ServiceOrderActivity.createServiceOrder start it, and builds the real
 * screen from the captured intent. The tests cover the online tab's row and detail, the
 * bookkeeping tab's row and edit screen, and the craftsman picker's filter. They also cover
 * page-by-page loading, and a failed pull-to-refresh on both tabs, which goes through
 * pullToRefreshFails. login() resets the stored preferences before each test so no store or login
 * state carries over.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.find;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static com.prilarex.xinmei.merchant.testsupport.Screen.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.AddOurCatalogueActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Service orders: the month's count and the online orders show, a row opens the order; the bookkeeping tab lists
 * the bookkeeping orders (type 1), a row opens it for editing, and a picked craftsman filters the lists; the list
 * loads page after page until a page comes back empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    /**
     * The count request, whose answer carries quantity and sumAmt; its query's type value tells
     * which tab asked for it.
     */
    private static final String COUNT = "/op/analysis/so/queryServiceOrderSum";
    /**
     * The order list request; the checks read its query for type, craftsmanId and pageNum.
     */
    private static final String LIST = "/op/analysis/queryServiceOrder";

    @Rule
    public Backend backend = new Backend();

    /**
     * Clears all preferences first, so values stored by an earlier test cannot change which store
     * or login the screen sees.
     */
    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        PreferenceUtils.put("isAdiminLogin", true);
    }

    @Test
    public void tabsListOrdersAndTheCraftsmanFilters() throws Exception {
        backend.answer(COUNT, "{\"quantity\":2,\"sumAmt\":\"150\"}");
        // One order with every field a row can show, so the row checks below can find each piece.
        backend.answer(LIST, "[{\"orderId\":\"o1\",\"uid\":\"u1\",\"userNickname\":\"小王\",\"amount\":100,"
                + "\"items\":[\"剪发\",\"染发\"],\"storeName\":\"一号店\",\"craftsmanNickname\":\"阿美\",\"time\":\"2026-12-01 10:00:00\","
                + "\"remark\":\"加急\",\"payTypeStrList\":[\"微信\"]}]");
        // The caller only receives the startActivity from createServiceOrder; the intent it
        // records is the one the real screen is built from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceOrderActivity.createServiceOrder(caller, 0);
        Intent start = shadowOf(caller).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ServiceOrderActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        waitShows(root, "小王");
        waitShows(root, "合计");
        // The first tab, opened with 0, must ask for type=0 orders.
        assertTrue(backend.requests(LIST).stream().anyMatch(r -> r.query.contains("type=0")));
        View order = Screen.row(root, "小王"); // the whole order, its remark and 查看全部 in the list's room
        // Each piece of the order must sit inside the visible window, not only exist in the row's
        // view tree.
        for (String text : new String[] {"小王", "¥100", "查看全部", "微信", "手艺人：阿美", "加急"}) {
            assertTrue(text, Screen.onScreen(find(order, text)));
        }
        assertTrue(Screen.onScreen(order));
        // Tapping the online row must open the order detail keyed by orderId o1.
        tap(Screen.row(root, "小王"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("orderId"));

        // Switching to the bookkeeping tab reloads the count with type=1 before its list shows.
        tap(find(root, "记账订单"));
        Backend.waitFor(() -> backend.requests(COUNT).stream().anyMatch(r -> r.query.contains("type=1")));
        // The same list answer now draws as a bookkeeping row, where the craftsman line is
        // followed by a newline and the time, not shown on its own.
        waitShows(root, "手艺人：阿美\n");
        assertTrue(backend.requests(LIST).stream().anyMatch(r -> r.query.contains("type=1")));
        tap(Screen.row(root, "手艺人：阿美\n2026-12-01 10:00:00"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOurCatalogueActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("o1", edit.getStringExtra("orderId"));
        // The bookkeeping row opens the edit screen with type 5 and the same orderId.
        assertEquals(5, edit.getIntExtra("type", 0));

        // left_text starts ChangeBarberActivity for a result; the fake result below carries code 4
        // and craftsman e7.
        tap(activity.findViewById(R.id.left_text));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChangeBarberActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, 4,
                new Intent().putExtra("craftsmanId", "e7").putExtra("craftsmanName", "阿美"));
        // The pick must reload the list filtered by craftsmanId=e7, and the picked name must show.
        Backend.waitFor(() -> backend.requests(LIST).stream().anyMatch(r -> r.query.contains("craftsmanId=e7")));
        assertEquals("阿美", find(root, "阿美").getText().toString());
    }

    @Test
    public void moreOrdersLoadPageByPage() throws Exception {
        // The count claims 12 orders, matching the twelve orders in the list answer.
        backend.answer(COUNT, "{\"quantity\":12,\"sumAmt\":\"1200\"}");
        StringBuilder orders = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Builds o1..o12 with nicknames 客1..客12: the first element opens the array with "[",
            // later ones are joined by ",", and the closing "]" is appended when the answer is
            // registered.
            orders.append(i == 1 ? "[" : ",").append("{\"orderId\":\"o").append(i).append("\",\"userNickname\":\"客")
                    .append(i).append("\",\"amount\":100,\"items\":[\"剪发\"],\"time\":\"2026-12-01 10:00:00\"}");
        }
        backend.answer(LIST, orders.append("]").toString());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceOrderActivity.createServiceOrder(caller, 0);
        Activity activity = Robolectric.buildActivity(ServiceOrderActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        waitShows(root, "客1");
        // Scrolls to the end of the list until the last page has come.
        RecyclerView list = (RecyclerView) Screen.row(root, "客1").getParent();
        Backend.waitFor(() -> {
            // Each poll scrolls to the last loaded row and runs the main looper for 20 ms, so a
            // load-more can fire and its answer can land before the footer text is checked.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Screen.shows(root, "没有更多数据了");
        });
        // Loading must stop after page 3: twelve rows in the adapter, page 3 asked for, and page 4
        // never asked for.
        assertTrue(backend.requests(LIST).stream().anyMatch(r -> r.query.contains("pageNum=3")));
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(backend.requests(LIST).stream().noneMatch(r -> r.query.contains("pageNum=4")));
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        String order = "[{\"orderId\":\"o1\",\"userNickname\":\"小王\",\"amount\":100,\"craftsmanNickname\":\"阿美\","
                + "\"time\":\"2026-12-01 10:00:00\"}]";
        backend.answer(COUNT, "{\"quantity\":1,\"sumAmt\":\"100\"}");
        backend.answer(LIST, order);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceOrderActivity.createServiceOrder(caller, 0);
        Activity activity = Robolectric.buildActivity(ServiceOrderActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        waitShows(root, "小王");
        // From here on every list request fails, so the refresh started next gets an error instead
        // of data.
        backend.fail(LIST, "网络不可用");
        // Row, then RecyclerView, then the SwipeRefreshLayout around it.
        pullToRefreshFails((SwipeRefreshLayout) Screen.row(root, "小王").getParent().getParent());

        // Answers again before switching tabs, so the bookkeeping tab's first load succeeds and
        // draws its row.
        backend.answer(LIST, order);
        tap(find(root, "记账订单"));
        waitShows(root, "手艺人：阿美\n2026-12-01 10:00:00");
        backend.fail(LIST, "网络不可用");
        pullToRefreshFails((SwipeRefreshLayout) Screen.row(root, "手艺人：阿美\n2026-12-01 10:00:00").getParent().getParent());
        // Each request shows its list's loading dialog until it is answered: no answer is left to reach the next test.
        Backend.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Pulls the list down past the spinner's distance; the request it sends fails and the spinner stops. */
    private void pullToRefreshFails(SwipeRefreshLayout refresh) {
        // Counts the earlier list requests, so the wait at the end can tell that the refresh sent
        // a new one.
        int asked = backend.requests(LIST).size();
        float x = refresh.getWidth() / 2f;
        long time = SystemClock.uptimeMillis();
        // A drag down the middle of the layout, from y 10 to 400 in 30-pixel steps, then a release
        // at 400; this is far enough for the layout to start refreshing.
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 400; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, x, 400, 0));
        assertTrue(refresh.isRefreshing());
        // The settled spinner calls its listener from View.onAnimationEnd, which Robolectric's animations skip.
        for (Fragment page : ((FragmentActivity) refresh.getContext()).getSupportFragmentManager().getFragments()) {
            // Both tabs' fragments can be attached, so only the fragment whose own view holds this
            // exact layout gets onRefresh; that fragment is cast, as it must implement
            // OnRefreshListener.
            if (page.getView() != null && page.getView().findViewById(refresh.getId()) == refresh) {
                ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
            }
        }
        // Done only when a new list request was sent and the failure has turned the spinner off.
        Backend.waitFor(() -> backend.requests(LIST).size() > asked && !refresh.isRefreshing());
    }
}
