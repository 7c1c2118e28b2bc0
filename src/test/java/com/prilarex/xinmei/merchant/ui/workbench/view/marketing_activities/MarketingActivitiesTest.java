/*
 * Covers the marketing-activity list, the activity and goods pickers and the create-activity form
 * under Robolectric with stubbed replies. Setup stores a store id and stubs the activity list with
 * one activity; both the list and the activity picker load it. The list test checks the row's
 * layout and that copy starts the editor with editMode 1 and the activity's JSON. The pickers are
 * judged by the result code and intent they finish with. The form tests build the editor with type
 * extra 0 or 1 and check which inputs show, where the rebate switch sits and which intent the
 * coupon row starts.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.common.CommonSelectCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.CommonEventActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.RelevanceActivitiesActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.SelectGoodsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Marketing activities: the list's copy button opens the editor in copy mode; the picker hands the chosen activity back.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingActivitiesTest {

    /**
     * Path of the activity list stubbed in setup, read by both the list and the activity picker.
     */
    private static final String LIST = "/order/market/activity/storeManager/activityList";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        // One activity with status 1, shared by every test that loads the list.
        backend.answer(LIST, "[{\"id\":\"a1\",\"name\":\"开业大促\",\"actType\":0,\"getType\":0,\"isRebate\":0,\"status\":1}]");
    }

    @Test
    public void copyOpensTheEditorWithTheActivity() throws Exception {
        // Built with flag 0; under it the row must show the management buttons checked below and
        // not the picker's 选择.
        Activity activity = Robolectric.buildActivity(CommonEventActivity.class,
                new Intent().putExtra("flag", 0)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Screen.waitShows(list, "开业大促");
        assertEquals(0, activity.findViewById(R.id.title_area).getHeight()); // the page's blank nav bar takes no room
        // At least one list request must ask for activityStatus 1.
        assertTrue(backend.requests(LIST).stream().anyMatch(request -> request.body.contains("\"activityStatus\":1")));
        View row = Screen.row(list, "开业大促"); // the whole row, its name and its buttons, fits the list's room
        assertTrue(Screen.onScreen(row));
        // Climbs from the list through its parents until a view's subtree holds the footer layout,
        // so the page's own footer is found.
        View page = list;
        while (page.findViewById(R.id.footer_layout) == null) {
            page = (View) page.getParent();
        }
        assertTrue(page.findViewById(R.id.footer_layout).getHeight() <= 8); // no unfilled empty-state row over the list
        // Each word must lie on screen, so none of the row's buttons is clipped off.
        for (String word : new String[]{"开业大促", "预览", "复制", "结束活动", "编辑", "数据统计"}) {
            assertTrue(word, Screen.onScreen(Screen.find(row, word)));
        }
        assertFalse(Screen.shows(row, "选择")); // the picker's button

        Screen.tap(row.findViewById(R.id.tv_copy));
        // Copy must start the editor straight away, read here as the next started intent.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateActivitiesActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("editMode", 0));
        assertTrue(editor.getStringExtra("data").contains("a1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tab's title takes the height of its words
    public void pickerReturnsTheChosenActivity() throws Exception {
        Activity picker = Robolectric.buildActivity(RelevanceActivitiesActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        Screen.waitShows(list, "开业大促");
        // In the picker the actions bar sits at y 0 of the window, with the pager directly below
        // it at a gap of 0.
        View bar = picker.findViewById(R.id.actions);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertEquals(0, at[1]); // the title bar on top, the pages right under it (no blank filter bar)
        assertEquals(0, Screen.gap(bar, picker.findViewById(R.id.pager_0b90)));
        assertFalse(Screen.inSight(picker.findViewById(R.id.tag_text_view))); // no badge: nothing counted

        // Choosing a row sets RESULT_OK with the row's JSON under params and finishes the picker.
        Screen.tap(Screen.row(list, "开业大促").findViewById(R.id.tv_choose));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("params").contains("开业大促"));
        assertTrue(picker.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tab's title takes the height of its words
    public void goodsPickerHandsBackTheChosenGoods() throws Exception {
        // Three goods categories fill the tab row; the goods list holds one item, in category g1.
        backend.answer("/order/goods/delivery/getExistGoodsCategory", "[{\"category\":\"g1\",\"categoryName\":\"护发品\"},"
                        + "{\"category\":\"g2\",\"categoryName\":\"洗发护理\"},{\"category\":\"g3\",\"categoryName\":\"造型产品\"}]")
                .answer("/order/goods/delivery/getGoodsList",
                        "[{\"id\":\"p1\",\"name\":\"护发精油\",\"price\":128,\"categoryId\":\"g1\"}]");
        Activity picker = Robolectric.buildActivity(SelectGoodsActivity.class).setup().get();
        View root = picker.getWindow().getDecorView();
        Screen.waitShows(root, "护发精油");
        // The confirm button sits at the end of the title bar.
        assertTrue(Screen.atTitleBarEnd(Screen.find(root, "确定")));
        TextView addGoods = picker.findViewById(R.id.nav_bar_add_goods_button); // whole and read, under tabs that fill the row
        // A non-negative gap keeps the add-goods button below the tab layout rather than
        // overlapping it.
        assertTrue(Screen.onScreen(addGoods) && Screen.gap(picker.findViewById(R.id.nav_bar_tab_layout), addGoods) >= 0);
        // Its text must be readable against white.
        assertTrue(Screen.readable(Color.WHITE, addGoods));
        TextView badge = picker.findViewById(R.id.tag_text_view);
        assertFalse(Screen.inSight(badge)); // nothing picked: the tab draws no badge

        // Tapping the goods row picks it, and the tab's badge then counts 1.
        Screen.tap(Screen.row(root, "护发精油"));
        assertTrue(Screen.shows(badge, "1"));
        assertTrue("the count's badge stands whole beside the title", Screen.onScreen(badge)
                && badge.getHeight() >= badge.getMinHeight() && badge.getWidth() < badge.getHeight() * 2);
        Screen.tap(Screen.find(root, "确定"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result's data JSON carries the picked goods' id p1.
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("data").contains("\"id\":\"p1\""));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void editedActivityKeepsItsStoredRemarks() {
        // editMode 2 with type 1 builds the form from the stored activity's JSON, remarks
        // included.
        Activity form = Robolectric.buildActivity(CreateActivitiesActivity.class, new Intent().putExtra("type", 1)
                .putExtra("editMode", 2).putExtra("data", "{\"id\":\"a1\",\"actType\":1,\"getType\":0,\"userType\":0,\"isRebate\":0,\"limitGet\":0,"
                        + "\"startTime\":\"2026-12-01 00:00\",\"endTime\":\"2026-12-31 23:59\",\"activityGiftList\":[],"
                        + "\"remarks\":\"好评后凭截图到店领取\"}")).setup().get();
        // The stored remarks come back into edit1.
        assertEquals("好评后凭截图到店领取", ((TextView) form.findViewById(R.id.edit1)).getText().toString());
    }

    @Test
    public void evaluationFormShowsOnlyTheInputsItReads() {
        // Only type 1 is given, with no data and no editMode.
        Activity form = Robolectric.buildActivity(CreateActivitiesActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertTrue(Screen.inSight(form.findViewById(R.id.edit1))); // 活动说明, the one input 评价有礼 sends
        assertTrue(Screen.atTitleBarEnd(Screen.find(form.getWindow().getDecorView(), "发布")));
        for (int id : new int[]{R.id.edit2, R.id.edit3, R.id.edit4, R.id.rebate_amount_edit, R.id.edit6, R.id.edit7,
                R.id.edit8, R.id.edit9, R.id.edit10}) {
            // isShown is also false when a parent is hidden; the failing input's resource name is
            // the failure message.
            assertFalse(form.getResources().getResourceEntryName(id), form.findViewById(id).isShown());
        }
    }

    @Test
    public void rebateSwitchStandsBesideItsCaption() throws Exception {
        Activity form = Robolectric.buildActivity(CreateActivitiesActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        View root = form.getWindow().getDecorView();
        // The rebate caption and its switch are checked after 付费购买 is chosen.
        Screen.tap(Screen.find(root, "付费购买"));
        View caption = Screen.find(root, "是否开启邀请返现");
        View rebate = form.findViewById(R.id.switch_button);
        assertTrue(Screen.onScreen(caption) && Screen.onScreen(rebate));
        int[] c = new int[2];
        int[] r = new int[2];
        caption.getLocationInWindow(c);
        rebate.getLocationInWindow(r);
        // the switch on its caption's line, right after it
        assertTrue(r[1] < c[1] + caption.getHeight() && c[1] < r[1] + rebate.getHeight());
        // The horizontal gap from the caption's right edge to the switch's left edge must be 0 to
        // 19 pixels; a caption at x 100 and 200 wide with the switch at x 310 gives 10.
        assertTrue(r[0] - c[0] - caption.getWidth() >= 0 && r[0] - c[0] - caption.getWidth() < 20);
    }

    @Test
    public void couponRowOfTheFormOpensTheCouponPicker() throws Exception {
        Activity form = Robolectric.buildActivity(CreateActivitiesActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        Screen.tap(Screen.find(form.getWindow().getDecorView(), "选择优惠券")); // the row's button carries its word
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CommonSelectCouponActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The coupon picker is started for a result with type extra 8 and request code 1234.
        assertEquals(8, pick.intent.getIntExtra("type", 0));
        assertEquals(1234, pick.requestCode);
    }
}
