/*
 * Exercises the checkout's discount pickers, each built with the extras the checkout puts and
 * ended with setResult. The coupon tests load a canned COUPONS list, wait for its rows, pick one
 * and read result code 1 with the selectCoupon JSON. The group-buy tests pass items as a datasList
 * JSON string, pick a platform by its shown label, and type or scan codes. They then read result
 * code 2 with the discountItems and groupData JSON. @Before clears preferences and puts storeId s1
 * before each test. The NATIVE graphics tests measure how labels wrap and compare drawn pixels.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.zxing.CaptureActivity;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.SelectCouponsActivity;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.SelectGrouponActivity;
import com.prilarex.xinmei.merchant.ui.order.view.checkout.SelectGrouponListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The coupon and group-buy pickers the checkout opens for a result: the chosen coupon or group-buy codes come back to
 * NewBalanceActivity under the result codes it dispatches on (1 for a coupon, 2 for group-buy).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutDiscountPickersTest {


    /**
     * The coupon endpoint. Its query carries uid, orderId and storeId, and it answers with a JSON
     * array of coupons.
     */
    private static final String COUPONS = "/order/market/coupon/queryUserCouponListByUid";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void store() {
        // Clearing all preferences first keeps values put by another test from reaching these
        // screens.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
    }

    /**
     * Opens the coupon picker on one coupon. memberCardChosen goes in as selectVip, and
     * selectPrivilege is always false. It returns once the single row is laid out, so callers can
     * tap position 0 at once.
     */
    private SelectCouponsActivity openCoupons(boolean memberCardChosen) throws Exception {
        backend.answer(COUPONS, "[{\"id\":\"c1\",\"couponName\":\"满100减10\",\"availableType\":1,\"isShare\":0,"
                + "\"isSharePrivilege\":1,\"discountType\":1,\"discount\":10,\"itemType\":0,\"fullCutMoney\":100}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCouponsActivity.class)
                .putExtra("orderId", "o1").putExtra("uid", "u1").putExtra("selectVip", memberCardChosen)
                .putExtra("selectPrivilege", false);
        SelectCouponsActivity activity = Robolectric.buildActivity(SelectCouponsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list.getChildCount() == 1);
        return activity;
    }

    @Test
    public void aPickedCouponGoesBackToTheCheckout() throws Exception {
        SelectCouponsActivity activity = openCoupons(false);
        String query = backend.requests(COUPONS).get(0).query;
        // The message argument prints the whole query when any of the three parameters is missing.
        assertTrue(query, query.contains("uid=u1") && query.contains("orderId=o1") && query.contains("storeId=s1"));
        // The empty-list text must be absent while a coupon is listed.
        assertFalse(Screen.shows(activity.getWindow().getDecorView(), "暂无可用优惠券"));

        // Tapping the row itself picks the coupon; with selectVip false there is no dialog, and
        // the activity finishes at once.
        tap(Screen.scrollTo(activity.findViewById(R.id.recycler_view), 0));

        assertTrue(activity.isFinishing());
        // Result code 1 is the coupon branch; the group-buy pickers return 2.
        assertEquals(1, shadowOf(activity).getResultCode());
        // The whole coupon comes back as a JSON string in the selectCoupon extra, so its id can be
        // parsed out.
        assertEquals("c1", JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("selectCoupon"))
                .getString("id"));
    }

    @Test
    public void aCouponThatExcludesTheChosenMemberCardAsksFirst() throws Exception {
        SelectCouponsActivity activity = openCoupons(true);

        tap(Screen.scrollTo(activity.findViewById(R.id.recycler_view), 0));

        // With selectVip true, the tap does not finish the activity. Only the dialog's
        // confirm_button finishes it, again with code 1.
        assertFalse(activity.isFinishing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    /**
     * On a phone: a coupon stands in one block (figure, name, validity, scope and its select box side by side), its
     * figure over the word of its kind: 满减券 for an amount off (discountType 1), 折扣券 for a rate (0).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneWholeCouponsStandInThePickersList() throws Exception {
        // Coupon c2 is unusable (availableType 0) and carries the reason text. It is a rate coupon
        // (discountType 0) with discount 8, against c1's amount-off 10.
        backend.answer(COUPONS, "[{\"id\":\"c1\",\"couponName\":\"满100减10\",\"availableType\":1,\"discountType\":1,"
                + "\"discount\":10,\"itemType\":0,\"fullCutMoney\":100},{\"id\":\"c2\",\"couponName\":\"烫染八折\","
                + "\"availableType\":0,\"availableContent\":\"不满足使用门槛\",\"discountType\":0,\"discount\":8,\"itemType\":1,\"fullCutMoney\":0}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCouponsActivity.class)
                .putExtra("orderId", "o1").putExtra("uid", "u1");
        SelectCouponsActivity activity = Robolectric.buildActivity(SelectCouponsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The child count only shows that two rows exist; waitShows also waits until the second
        // row's name is bound.
        Backend.waitFor(() -> list.getChildCount() == 2);
        Screen.waitShows(list, "烫染八折");
        // Each coupon's row, and the select box inside it, must lie within the screen's bounds.
        for (String name : new String[] {"满100减10", "烫染八折"}) {
            android.view.View coupon = Screen.row(list, name);
            assertTrue(name, Screen.onScreen(coupon));
            assertTrue(name, Screen.onScreen(coupon.findViewById(R.id.select_box)));
        }
        // The reason text for the unusable coupon must be shown on screen as well.
        assertTrue(Screen.onScreen(Screen.find(list, "不满足使用门槛")));
        // captioned checks that the figure "10" sits over "满减券". The next line checks that the
        // amount-off row does not also carry the rate word.
        assertTrue(Screen.captioned(Screen.row(list, "满100减10"), "10", "满减券"));
        assertFalse(Screen.shows(Screen.row(list, "满100减10"), "折扣券"));
        assertTrue(Screen.captioned(Screen.row(list, "烫染八折"), "8", "折扣券"));
    }

    @Test
    public void noCouponIsAChoiceOfItsOwn() throws Exception {
        SelectCouponsActivity activity = openCoupons(false);
        tap(Screen.find(activity.getWindow().getDecorView(), "不使用优惠券"));
        // The main looper is advanced 400 ms so that a delayed finish has run before the check.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        // Choosing no coupon returns RESULT_OK (-1) with no intent, which is distinct from code 1
        // with a coupon.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    private SelectGrouponActivity openGroupon() {
        return openGroupon("[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"itemPrice\":44,\"itemCount\":2}]");
    }

    /**
     * datasList is passed as raw JSON text, as the checkout puts it.
     */
    private SelectGrouponActivity openGroupon(String datasList) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGrouponActivity.class)
                .putExtra("datasList", datasList);
        return Robolectric.buildActivity(SelectGrouponActivity.class, intent).setup().get();
    }

    @Test
    public void groupBuyCodesCoverTheItem() throws Exception {
        SelectGrouponActivity activity = openGroupon();
        tap(Screen.find(activity.getWindow().getDecorView(), "抖音"));
        EditText codes = activity.findViewById(R.id.input_amount);
        assertEquals("请输入团购券码", codes.getHint().toString());
        // Comma-separated codes are split into a JSON array, so "A1,B2" becomes ["A1","B2"].
        codes.setText("A1,B2");
        // text_view2 confirms the picker, which finishes with code 2.
        tap(activity.findViewById(R.id.text_view2));

        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        JSONObject discount = JSON.parseArray(result.getStringExtra("discountItems")).getJSONObject(0);
        assertEquals("i1", discount.getString("itemId"));
        assertEquals(7, discount.getIntValue("type"));
        assertEquals(JSONArray.parseArray("[\"A1\",\"B2\"]"), discount.getJSONArray("codes"));
        JSONObject item = JSON.parseArray(result.getStringExtra("groupData")).getJSONObject(0);
        // discountPrice is itemPrice × itemCount, 44 × 2 = 88, compared with zero tolerance.
        assertEquals(88f, item.getFloatValue("discountPrice"), 0f);
        assertTrue(item.getBooleanValue("isGroup"));
    }

    @Test
    public void aKeptGroupBuyWithoutAPlatformStillOpens() throws Exception {
        // A kept item has isGroup and its codes as a JSON-encoded string, but no groupType. It
        // still opens, and the code field is filled with A1.
        SelectGrouponActivity activity = openGroupon("[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"itemPrice\":44,"
                + "\"itemCount\":2,\"isGroup\":true,\"codes\":\"[\\\"A1\\\"]\"}]");
        assertEquals("A1", ((EditText) activity.findViewById(R.id.input_amount)).getText().toString());
    }

    @Test
    public void groupBuyShowsItsTitleAndGoesBack() throws Exception {
        SelectGrouponActivity activity = openGroupon();
        assertTrue(Screen.shows(activity.getWindow().getDecorView(), "团购券核销"));
        tap(activity.findViewById(R.id.back_iv));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupBuyNeedsAPlatformAndACode() throws Exception {
        SelectGrouponActivity activity = openGroupon();
        // Confirming with no platform only toasts. With a platform but an empty code field, it
        // toasts the second message, and the picker stays open.
        tap(activity.findViewById(R.id.text_view2));
        assertEquals("请先选择团购平台", ShadowToast.getTextOfLatestToast());

        tap(Screen.find(activity.getWindow().getDecorView(), "美团"));
        tap(activity.findViewById(R.id.text_view2));
        assertEquals("请先输入团购券码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Several items: an item's dialog names the platforms on one line as the one-item picker does, and 美团 goes back to
     * the checkout as type 4, the one-item picker's 美团.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // wraps the labels by their width
    public void groupBuyListNamesThePlatformsAsTheOneItemPicker() throws Exception {
        // A bare Intent is enough, because buildActivity fills in the component from the class.
        Activity list = Robolectric.buildActivity(SelectGrouponListActivity.class, new Intent().putExtra("datasList",
                "[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"itemPrice\":44,\"itemCount\":2}]")).setup().get();
        // fl_add on the item's row opens that item's dialog.
        tap(Screen.row(list.getWindow().getDecorView(), "洗剪吹").findViewById(R.id.fl_add));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // onOneLine asserts that the four platform labels share one line.
        Screen.onOneLine(dialog, "美团", "口碑", "微票", "抖音");
        tap(Screen.find(dialog, "美团"));
        ((EditText) dialog.findViewById(R.id.input_amount)).setText("M1");
        tap(dialog.findViewById(R.id.confirm));
        // 保存 finishes the list screen with code 2, and 美团 comes back as type 4.
        tap(Screen.find(list.getWindow().getDecorView(), "保存"));

        assertEquals(2, shadowOf(list).getResultCode());
        JSONObject discount = JSON.parseArray(shadowOf(list).getResultIntent().getStringExtra("discountItems")).getJSONObject(0);
        assertEquals(4, discount.getIntValue("type"));
    }

    /**
     * Opened again: the platform kept from the first time (type 7, 抖音), only selected, draws as a checked one, on the
     * one-item picker and on the several-item list's dialog.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the radios' pixels
    public void groupBuyOpenedAgainShowsTheKeptPlatform() throws Exception {
        // A kept item with groupType 7 and isGroup, but no codes.
        String kept = "{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"itemPrice\":44,\"itemCount\":2,\"isGroup\":true,\"groupType\":7}";
        keptPlatformDrawsChecked(openGroupon("[" + kept + "]").getWindow().getDecorView(), "抖音");

        // A second item makes the list hold two rows; the dialog of the kept item must still show
        // its platform as checked.
        Activity list = Robolectric.buildActivity(SelectGrouponListActivity.class, new Intent().putExtra("datasList",
                "[" + kept + ",{\"itemId\":\"i2\",\"itemName\":\"染发\",\"itemPrice\":200,\"itemCount\":1}]")).setup().get();
        tap(Screen.row(list.getWindow().getDecorView(), "洗剪吹").findViewById(R.id.fl_add));
        keptPlatformDrawsChecked(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抖音");
    }

    /** Opened again on the several-item list: a scanned code joins the codes kept from the first time. */
    @Test
    public void groupBuyListScanKeepsTheKeptCodes() throws Exception {
        // The kept code K1 comes in as a JSON-encoded string inside the item.
        Activity list = Robolectric.buildActivity(SelectGrouponListActivity.class, new Intent().putExtra("datasList",
                "[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\",\"itemPrice\":44,\"itemCount\":2,\"isGroup\":true,"
                        + "\"groupType\":7,\"codes\":\"[\\\"K1\\\"]\"}]")).setup().get();
        tap(Screen.row(list.getWindow().getDecorView(), "洗剪吹").findViewById(R.id.fl_add));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // image_view_02d9 starts the scanner for a result. Feeding back "QR7" appends it to the
        // kept code after a comma, giving "K1,QR7".
        tap(dialog.findViewById(R.id.image_view_02d9));
        ShadowActivity.IntentForResult scan = shadowOf(list).getNextStartedActivityForResult();
        shadowOf(list).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "QR7"));
        assertEquals("K1,QR7", ((EditText) dialog.findViewById(R.id.input_amount)).getText().toString());
    }

    /** The kept platform draws apart once 美团 is tapped, and as it first drew once it is checked itself. */
    private static void keptPlatformDrawsChecked(View root, String platform) throws InterruptedException {
        // The radio's first drawing is captured. After 美团 is tapped the radio's pixels must
        // differ, and after the radio itself is tapped they must match again, so the first drawing
        // was already the checked state.
        View radio = Screen.find(root, platform);
        Bitmap kept = Screen.drawn(radio);
        tap(Screen.find(root, "美团"));
        assertFalse(kept.sameAs(Screen.drawn(radio)));
        tap(radio);
        assertTrue(kept.sameAs(Screen.drawn(radio)));
    }

    @Test
    public void aScannedCodeFillsTheCodeField() throws Exception {
        SelectGrouponActivity activity = openGroupon();
        tap(activity.findViewById(R.id.image_view_02d9));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // The scan button starts CaptureActivity for a result, and the code comes back in the
        // "result" extra.
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "QR7"));
        // With no earlier codes, the scanned code fills the empty field alone, with no comma.
        assertEquals("QR7", ((EditText) activity.findViewById(R.id.input_amount)).getText().toString());
    }
}
