/*
 * Covers the card settings screens under Robolectric with canned list replies from Backend.
 * CardSetActivity is used both as the times-card picker (type 4) and as the settings screen with
 * three tabs, along with the forms it opens for times, member and privilege cards. Most checks are
 * about layout and touch: views found by their text must be on screen, tap targets must react, and
 * chosen states must draw differently. NATIVE graphics are used where text width or pixel colour
 * matters. Two helpers are shared: tapTab selects a tab by its title, and assertWhole checks that
 * a row and its named texts are on screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CreatePrivilegeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.ClubCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.CreateSecondCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Card settings: the add button of the card picker and of the card settings (a row per kind of card), and the
 * privilege card form's type tabs, and the card settings' tabs, whose titles stand whole on a phone, the chosen one
 * drawn apart.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSetTapsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void pickerAddsATimesCard() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/order/market/card/storeManager/cardList", "[{\"id\":\"c1\",\"name\":\"十次洗发卡\",\"status\":1}]");
        // type 4 opens CardSetActivity as the times-card picker, which lists the cardList reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardSetActivity.class).putExtra("type", 4);
        Activity activity = Robolectric.buildActivity(CardSetActivity.class, intent).setup().get();
        Screen.waitShows(activity.getWindow().getDecorView(), "十次洗发卡"); // the picker lists the shop's times cards

        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "新建次卡"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateSecondCardActivity.class.getName(), next.getComponent().getClassName());
        // The 新建次卡 button must pass the shop's storeId on to the form.
        assertEquals("s1", next.getStringExtra("storeId"));

        Activity form = Robolectric.buildActivity(CreateSecondCardActivity.class, next).setup().get();
        // 确定 must sit at the end of the form's title bar.
        assertTrue(Screen.atTitleBarEnd(Screen.find(form.getWindow().getDecorView(), "确定")));
        Screen.tap(Screen.find(form.getWindow().getDecorView(), "添加项目"));
        // 添加项目 opens the item picker for a result, which is answered by hand below.
        assertEquals(SelectServeProjectActivity.class.getName(),
                shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A picked item shows its price and the card's, and the subtotal carries its caption.
        shadowOf(form).receiveResult(new Intent(form, SelectServeProjectActivity.class), 100,
                new Intent().putExtra("data", "[{\"name\":\"洗发\",\"price\":30,\"itemSalePrice\":25}]"));
        // The picker's result, with code 100 and a JSON data extra, adds one item, 洗发, with price
        // 30 and item sale price 25.
        View formRoot = form.getWindow().getDecorView();
        Screen.waitShows(formRoot, "洗发");
        View item = Screen.row(formRoot, "洗发");
        // The row must be on screen with its 项目售价 caption and with its + button fully visible.
        assertTrue(Screen.onScreen(item) && Screen.shows(item, "项目售价") && Screen.onScreen(Screen.find(item, "+")));
        // With one item whose itemSalePrice is 25, the 售价合计 subtotal reads 25元; the price of 30 is
        // not what is summed.
        assertTrue(Screen.shows(formRoot, "售价合计") && Screen.shows(formRoot, "25元"));
    }

    @Test
    public void addOffersEachKindOfCard() throws Exception {
        // Built without a type extra, so it opens as card settings rather than as the picker.
        Activity activity = Robolectric.buildActivity(CardSetActivity.class).setup().get();
        TextView add = Screen.find(activity.getWindow().getDecorView(), "添加");
        assertTrue(Screen.readable(add, add)); // its blue word on its button
        Screen.tap(add);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.shows(dialog, "新建特权卡") && Screen.shows(dialog, "新建次卡"));
        // The tap goes to the word's parent row, so the row as a whole, not just its text, must
        // start CreateClubCardActivity.
        Screen.tap((View) Screen.find(dialog, "新建会员卡").getParent()); // the row around the word takes the tap
        assertEquals(CreateClubCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "已删除会员卡")); // the member card tab's add area
        // The start from 已删除会员卡 must carry status 0; the default of -1 makes a missing extra fail.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("status", -1));
    }

    @Test
    public void cardSettingsShowWholeCardsAndTheDeletedCardsFooter() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // Template for a member card; format fills in the id and name, giving m1/金卡1, m2/金卡2 and
        // m3/金卡3.
        String card = "{\"id\":\"m%d\",\"cardName\":\"金卡%d\",\"type\":0,\"status\":1,\"rechargeAmount\":1000,"
                + "\"giftAmount\":100,\"discount\":0,\"giveCouponInfo\":[\"满100减10\"],\"giveCardInfo\":\"赠十次洗发卡\"}";
        backend.answer("/order/market/memberCard/storeCardList",
                "[" + String.format(card, 1, 1) + "," + String.format(card, 2, 2) + "," + String.format(card, 3, 3) + "]");
        // One privilege card, p1, with a single item, answered for the 特权卡 tab.
        backend.answer("/order/market/privilegeCard/queryPrivilegeCardList", "[{\"privilegeCardDto\":{\"id\":\"p1\","
                + "\"name\":\"VIP特权卡\",\"sellPrice\":99,\"discountType\":0,\"discount\":8,\"status\":1,\"validType\":0},"
                + "\"pcList\":[{\"itemName\":\"剪发\"}]}]");
        // One times card, c1, of ten uses, answered for the 次卡 tab.
        backend.answer("/order/market/card/storeManager/cardList", "[{\"id\":\"c1\",\"name\":\"十次洗发卡\",\"status\":1,"
                + "\"totalSalePrice\":\"300\",\"totalCount\":10,\"validDay\":\"90\",\"cardItems\":[{\"itemName\":\"洗发\",\"total\":10}]}]");
        Activity activity = Robolectric.buildActivity(CardSetActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "金卡1");
        assertWhole(Screen.row(root, "金卡1"), "金卡1", "下架");

        // The list runs past the screen, so its footer leads to the deleted member cards, and says so.
        RecyclerView list = (RecyclerView) Screen.row(root, "金卡1").getParent();
        // The footer is the adapter's last position, so scrolling there brings it into view before
        // it is tapped.
        Screen.scrollTo(list, list.getAdapter().getItemCount() - 1);
        Screen.tap(Screen.find(list, "已删除会员卡"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubCardSetActivity.class.getName(), next.getComponent().getClassName());
        // The footer must open ClubCardSetActivity with status 0, the same extra as the add area's
        // start.
        assertEquals(0, next.getIntExtra("status", -1));

        // Each tab loads its own list, so each name is awaited before its row is checked.
        tapTab(root, "特权卡");
        Screen.waitShows(root, "VIP特权卡");
        assertWhole(Screen.row(root, "VIP特权卡"), "VIP特权卡", "下架", "编辑");
        tapTab(root, "次卡");
        Screen.waitShows(root, "十次洗发卡");
        assertWhole(Screen.row(root, "十次洗发卡"), "十次洗发卡", "购买及使用记录", "删除");
    }

    /**
     * Climbs from the title text through its parents to the enclosing TabLayout.TabView, because
     * the tab view, not the text inside it, takes the tap that selects it. Frames are then drawn
     * so the newly chosen page is laid out before callers read positions or pixels.
     */
    private static void tapTab(View root, String title) throws InterruptedException {
        View tab = Screen.find(root, title);
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        Screen.tap(tab);
        Screen.drawFrames(root);
    }

    /** A card's row stands whole in its list's room: its name and its buttons are seen. */
    private static void assertWhole(View row, String... texts) {
        // The row must be on screen before any of its texts are checked; each text doubles as the
        // assertion message, so a failure names the missing piece.
        assertTrue(Screen.onScreen(row));
        for (String text : texts) {
            assertTrue(text, Screen.onScreen(Screen.find(row, text)));
        }
    }

    @Test
    public void privilegeCardTypeTabsSwitchTheDiscountField() throws Exception {
        Activity activity = Robolectric.buildActivity(CreatePrivilegeCardActivity.class).setup().get();
        assertTrue(Screen.atTitleBarEnd(Screen.find(activity.getWindow().getDecorView(), "保存")));
        View discount = activity.findViewById(R.id.middle_layout);
        // label_D must hide middle_layout, and label_B must show it again and be selected.
        Screen.tap(activity.findViewById(R.id.label_D));
        assertEquals(View.GONE, discount.getVisibility());

        Screen.tap(activity.findViewById(R.id.label_B));
        assertEquals(View.VISIBLE, discount.getVisibility());
        // assertNotSame only requires the current background drawables of label_B and label_D to
        // be different objects.
        assertTrue(activity.findViewById(R.id.label_B).isSelected());
        // The chosen tab is drawn apart from the other.
        assertNotSame(activity.findViewById(R.id.label_B).getBackground().getCurrent(),
                activity.findViewById(R.id.label_D).getBackground().getCurrent());

        // The validity row holds its validity text: a finger on it opens the validity dialog.
        Screen.touch(activity.findViewById(R.id.label_e_0afd));
        // A touch on label_e_0afd must leave a dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Its radios are drawn, the chosen one (永久有效) apart from the other.
        ImageView permanent = ShadowDialog.getLatestDialog().findViewById(R.id.rightIcon);
        ImageView days = ShadowDialog.getLatestDialog().findViewById(R.id.leftIcon);
        // Again, the current drawables of rightIcon and leftIcon must be distinct objects.
        assertNotSame(permanent.getDrawable().getCurrent(), days.getDrawable().getCurrent());
    }

    @Test
    public void validityDaysTakeNoWord() throws Exception {
        Activity activity = Robolectric.buildActivity(CreatePrivilegeCardActivity.class).setup().get();
        Screen.touch(activity.findViewById(R.id.label_e_0afd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText days = dialog.findViewById(R.id.inputText);
        days.requestFocus();
        // The text goes in through an input connection, as a keyboard would deliver it, rather
        // than through setText; 三十 contains no digits.
        days.onCreateInputConnection(new EditorInfo()).commitText("三十", 1); // typed on the keyboard
        // right_text confirms; with no number entered, the dialog must show the 请输入日期 toast and
        // stay open.
        Screen.tap(dialog.findViewById(R.id.right_text)); // 确定
        assertTrue(ShadowToast.showedToast("请输入日期"));
        assertTrue(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs' grounds as drawn
    public void privilegeCardDetailReadsItsType() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePrivilegeCardActivity.class).putExtra("data",
                "{\"privilegeCardDto\":{\"id\":\"p1\",\"name\":\"VIP特权卡\",\"sellPrice\":99,\"discountType\":0,"
                + "\"discount\":8,\"status\":1,\"validType\":0,\"validDay\":0},\"pcList\":[{\"itemName\":\"剪发\"}]}");
        // Opened with data but without isEdit, the form shows privilege card p1 with discountType
        // 0.
        View root = Robolectric.buildActivity(CreatePrivilegeCardActivity.class, intent).setup().get().getWindow().getDecorView();
        // Read-only, the chosen type (享受折扣价) and the other each read on their own ground, drawn apart.
        int[] grounds = new int[2];
        String[] types = {"享受折扣价", "享受特权价"};
        for (int i = 0; i < 2; i++) {
            TextView tab = Screen.find(root, types[i]);
            // The pixel at x 3, halfway down each tab, is taken as its ground; readable then
            // checks the tab's text against that colour.
            grounds[i] = Screen.drawn(tab).getPixel(3, tab.getHeight() / 2);
            assertTrue(types[i], Screen.readable(grounds[i], tab));
        }
        // The two grounds must be different colours.
        assertNotEquals(grounds[0], grounds[1]);
    }

    @Test
    public void privilegeCardKeepsItsMemberCardSharing() throws Exception {
        String update = "/order/market/privilegeCard/updatePrivilegeCard";
        backend.answer(update, "\"ok\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePrivilegeCardActivity.class)
                .putExtra("isEdit", true).putExtra("data", "{\"privilegeCardDto\":{\"id\":\"p1\",\"name\":\"VIP特权卡\","
                + "\"sellPrice\":99,\"discountType\":0,\"discount\":8,\"status\":1,\"validType\":0,\"validDay\":0,"
                + "\"isShare\":1},\"pcList\":[{\"itemId\":\"i1\",\"itemName\":\"剪发\"}]}");
        // Opened for editing with isShare 1, the form must show 是 at label_f_0b09.
        Activity activity = Robolectric.buildActivity(CreatePrivilegeCardActivity.class, intent).setup().get();
        // The card is shared with member cards, and its form says so.
        assertEquals("是", ((TextView) activity.findViewById(R.id.label_f_0b09)).getText().toString());

        // One tap on the switch turns sharing off, so the saved body must carry isShare 0.
        Screen.tap(activity.findViewById(R.id.switch_button_0672));
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "保存"));
        Backend.waitFor(() -> backend.requests(update).size() == 1);
        String body = backend.requests(update).get(0).body;
        assertTrue(body, body.contains("\"isShare\":0"));
    }

    @Test
    public void permanentPrivilegeCardOpens() throws Exception {
        // The form saves a permanent card with no validDay, so it comes back without one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePrivilegeCardActivity.class).putExtra("data",
                "{\"privilegeCardDto\":{\"id\":\"p1\",\"name\":\"VIP特权卡\",\"sellPrice\":99,\"discountType\":1,"
                + "\"status\":1,\"validType\":0},\"pcList\":[{\"itemName\":\"剪发\"}]}");
        // The data has neither validDay nor discount; the form must still open and show 永久有效.
        View root = Robolectric.buildActivity(CreatePrivilegeCardActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(Screen.shows(root, "VIP特权卡") && Screen.shows(root, "永久有效"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tab's title wraps by the width of its words
    public void cardKindTabsStandWholeAndMarkTheChosen() throws Exception {
        View root = Robolectric.buildActivity(CardSetActivity.class).setup().get().getWindow().getDecorView();
        // All three tab titles are checked at once for fitting on one line.
        Screen.onOneLine(root, "会员卡", "特权卡", "次卡");
        // The tabs draw no indicator: the chosen tab's title is drawn apart from the others, each readable on the bar.
        tapTab(root, "特权卡");
        TextView chosen = Screen.find(root, "特权卡");
        TextView other = Screen.find(root, "会员卡");
        int[] at = new int[2];
        // The bar colour is sampled at the chosen title's top-left corner, taken in window
        // coordinates.
        chosen.getLocationInWindow(at);
        int bar = Screen.drawn(root).getPixel(at[0], at[1]);
        // Since the tabs draw no indicator, the title colour is the only thing that marks the
        // chosen tab.
        assertNotEquals(chosen.getCurrentTextColor(), other.getCurrentTextColor());
        assertTrue(Screen.readable(bar, chosen) && Screen.readable(bar, other));
    }
}
