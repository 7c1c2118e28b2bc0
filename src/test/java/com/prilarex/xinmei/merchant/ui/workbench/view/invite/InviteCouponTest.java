/*
 * Drives the invite-coupon screens under Robolectric against stubbed backend replies. The settings
 * test fills both slots through pick. pick taps a slot's add button, builds the picker from the
 * intent the settings screen started, taps the one listed coupon and relays the picker's result
 * back to the settings screen. Saving is then judged by the body posted to the add-share path. The
 * running-invite test stubs a share with status 1 and checks the help link, the stop control and
 * its dialog.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Invite coupons: the coupon picked in the picker comes back to the invite settings and fills the slot that
 * asked for it; saving sends both coupons with their service types. A running invite shows its stop button, not
 * its start button; its help opens the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCouponTest {

    /**
     * Each test stubs the paths it needs on this rule and reads back, by path, the requests it
     * recorded to check what the screens sent.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Clears stored preferences first so values written by an earlier test cannot leak in,
        // then stores the ids the screens read as the logged-in craftsman and store.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
    }

    @Test
    public void pickedCouponsFillTheirSlotsAndAreSaved() throws Exception {
        // One coupon with discountType 0 and itemType 0; pick waits for the picker to list exactly
        // this one row.
        backend.answer("/order/market/coupon/queryCouponListByStoreId", "[{\"id\":\"c1\",\"name\":\"新客立减\","
                + "\"discount\":20,\"fullCutMoney\":100,\"discountType\":0,\"validDay\":7,\"itemType\":0,\"getCount\":\"0\"}]");
        SetCouponActivity settings = Robolectric.buildActivity(SetCouponActivity.class,
                new Intent().putExtra("storeId", "s1").putExtra("storeName", "一号店")).setup().get();
        // Before any pick, the first slot shows its empty layout and its add button.
        assertEquals(View.VISIBLE, settings.firstEmptyLayout.getVisibility());
        assertEquals("添加优惠券", settings.firstAddCouponButton.getText().toString());

        // Picking into the first slot fills only that slot; the second stays empty until its own
        // pick.
        pick(settings, settings.firstAddCouponButton);
        assertEquals(View.VISIBLE, settings.firstCouponLayout.getVisibility());
        assertEquals("新客立减", settings.firstCouponName.getText().toString());
        assertTrue(Screen.inSight(settings.firstCouponLayout) && Screen.find(settings.firstCouponLayout, "折") != null); // 折扣 (type 0)
        assertEquals(View.VISIBLE, settings.secondEmptyLayout.getVisibility());
        // The same coupon c1 is picked again for the second slot, so the saved body carries
        // couponId c1 for both.
        pick(settings, settings.secondAddCouponButton);
        assertEquals("新客立减", settings.secondCouponName.getText().toString());

        // Stubbed only now, so the save's request is the first one recorded on this path.
        backend.answer("/order/market/activity/addActivityShare", "null");
        tap(settings.saveButton);
        // Saving runs asynchronously, so the test waits until a request is recorded before reading
        // index 0 of the list.
        Backend.waitFor(() -> !backend.requests("/order/market/activity/addActivityShare").isEmpty());
        String body = backend.requests("/order/market/activity/addActivityShare").get(0).body;
        // Both service types, 12 and 11, must appear, one per slot; the body is the failure
        // message, so a failing run prints what was sent.
        assertTrue(body, body.contains("\"serviceType\":12") && body.contains("\"serviceType\":11")
                && body.contains("\"couponId\":\"c1\""));
    }

    @Test
    public void runningInviteOffersToStopIt() throws Exception {
        // The activity's status 1 marks it as running; acVoList supplies the coupon that the page
        // shows by name.
        backend.answer("/order/market/coupon/queryCouponListByStoreId", "[{\"id\":\"c1\",\"name\":\"新客立减\"}]")
                .answer("/order/market/activity/queryActivityShareByStoreId", "{\"activity\":{\"id\":\"a1\",\"status\":1},"
                        + "\"acVoList\":[{\"couponId\":\"c1\",\"name\":\"新客立减\",\"serviceType\":11}]}");
        InviteGifActivity invite = Robolectric.buildActivity(InviteGifActivity.class).setup().get();
        View root = invite.getWindow().getDecorView();
        // Waits for the search bar's enabled layout to be hidden as the sign the page has settled
        // before texts are looked for.
        Backend.waitFor(() -> invite.findViewById(R.id.search_bar_inner_enable_layout).getVisibility() == View.GONE);
        Screen.waitShows(root, "新客立减");
        assertFalse(Screen.shows(root, "开启邀请有奖"));

        tap(Screen.find(root, "帮助"));
        // Help starts the rules page with the type extra data_rule_two.
        assertEquals("data_rule_two", shadowOf(invite).getNextStartedActivity().getStringExtra("type"));
        tap(Screen.find(root, "停止发放新客礼"));
        // Stopping asks for confirmation first; the latest dialog carries the warning text.
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "停止后将不再向顾客发放礼品"));
    }

    /** Taps the slot's add button, picks the listed coupon in the picker and hands its result back. */
    private static void pick(SetCouponActivity settings, View addButton) throws Exception {
        tap(addButton);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The settings screen opens the picker for a result, with type extra 6.
        assertEquals(6, pick.getIntExtra("type", 0));
        // The picker is built from that same intent, so it sees the extras the settings screen put
        // in.
        SelectDiscountCouponActivity picker = Robolectric.buildActivity(SelectDiscountCouponActivity.class, pick).setup().get();
        RecyclerView list = picker.recyclerView;
        // The list loads asynchronously; waiting for exactly one child matches the single stubbed
        // coupon and makes getChildAt(0) valid.
        Backend.waitFor(() -> list.getChildCount() == 1);
        // The list starts right under the picker's title bar: the nav bar's row and the text row under it, which the
        // picker leaves empty, take no room.
        View bar = picker.findViewById(R.id.nav_bar_title_bar);
        assertEquals(0, Screen.gap(bar, picker.findViewById(R.id.refreshLayout)));
        // Tapping the row's click area selects the coupon and sets the picker's result.
        tap(list.getChildAt(0).findViewById(R.id.cl_click));
        ShadowActivity pickerShadow = shadowOf(picker);
        // The picker must finish with result code 0xC9, which is passed on unchanged below.
        assertEquals(0xC9, pickerShadow.getResultCode());
        // Hands the request intent, the code and the result intent to the settings screen as if
        // the picker had returned, so the slot that started the pick is filled.
        shadowOf(settings).receiveResult(pick, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
    }
}
