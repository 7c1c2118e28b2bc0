/*
 * Drives the store coupon screens against stubbed endpoints. The Backend rule answers a path with
 * canned JSON and records the requests sent to it, so a test stubs first, builds an activity,
 * waits for the data to arrive, then reads the views or the recorded bodies. The list screen hands
 * its form an Intent, and the test builds the form from that Intent; pickers are built from the
 * form's for-result intents, and their results are fed back by hand.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import static com.prilarex.xinmei.merchant.testsupport.Screen.row;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Store coupons (进店有礼): on-shelf and off-shelf tabs with the store's coupons; a coupon nobody has
 * claimed opens the editor, a claimed one does not; the coupon form names its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponTest {

    /**
     * Template with three placeholders, filled in order as id, name and getCount; getCount 0 marks
     * a coupon nobody has claimed. discountType 0 gives a value shown in 折, and tests replace it
     * with 1 to get one shown in 元.
     */
    private static final String COUPON = "{\"id\":\"%s\",\"name\":\"%s\",\"couponType\":0,\"status\":1,"
            + "\"discountType\":0,\"discount\":20,\"fullCutMoney\":100,\"limitGet\":1,\"limitTotal\":0,"
            + "\"getCount\":%d,\"useCount\":0,\"validType\":1,\"validDay\":7,\"limitUser\":0}";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Clears stored preferences before putting the craftsman, store id and store name, so only
        // these keys are set when a screen starts; the store id s1 is what the list request is
        // later checked to carry.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
    }

    @Test
    public void unclaimedCouponOpensTheEditor() throws Exception {
        // Builds two rows: c1 with getCount 0 and discountType 0, and c2 with getCount 3 and
        // discountType switched to 1 by replacing that key-value text, which appears once in the
        // template.
        backend.answer("/order/market/coupon/queryCouponList", "[" + String.format(COUPON, "c1", "新客立减", 0)
                + "," + String.format(COUPON, "c2", "老客回馈", 3).replace("\"discountType\":0", "\"discountType\":1") + "]");
        StoreCouponActivity activity = Robolectric.buildActivity(StoreCouponActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        // The tabs appear only after the list answer arrives, so the test waits for both tabs
        // before reading the first tab's label and the create button's text.
        Backend.waitFor(() -> activity.tabLayout.getTabCount() == 2);
        assertEquals("上架中", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("创建进店有礼", activity.createButton.getText().toString());

        RecyclerView list = activity.findViewById(R.id.rv_coupon_list);
        Backend.waitFor(() -> row(list, "新客立减") != null);
        assertTrue(Screen.inSight(list));
        // The list request's JSON body carries the store id put into preferences in login.
        assertTrue(backend.requests("/order/market/coupon/queryCouponList").get(0).body.contains("\"storeId\":\"s1\""));
        // On a phone a whole row stands in the list: its name, its value in 折 (a 折扣 coupon) and its buttons.
        View first = row(list, "新客立减");
        assertTrue(Screen.onScreen(first) && Screen.find(first, "折") != null);
        for (String button : new String[] {"领取记录", "查看详情", "下架", "编辑"}) {
            assertTrue(button, Screen.onScreen(Screen.find(first, button)));
        }

        // c1 has getCount 0, so tapping its edit action starts the coupon form with couponId c1
        // and type 1.
        tap(row(list, "新客立减").findViewById(R.id.tvEdit));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCouponActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("c1", editor.getStringExtra("couponId"));
        assertEquals(1, editor.getIntExtra("type", 0));

        // Scrolls to position 1 so the second row is laid out and bound before it is looked up.
        list.scrollToPosition(1);
        Backend.waitFor(() -> row(list, "老客回馈") != null);
        assertTrue(Screen.find(row(list, "老客回馈"), "元") != null); // a 满减 coupon's value is in 元
        tap(row(list, "老客回馈").findViewById(R.id.tvEdit));
        // c2 has getCount 3, so its edit tap starts nothing and the next started intent is null.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBarsWordsStandWholeAndReadable() throws Exception {
        backend.answer("/order/market/coupon/queryCouponList", "[" + String.format(COUPON, "c1", "新客立减", 0) + "]");
        StoreCouponActivity activity = Robolectric.buildActivity(StoreCouponActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        Backend.waitFor(() -> activity.tabLayout.getTabCount() == 2);
        // Real text widths: the bar's buttons and the header's words stand whole, clear of the screen's edges.
        View bar = activity.findViewById(R.id.bottom_bar);
        // Each word must sit fully inside the bar: its left edge past x 0 and its right edge short
        // of the bar's width. A label that is cut off or touches either edge fails, with the word
        // as the message.
        for (String word : new String[] {"创建进店有礼", "营销数据", "进店有礼", "优惠券说明"}) {
            TextView view = Screen.find(bar, word);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(word, Screen.onScreen(view) && at[0] > 0 && at[0] + view.getWidth() < bar.getWidth());
        }
        // 营销数据's light word on its button at 7:1 or more (normal-sized text)
        TextView data = Screen.find(bar, "营销数据");
        // The fill colour is read from the background's top-left pixel, which needs the background
        // to be a BitmapDrawable; otherwise the cast throws.
        int fill = ((BitmapDrawable) data.getBackground()).getBitmap().getPixel(0, 0);
        // Contrast ratio with the text as the lighter colour. For white text, luminance 1.0, the
        // ratio is 1.05 / (L + 0.05), which stays at or above 7 only while the fill's luminance L
        // is at most 0.1.
        assertTrue((Color.luminance(data.getCurrentTextColor()) + 0.05f) / (Color.luminance(fill) + 0.05f) >= 7f);
    }

    @Test
    public void discountDialogSetsTheCouponForm() throws Exception {
        // Builds the form directly, without the list, using type 2 (the value the create button
        // passes), index 0 and a store id.
        CreateCouponActivity activity = Robolectric.buildActivity(CreateCouponActivity.class,
                new Intent().putExtra("type", 2).putExtra("index", 0).putExtra("storeId", "s1")).setup().get();
        tap(activity.findViewById(R.id.type_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(Screen.shows(sheet, "请输入金额") && Screen.find(sheet, "折扣") != null);
        Screen.touch(dialog.findViewById(R.id.value_input));
        ((EditText) dialog.findViewById(R.id.value_input)).setText("20");
        ((EditText) dialog.findViewById(R.id.amount_input)).setText("100");
        tap(dialog.findViewById(R.id.btn_confirm));
        // With 20 as the value and 100 as the amount, confirming writes the summary 满100元减20元,
        // meaning spend 100 and take off 20; the dialog then closes.
        assertEquals("满100元减20元", ((TextView) activity.findViewById(R.id.type_text)).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theCouponFormNamesItsFields() {
        CreateCouponActivity form = Robolectric.buildActivity(CreateCouponActivity.class, new Intent()
                .putExtra("storeName", "一号店").putExtra("storeId", "s1").putExtra("type", 2).putExtra("index", 0)).setup().get();
        for (String label : new String[] {"优惠券名称", "优惠形式", "服务项目", "有效期", "领取用户", "发放张数", "每人限领"}) {
            assertTrue(label, Screen.shows(form.getWindow().getDecorView(), label));
        }
    }

    @Test
    public void createButtonOpensTheFormWhoseConfirmChecksAndSaves() throws Exception {
        backend.answer("/order/market/coupon/queryCouponList", "[" + String.format(COUPON, "c1", "新客立减", 0) + "]");
        StoreCouponActivity activity = Robolectric.buildActivity(StoreCouponActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        Backend.waitFor(() -> activity.tabLayout.getTabCount() == 2);
        tap(activity.createButton);
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCouponActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(2, create.getIntExtra("type", 0));

        CreateCouponActivity form = Robolectric.buildActivity(CreateCouponActivity.class, create).setup().get();
        // The save action sits at the end of the title bar. Tapped on an untouched form, it is
        // rejected with the toast saying the discount form cannot be empty.
        assertTrue(Screen.atTitleBarEnd(form.confirmButton)); // 保存
        tap(form.confirmButton);
        assertEquals("优惠形式不能为空", ShadowToast.getTextOfLatestToast());

        // The template holds a single closing brace, so this replace appends isShare,
        // isSharePrivilege and itemType to the coupon the editor loads by id.
        backend.answer("/order/market/coupon/queryCouponById", String.format(COUPON, "c1", "新客立减", 0)
                .replace("}", ",\"isShare\":0,\"isSharePrivilege\":0,\"itemType\":0}"));
        backend.answer("/order/market/coupon/updateCoupon", "null");
        RecyclerView list = activity.findViewById(R.id.rv_coupon_list);
        Backend.waitFor(() -> row(list, "新客立减") != null);
        tap(row(list, "新客立减").findViewById(R.id.tvEdit));
        CreateCouponActivity editor = Robolectric.buildActivity(CreateCouponActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Waits until the editor has filled its name from the loaded coupon; saving earlier would
        // hit the same empty-form check as above.
        Backend.waitFor(() -> "新客立减".equals(editor.nameEdit.getText().toString()));
        tap(editor.confirmButton);
        Backend.waitFor(() -> !backend.requests("/order/market/coupon/updateCoupon").isEmpty());
        // The update body must contain the loaded name, showing that the loaded fields reach the
        // save.
        assertTrue(backend.requests("/order/market/coupon/updateCoupon").get(0).body.contains("新客立减"));
    }

    @Test
    public void aNewCouponIsSavedWithTheTypedValues() throws Exception {
        backend.answer("/base/item/item/getStoreItemByType",
                "[{\"category\":\"c1\",\"categoryName\":\"洗剪吹\",\"items\":[{\"id\":\"i1\",\"name\":\"精剪\",\"price\":88,\"total\":1},"
                + "{\"id\":\"i2\",\"name\":\"烫发\",\"price\":288,\"total\":1}]}]");
        // answer returns the rule, so stubs chain. The empty coupon list is what brings up the
        // first-coupon prompt waited for below.
        backend.answer("/order/market/coupon/addCoupon", "null").answer("/order/market/coupon/queryCouponList", "[]");
        StoreCouponActivity list = Robolectric.buildActivity(StoreCouponActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        Screen.waitShows(list.getWindow().getDecorView(), "立即创建进店有礼");
        assertTrue(!Screen.inSight(list.tabLayout)); // no blank tab row while the store has no coupons
        tap(list.createButton);
        CreateCouponActivity form = Robolectric.buildActivity(CreateCouponActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        tap(form.findViewById(R.id.type_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Switches to the second tab and back to the first before typing. With 20 and 100 entered,
        // confirming names the coupon 20元进店礼券 on its own, before the test types its own name.
        tap(dialog.findViewById(R.id.tab_two_container));
        tap(dialog.findViewById(R.id.tab_one_container));
        ((EditText) dialog.findViewById(R.id.value_input)).setText("20");
        ((EditText) dialog.findViewById(R.id.amount_input)).setText("100");
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("20元进店礼券", form.nameEdit.getText().toString());
        form.nameEdit.setText("新客立减");

        // The item picker is started for a result. The test builds the picker from that same
        // intent, picks 精剪 and saves, then hands the picker's result code and intent back through
        // receiveResult, because the two activities are built separately and nothing else delivers
        // the result.
        tap(form.findViewById(R.id.item_layout));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity items = Robolectric.buildActivity(SelectServeProjectActivity.class, pick).setup().get();
        Screen.waitShows(items.getWindow().getDecorView(), "精剪");
        Screen.touch(row(items.getWindow().getDecorView(), "精剪"));
        tap(items.findViewById(R.id.search_bar_inner_tv_save));
        shadowOf(form).receiveResult(pick, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        assertEquals("精剪", form.itemText.getText().toString());

        // The validity screen follows the same pattern: 7 typed and confirmed comes back as
        // 领取后7天有效.
        tap(form.findViewById(R.id.valid_layout));
        Intent valid = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity validity = Robolectric.buildActivity(ValidityActivity.class, valid).setup().get();
        ((EditText) validity.findViewById(R.id.search_input)).setText("7");
        tap(validity.findViewById(R.id.action));
        shadowOf(form).receiveResult(valid, shadowOf(validity).getResultCode(), shadowOf(validity).getResultIntent());
        assertEquals("领取后7天有效", form.validText.getText().toString());

        form.countEdit.setText("50");
        tap(form.confirmButton);
        Backend.waitFor(() -> !backend.requests("/order/market/coupon/addCoupon").isEmpty());
        String body = backend.requests("/order/market/coupon/addCoupon").get(0).body;
        // The add body carries the typed values: the discount goes out as the string "20", while
        // validDay 7 and limitTotal 50 go out as numbers.
        assertTrue(body, body.contains("新客立减") && body.contains("\"storeId\":\"s1\"") && body.contains("i1")
                && body.contains("\"validDay\":7") && body.contains("\"limitTotal\":50") && body.contains("\"discount\":\"20\""));
    }
}
