/*
 * Exercises the message-kind list and a kind's detail list, with the Backend rule answering the
 * message endpoints. Each test stores a craftsmanId and roleType 0 in fresh preferences. The date
 * test builds a date in an earlier year and checks that the time column shows the full date with
 * minutes; the flow test starts from an empty list, sends the app's refresh broadcast to reload
 * with one kind, opens that kind's details, and follows a message to the points mall.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.NewsActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.NotifyRemindActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Messages: the kinds with their unread counts, a kind's messages, and where a message leads.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("roleType", 0);
    }

    @Test
    public void aMessageOfAnEarlierYearShowsItsDateNotToday() throws Exception {
        // Same day of the year as today, four years back.
        Calendar day = Calendar.getInstance();
        int dayOfYear = day.get(Calendar.DAY_OF_YEAR);
        day.add(Calendar.YEAR, -4);
        // Today's day-of-year number is set again after the year shift, so the date is the same
        // ordinal day of its year; day 45, for example, stays day 45.
        day.set(Calendar.DAY_OF_YEAR, dayOfYear);
        // Formatting the date the same way as the answer lets the expected text be built from the
        // same string.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // One kind, type 3, with one unread message at 10:00:00 on that earlier date.
        backend.answer("/op/marketing/msgNotify/queryMsgList", "[{\"type\":3,\"num\":1,"
                + "\"dateTime\":\"" + date + " 10:00:00\"}]");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView kinds = news.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> rows(kinds) == 1);
        View kind = Screen.row(kinds, "积分兑换结果");
        // A message from an earlier year shows its date with hour and minute, and the seconds are
        // dropped.
        assertEquals(date + " 10:00", ((TextView) kind.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void kindOpensItsMessagesAndAPointsMessageOpensTheMall() throws Exception {
        // The first load is empty, so the page opens on its empty text.
        backend.answer("/op/marketing/msgNotify/queryMsgList", "[]");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Screen.waitShows(news.getWindow().getDecorView(), "暂无消息");
        // The list reloads when a detail page was read; a filled list hides the empty text.
        backend.answer("/op/marketing/msgNotify/queryMsgList", "[{\"type\":3,\"num\":120,"
                + "\"dateTime\":\"2020-01-02 10:00:00\"}]")
                .answer("/op/marketing/msgNotify/queryMsgDetailList", "[{\"id\":\"m1\",\"type\":4,\"content\":\"兑换成功\","
                        + "\"createTime\":\"2020-01-02 10:00:00\"}]");
        // The new answers are registered before this broadcast, so the reload it triggers reads
        // them.
        news.sendBroadcast(new Intent("prilarex.xinmei.reload.refresh.news"));
        RecyclerView kinds = news.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> rows(kinds) == 1);
        assertFalse(Screen.shows(news.getWindow().getDecorView(), "暂无消息"));
        // On a phone-sized screen the kinds' list takes the room below the title bar: the row is on screen.
        Screen.waitShows(news.getWindow().getDecorView(), "积分兑换结果");
        View kind = Screen.row(kinds, "积分兑换结果");
        assertTrue(Screen.onScreen(kind));
        assertFalse(Screen.inSight(news.findViewById(R.id.iv_empty))); // no blank banner row over the list
        // An unread count of 120 shows as "99+".
        assertEquals("99+", ((TextView) kind.findViewById(R.id.tv_msg_num)).getText().toString());
        // A 2020 message also shows its date, with the seconds dropped.
        assertEquals("2020-01-02 10:00", ((TextView) kind.findViewById(R.id.tv_time)).getText().toString());

        // Tapping the row's container starts the detail page with the kind's type, 3, in the
        // "type" extra.
        tap(kind.findViewById(R.id.rl_container));
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(NotifyRemindActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("type", -1));

        // The started intent is reused to build the detail page, so the page gets the same type
        // extra.
        NotifyRemindActivity details = Robolectric.buildActivity(NotifyRemindActivity.class, opened).setup().get();
        RecyclerView messages = details.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> rows(messages) == 1);
        // The detail request carries the kind's type as type=3.
        assertTrue(backend.requests("/op/marketing/msgNotify/queryMsgDetailList").get(0).query.contains("type=3"));
        // The single detail message, type 4, is found by the text "系统通知", and tapping it must open
        // the points mall.
        tap(Screen.row(messages, "系统通知"));
        Intent mall = shadowOf(details).getNextStartedActivity();
        assertEquals(IntegralMallActivity.class.getName(), mall.getComponent().getClassName());
    }
}
