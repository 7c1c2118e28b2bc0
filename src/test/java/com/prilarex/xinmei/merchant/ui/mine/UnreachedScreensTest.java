/*
 * Runs three mine-area screens under Robolectric, each started with the intent its own launcher or
 * caller builds, against a Backend rule that answers scripted paths and records every request sent
 * to them. The @Before step wipes preferences and stores a craftsman id, a store id and a role,
 * which the screens read as the signed-in user. Each test builds an activity, waits with
 * Backend.waitFor until the asynchronous load has been drawn, checks the text and layout, taps
 * through the Screen helpers and then reads the next started intent from the activity's shadow to
 * follow where the screen leads.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.dialog.IntegralDialogActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.MineCommonQrCodeActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralRecordActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.MineOrderDetailsActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.MineStoreDetailsActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens of the mine area that nothing in the app starts, started as their own code starts them: the points
 * pop-up, the store details with its code page, and the points history.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    /**
     * A JUnit rule, so each test gets its own instance: answer() scripts the reply for a path and
     * returns the rule for chaining, and requests() lists what the screens sent there, with its
     * query and body.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Clearing first stops a value stored by another test from being read here, such as an
        // agreement flag kept under the craftsman id or a points total.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
        // roleType is stored as an int here, while the ids are strings; the screens read each
        // under its own key.
        PreferenceUtils.put("roleType", 0);
    }

    @Test
    public void pointsPopupRemembersTheAgreementAndLeadsToTheMall() throws Exception {
        // The pop-up takes its texts from the "title" and "message" extras, and the asserts show
        // the title lands in fifth_value and the message in first_value, so the view ids do not
        // follow the order of the texts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralDialogActivity.class)
                .putExtra("title", "积分到账").putExtra("message", "获得10积分");
        IntegralDialogActivity activity = Robolectric.buildActivity(IntegralDialogActivity.class, intent).setup().get();
        assertEquals("积分到账", ((TextView) activity.findViewById(R.id.fifth_value)).getText().toString());
        assertEquals("获得10积分", ((TextView) activity.findViewById(R.id.first_value)).getText().toString());

        // The tick's background is a bitmap, so reading one pixel before and after the tap shows
        // whether the drawn image changed, not only the selected flag.
        View tick = activity.findViewById(R.id.view_0a08);
        int unticked = ((BitmapDrawable) tick.getBackground()).getBitmap().getPixel(0, 0);
        tap(tick);
        assertTrue(tick.isSelected());
        int ticked = ((BitmapDrawable) tick.getBackground()).getBitmap().getPixel(0, 0);
        // Luminance runs from 0 to 1, so the gap must be more than 0.3: a tick at 0.9 and an empty
        // box at 0.5 pass, while two shades at 0.9 and 0.8 fail.
        assertTrue(Math.abs(Color.luminance(ticked) - Color.luminance(unticked)) > 0.3f); // its two states shown apart
        // The agreement is stored as a true boolean under the craftsman id put in login(), so it
        // is kept per craftsman and not per device.
        assertTrue(PreferenceUtils.getBoolean("e1"));

        tap(Screen.find(activity.getWindow().getDecorView(), "去积分商城")); // the button carries its word
        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegralMallActivity.class.getName(), mall.getComponent().getClassName());
        // Going to the mall also finishes the pop-up, so backing out of the mall does not show it
        // again.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeDetailsOpenTheStoreCodePage() throws Exception {
        // The details reply has an empty storeTel to show the placeholder; the second reply serves
        // the code page opened later in the test.
        backend.answer("/op/store/storeMgt/getStoreDetails", "{\"storeId\":\"s9\",\"storeName\":\"九号店\","
                + "\"storeAddress\":\"南山\",\"storeTel\":\"\",\"account\":\"6222\"}")
                .answer("/order/queued/queued/storeQrcodeUrl", "{\"storeName\":\"九号店\",\"storeAddress\":\"南山\","
                        + "\"url\":\"http://127.0.0.1/q?s=s9\"}");
        // createMineStoreDetails needs an activity to launch from; a plain one is built so its
        // shadow hands back the intent the method started.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineStoreDetailsActivity.createMineStoreDetails(caller, "s9");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MineStoreDetailsActivity activity = Robolectric.buildActivity(MineStoreDetailsActivity.class, intent).setup().get();
        RecyclerView details = activity.findViewById(R.id.list);
        // The rows arrive after the asynchronous details call; one row means the reply was parsed
        // into a single store entry.
        Backend.waitFor(() -> rows(details) == 1);
        View store = scrollTo(details, 0);
        // An empty phone number is drawn as "--" rather than left blank.
        assertEquals("--", ((TextView) store.findViewById(R.id.phone_number)).getText().toString());
        for (String caption : new String[]{"地址", "电话", "账号"}) { // each fact after its caption
            assertTrue(caption, Screen.find(store, caption) != null);
        }
        // The request carries the id given to the launcher, "s9", not the "s1" stored in
        // preferences by login().
        assertTrue(backend.requests("/op/store/storeMgt/getStoreDetails").get(0).query.contains("s9"));

        tap(store.findViewById(R.id.v_copy));
        Intent codePage = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineCommonQrCodeActivity.class.getName(), codePage.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing "pageType" extra fails this check instead of
        // passing by chance.
        assertEquals(1, codePage.getIntExtra("pageType", 0));

        // Built from the exact intent the details screen started, so the code page sees the extras
        // the app gives it.
        MineCommonQrCodeActivity code = Robolectric.buildActivity(MineCommonQrCodeActivity.class, codePage).setup().get();
        // Waiting for the request first keeps the next line from reading an empty list while the
        // call is still in flight.
        Backend.waitFor(() -> !backend.requests("/order/queued/queued/storeQrcodeUrl").isEmpty());
        assertTrue(backend.requests("/order/queued/queued/storeQrcodeUrl").get(0).query.contains("storeId=s9"));
        // The page heading is filled from storeName in the code reply; contentEquals compares the
        // CharSequence directly.
        Backend.waitFor(() -> "九号店".contentEquals(((TextView) code.findViewById(R.id.tv_desc)).getText()));
    }

    @Test
    public void pointsHistoryOpensTheOrderOfARecord() throws Exception {
        // The total points shown at the top come from this stored "score", not from the record
        // list.
        PreferenceUtils.put("score", "35");
        // Two records: source 0 earning 5 points on order o1, and source 1 spending 20 on order
        // o2.
        backend.answer("/order/market/score/queryScoreEmployeeRecordList", "[{\"source\":0,\"score\":5,\"sourceId\":\"o1\","
                + "\"createTime\":\"2026-12-01\"},{\"source\":1,\"score\":-20,\"sourceId\":\"o2\",\"createTime\":\"2026-12-02\"}]");
        IntegralRecordActivity activity = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
        RecyclerView records = activity.findViewById(R.id.tag_list);
        Backend.waitFor(() -> rows(records) == 2);
        assertEquals("积分：35", ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
        // Screen.row finds the row by its caption; the source 0 record is captioned "线上接单" and its
        // positive score gets a plus sign, drawn as "+5".
        View first = Screen.row(records, "线上接单");
        assertEquals("+5", ((TextView) first.findViewById(R.id.label_b_07a2)).getText().toString());
        assertTrue(Screen.onScreen(first)); // a whole record fits the list's room, which holds two
        // The list must be at least twice as tall as one row, so both records show without
        // scrolling; a 300 px list with 140 px rows passes.
        assertTrue(records.getHeight() >= 2 * first.getHeight());

        // Which screen opens depends on the record's source: source 0 opens the order check
        // screen, while source 1, tapped next, opens MineOrderDetailsActivity with its sourceId
        // passed as "orderId".
        tap(first);
        assertEquals(CheckOrderDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(scrollTo(records, 1));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o2", order.getStringExtra("orderId"));
    }
}
