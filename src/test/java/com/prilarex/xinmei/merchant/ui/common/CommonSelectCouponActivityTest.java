/*
 * Drives CommonSelectCouponActivity against a Backend rule that answers canned JSON for the coupon
 * list, status update and card-name paths, with store S1 saved in preferences. Each test starts
 * the activity through start(), which waits until the list has laid out a row. It then acts
 * through Screen's touch and tap, and checks row texts, the requests the backend recorded,
 * SweetAlertDialogs, toasts and the result intent.
 */
package com.prilarex.xinmei.merchant.ui.common;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static com.prilarex.xinmei.merchant.testsupport.Screen.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The coupon picker: pick coupons and hand them back, take one off shelf, delete one from the off-shelf list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSelectCouponActivityTest {
    private static final String LIST = "/order/market/coupon/queryCouponListByStoreId";
    private static final String STATE = "/order/market/coupon/updateCouponStatus";
    private static final String NAME = "/order/market/memberCard/selectNameByCouponId";
    /**
     * Both coupons have status 1. C2 has discountType 2 and discount 8, which row 1 shows as "8折".
     * The off-shelf test rewrites every "status":1 to 0.
     */
    private static final String COUPONS = "[{\"id\":\"C1\",\"name\":\"满100减20\",\"status\":1,\"couponType\":7,"
            + "\"discountType\":1,\"discount\":20,\"fullCutMoney\":100,\"validDay\":30,\"getCount\":\"0\"},"
            + "{\"id\":\"C2\",\"name\":\"八折券\",\"status\":1,\"couponType\":7,"
            + "\"discountType\":2,\"discount\":8,\"fullCutMoney\":0,\"validDay\":0,\"getCount\":\"3\"}]";

    /**
     * The tests read the requests this rule recorded by path, in the order they arrived.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void store() {
        // Preferences are initialised before the put so that storeId reaches the app. The first
        // list request is checked for storeId=S1.
        PreferenceUtils.initPreferences(RuntimeEnvironment.getApplication());
        PreferenceUtils.put("storeId", "S1");
    }

    private static CommonSelectCouponActivity start(Intent intent) {
        // setClass replaces any component, so callers pass a bare Intent carrying only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), CommonSelectCouponActivity.class);
        ActivityController<CommonSelectCouponActivity> controller =
                Robolectric.buildActivity(CommonSelectCouponActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.listView);
        // setup() returns before the list answer arrives, so this waits until the list holds a
        // ViewGroup child. The row lookups below need positions 0 and 1 laid out.
        Backend.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0) instanceof ViewGroup);
        return controller.get();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewByPosition gives null for a position that is not laid out, so this is only
        // called for rows on screen.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    private static SweetAlertDialog shownAlert() {
        // Returns the first SweetAlertDialog still showing, or null while none is.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing()) {
                return (SweetAlertDialog) dialog;
            }
        }
        return null;
    }

    private static void confirmDialog() throws InterruptedException {
        // The dialog comes up asynchronously, so this waits for it. The tap then also waits out
        // the screens' 450 ms double-tap guard.
        Backend.waitFor(() -> shownAlert() != null);
        tap(shownAlert().findViewById(R.id.confirm_button));
    }

    @Test
    public void picksCouponsAndHandsThemBack() throws Exception {
        backend.answer(LIST, COUPONS);
        // The data extra pre-picks C1 with count 2 and rechargeGiftType 0. Row 0 therefore starts
        // selected, showing 2 and "否".
        CommonSelectCouponActivity activity = start(new Intent()
                .putExtra("data", "[{\"couponId\":\"C1\",\"count\":2,\"rechargeGiftType\":0}]"));
        RecyclerView list = activity.findViewById(R.id.listView);
        assertTrue(backend.requests(LIST).get(0).query.contains("storeId=S1"));
        assertEquals("满100减20", rowText(list, 0, R.id.coupon_name));
        assertFalse(Screen.shows(activity.getWindow().getDecorView(), "暂时还没有优惠券"));
        assertTrue(Screen.atTitleBarEnd(Screen.find(activity.getWindow().getDecorView(), "创建优惠券")));
        assertEquals("2", rowText(list, 0, R.id.tv_sale));
        assertEquals("否", rowText(list, 0, R.id.tv_recharge_gift));
        assertEquals("8折", rowText(list, 1, R.id.tv_discount));
        assertTrue(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_cover).isSelected());

        // These go through Screen.touch as finger events on the list. After the four touches, row
        // 0 reads 1 and "是".
        touch(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_cover));
        touch(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.img_show_remark));
        touch(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_arrow));
        touch(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.switch_button));
        assertEquals("1", rowText(list, 0, R.id.tv_sale));
        assertEquals("是", rowText(list, 0, R.id.tv_recharge_gift));
        // The nav bar action button hands the picks back and finishes the activity.
        tap(activity.findViewById(R.id.nav_bar_action_button));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result holds two entries, C1 first with count 1, then a second entry with count 2.
        JSONArray picked = JSON.parseArray(shadowOf(activity).getResultIntent().getStringExtra("couponData"));
        assertEquals(2, picked.size());
        assertEquals("C1", picked.getJSONObject(0).getString("couponId"));
        assertEquals(1, picked.getJSONObject(0).getIntValue("count"));
        assertEquals(2, picked.getJSONObject(1).getIntValue("count"));
    }

    private static Bitmap drawnCover(RecyclerView list, int position) {
        return Screen.drawn(list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_cover));
    }

    /** A picked coupon's select box draws apart from one not picked, and a tap marks it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedCouponShowsItsMark() throws Exception {
        backend.answer(LIST, COUPONS);
        CommonSelectCouponActivity activity = start(new Intent()
                .putExtra("data", "[{\"couponId\":\"C1\",\"count\":1,\"rechargeGiftType\":0}]"));
        RecyclerView list = activity.findViewById(R.id.listView);
        // Native graphics mode draws real pixels. Row 0 (pre-picked) and row 1 draw differently
        // until row 1's cover is touched, after which both draw alike.
        assertFalse(drawnCover(list, 0).sameAs(drawnCover(list, 1)));
        touch(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_cover));
        assertTrue(drawnCover(list, 0).sameAs(drawnCover(list, 1)));
    }

    @Test
    public void takesACouponOffShelfAfterConfirmingItsCards() throws Exception {
        // answer returns the backend, so calls chain. NAME answers with a JSON string and STATE
        // with null.
        backend.answer(LIST, COUPONS).answer(NAME, "\"该券已关联会员卡：金卡\"").answer(STATE, "null");
        CommonSelectCouponActivity activity = start(new Intent());
        RecyclerView list = activity.findViewById(R.id.listView);
        assertEquals("下架", rowText(list, 0, R.id.tv_coupon_status));
        assertTrue(Screen.onScreen(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_coupon_status)));
        // Touching the status asks NAME for the linked cards first. STATE is not requested until
        // the dialog is confirmed.
        touch(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_coupon_status));
        Backend.waitFor(() -> shownAlert() != null);
        assertTrue(backend.requests(NAME).get(0).query.contains("couponId=C1"));
        assertTrue(backend.requests(STATE).isEmpty());

        confirmDialog();
        Backend.waitFor(() -> ShadowToast.showedToast("下架成功"));
        String query = backend.requests(STATE).get(0).query;
        assertTrue(query, query.contains("couponId=C1") && query.contains("status=0"));
        // A second list request shows the list reloads after the status change succeeds.
        Backend.waitFor(() -> backend.requests(LIST).size() == 2);
    }

    @Test
    public void deletesFromTheOffShelfListThroughItsMenu() throws Exception {
        // With the status extra set to 0 the off-shelf list opens, where the nav bar action button
        // is hidden.
        backend.answer(LIST, COUPONS.replace("\"status\":1", "\"status\":0")).answer(STATE, "null");
        CommonSelectCouponActivity activity = start(new Intent().putExtra("status", 0));
        RecyclerView list = activity.findViewById(R.id.listView);
        assertFalse(activity.findViewById(R.id.nav_bar_action_button).isShown());
        // In this list, a touch on the cover opens a popup menu rather than picking the coupon.
        // Child 1 of its content is the item this test taps.
        touch(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_cover));
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除", ((TextView) menu.getChildAt(1)).getText().toString());
        tap(menu.getChildAt(1));

        confirmDialog();
        Backend.waitFor(() -> ShadowToast.showedToast("删除成功"));
        String query = backend.requests(STATE).get(0).query;
        // Deleting row 1 sends C2 with status -1, where taking a coupon off shelf sent status 0.
        assertTrue(query, query.contains("couponId=C2") && query.contains("status=-1"));
    }
}
