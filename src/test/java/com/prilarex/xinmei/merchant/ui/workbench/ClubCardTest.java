/*
 * Drives the member card screens under Robolectric against the Backend rule, which is given the
 * reply each server path returns and records the requests sent to it. newCard builds the creation
 * form with its themes and config answered and store s1 saved in preferences. Tests then fill the
 * form's fields, tap save and read the last request body sent to the add or update path. The list
 * screen is built the same way from an answered card list, and its tests check the layout and the
 * intent or dialog each button opens. State is shared through preferences, the answered paths and
 * the activity each test builds.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.ClubCardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.dialog.ClubCardEffectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new member card (新建会员卡): its checks, then the card saved for the store; a card of the list opened for
 * editing; the add button offering the card kinds. */
@RunWith(RobolectricTestRunner.class)
public class ClubCardTest {

    /**
     * JUnit builds a new test instance, and so a new Backend, for every test method.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The path the create form posts a new card to; tests count its recorded requests to know the
     * save went out.
     */
    private static final String ADD = "/order/market/memberCard/add";

    /** The form for a new member card, as ClubCardSetActivity opens it. */
    private Activity newCard() throws Exception {
        // Both this preference and the intent extra carry s1, so the body's storeId is s1
        // whichever one the form reads.
        PreferenceUtils.put("storeId", "s1");
        // One theme, t1, with an empty image url, is enough for the theme list to hold a single
        // item that a test can tap to select.
        backend.answer("/order/market/memberCard/getMemberCardThemes", "[{\"themeId\":\"t1\",\"themeUrl\":\"\"}]");
        backend.answer("/base/common/ConfigConst/queryConfigConst", "{}");
        // flag 0 opens the form for a new card; the edit test passes flag 1 with the card's data
        // under datas instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateClubCardActivity.class)
                .putExtra("flag", 0).putExtra("storeId", "s1").putExtra("storeName", "一号店");
        // setup() takes the activity through create, start and resume, so the answers above must
        // already be in place when it asks for themes and config.
        return Robolectric.buildActivity(CreateClubCardActivity.class, intent).setup().get();
    }

    @Test
    public void createsAMemberCard() throws Exception {
        // The add path is answered before the form opens, though the save only fires at the end of
        // the test.
        backend.answer(ADD, "\"ok\"");
        Activity activity = newCard();
        RecyclerView themes = activity.findViewById(R.id.activity_create_club_card_l);
        // The themes come in after setup returns; waiting for the single item keeps the later tap
        // on position 0 from meeting an empty list.
        Backend.waitFor(() -> themes.getAdapter().getItemCount() == 1);

        // Each save is refused with a toast until the next required input is given: the name
        // first, then the gift amount, then the theme, and last the agreement. The assertions pin
        // down that order.
        Screen.tap(activity.findViewById(R.id.tv_save));
        assertEquals("请输入会员卡名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.activity_create_club_card_d)).setText("金卡");
        ((EditText) activity.findViewById(R.id.activity_create_club_card_e)).setText("1000");
        // With the name and recharge amount filled, the gift amount is the next one asked for.
        Screen.tap(activity.findViewById(R.id.tv_save));
        assertEquals("请输入赠送金额", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.activity_create_club_card_c)).setText("100");
        Screen.tap(activity.findViewById(R.id.tv_save));
        assertEquals("请选择会员卡主题", ShadowToast.getTextOfLatestToast());

        // Tapping the only theme selects t1, which the saved body must carry.
        Screen.tap(Screen.scrollTo(themes, 0));
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "添加优惠券")); // the button carries its word
        // The coupon picker is answered by hand: its started intent gets RESULT_OK and a
        // one-coupon array under couponData.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("couponData", "[{\"couponId\":\"c1\",\"couponName\":\"满100减10\"}]"));
        Screen.waitShows(activity.getWindow().getDecorView(), "满100减10");
        View couponRow = Screen.row(activity.getWindow().getDecorView(), "满100减10");
        assertFalse(Screen.shows(couponRow, "移动") || Screen.shows(couponRow, "删除")); // nothing there handles them
        Screen.tap(activity.findViewById(R.id.tv_save));
        // Everything else is filled now, so only the unticked agreement holds the save back.
        assertEquals("请先阅读并同意会员卡协议", ShadowToast.getTextOfLatestToast());
        Screen.tap(activity.findViewById(R.id.iv_agree));
        Screen.tap(activity.findViewById(R.id.tv_save));

        // The request may be recorded after the tap returns, so the test waits until exactly one
        // is there.
        Backend.waitFor(() -> backend.requests(ADD).size() == 1);
        String body = backend.requests(ADD).get(0).body;
        // The body is passed as the message so a failed check prints what was sent. The recharge
        // amount is matched as the string "1000", just as it was typed into the field.
        assertTrue(body, body.contains("\"cardName\":\"金卡\"") && body.contains("\"rechargeAmount\":\"1000\"")
                && body.contains("\"themeId\":\"t1\"") && body.contains("\"storeId\":\"s1\"")
                && body.contains("\"couponId\":\"c1\""));
    }

    @Test
    public void pickedProjectsShowOnTheNewCard() throws Exception {
        Activity activity = newCard();
        Screen.tap(activity.findViewById(R.id.tv_add_project));
        // Request code 100 with a one-project array under data is the result the project picker
        // returns; the project's name must then show on the form.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 100, new Intent()
                .putExtra("data", "[{\"id\":\"i1\",\"name\":\"洗剪吹\",\"price\":68,\"total\":1}]"));
        Screen.waitShows(activity.getWindow().getDecorView(), "洗剪吹");
    }

    @Test
    public void plusAndMinusSetAProjectCountOnTheCard() throws Exception {
        backend.answer(ADD, "\"ok\"");
        Activity activity = newCard();
        View root = activity.getWindow().getDecorView();
        RecyclerView themes = activity.findViewById(R.id.activity_create_club_card_l);
        Backend.waitFor(() -> themes.getAdapter().getItemCount() == 1);
        ((EditText) activity.findViewById(R.id.activity_create_club_card_d)).setText("金卡");
        ((EditText) activity.findViewById(R.id.activity_create_club_card_e)).setText("1000");
        ((EditText) activity.findViewById(R.id.activity_create_club_card_c)).setText("100");
        // Selecting the theme fills the last required choice, leaving only the agreement before
        // the save.
        Screen.tap(Screen.scrollTo(themes, 0));
        Screen.tap(activity.findViewById(R.id.tv_add_project));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 100, new Intent()
                .putExtra("data", "[{\"id\":\"i1\",\"name\":\"洗剪吹\",\"price\":68,\"total\":1}]"));
        Screen.waitShows(root, "洗剪吹");

        // Starting from the picked total of 1, the taps ＋, ＋ and － give 1 → 2 → 3 → 2. The row's
        // count must then read 2 and the body must carry total 2.
        Screen.tap(Screen.find(Screen.row(root, "洗剪吹"), "＋"));
        Screen.tap(Screen.find(Screen.row(root, "洗剪吹"), "＋"));
        Screen.tap(Screen.find(Screen.row(root, "洗剪吹"), "－"));
        // The null check makes a missing count fail this assertion instead of throwing from
        // onScreen.
        TextView count = Screen.find(Screen.row(root, "洗剪吹"), "2");
        assertTrue(count != null && Screen.onScreen(count));
        Screen.tap(activity.findViewById(R.id.iv_agree));
        Screen.tap(activity.findViewById(R.id.tv_save));

        Backend.waitFor(() -> backend.requests(ADD).size() == 1);
        String body = backend.requests(ADD).get(0).body;
        assertTrue(body, body.contains("\"itemId\":\"i1\"") && body.contains("\"total\":2"));
    }

    @Test
    public void editedCardKeepsItsProjectCounts() throws Exception {
        String update = "/order/market/memberCard/update";
        backend.answer(update, "\"ok\"");
        backend.answer("/order/market/memberCard/getMemberCardThemes", "[{\"themeId\":\"t1\",\"themeUrl\":\"\"}]");
        backend.answer("/base/common/ConfigConst/queryConfigConst", "{}");
        // flag 1 with the card's JSON under datas opens the form to edit card m1, whose one
        // project, i1, comes with total 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateClubCardActivity.class)
                .putExtra("flag", 1).putExtra("storeId", "s1").putExtra("datas", "{\"id\":\"m1\",\"cardName\":\"金卡\","
                + "\"rechargeAmount\":1000,\"giftAmount\":100,\"themeId\":\"t1\",\"isGiftDiscount\":1,"
                + "\"isBalanceBuyGoods\":1,\"isGiftGoods\":1,\"mciList\":[{\"itemId\":\"i1\",\"itemName\":\"洗剪吹\","
                + "\"itemPrice\":68,\"total\":3}]}");
        Activity activity = Robolectric.buildActivity(CreateClubCardActivity.class, intent).setup().get();
        View row = Screen.row(activity.getWindow().getDecorView(), "洗剪吹"); // the card's project shows with its count
        assertTrue(Screen.shows(row, "3"));
        // Nothing is changed before saving, so the update body must carry the same total of 3.
        // This save goes through without the agreement tap that the new card tests need.
        Screen.tap(activity.findViewById(R.id.tv_save));

        Backend.waitFor(() -> backend.requests(update).size() == 1);
        String body = backend.requests(update).get(0).body;
        assertTrue(body, body.contains("\"itemId\":\"i1\"") && body.contains("\"total\":3"));
    }

    @Test
    public void editsAMemberCardOfTheList() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("isAdiminLogin", true); // the admin's list, with its add row and bottom bar
        PreferenceUtils.put("storeName", "一号店");
        // One card, 金卡, for the list to show; the detail reply is what the edit button fetches for
        // m1 before opening the form.
        backend.answer("/order/market/memberCard/storeCardList", "[{\"id\":\"m1\",\"cardName\":\"金卡\",\"type\":0,"
                + "\"status\":1,\"rechargeAmount\":1000,\"giftAmount\":100,\"discount\":0}]");
        backend.answer("/order/market/memberCard/detail", "{\"id\":\"m1\",\"cardName\":\"金卡\",\"rechargeAmount\":1000}");
        ActivityController<ClubCardSetActivity> controller = Robolectric.buildActivity(ClubCardSetActivity.class).setup();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "金卡");
        // The title bar stands on top, over the list, and no empty image shows over the filled list.
        int[] title = new int[2];
        int[] list = new int[2];
        activity.findViewById(R.id.tv_title).getLocationInWindow(title);
        activity.findViewById(R.id.recycler_view).getLocationInWindow(list);
        assertTrue(Screen.shows(root, "会员卡设置") && title[1] < list[1]);
        // The cards start right under the nav bar: the empty state's unfilled texts and tab bars take no room.
        assertEquals(0, Screen.gap(activity.findViewById(R.id.title_area), activity.findViewById(R.id.refresh_layout)));
        // The empty image must be out of sight while the list holds a card.
        assertFalse(Screen.inSight(activity.findViewById(R.id.empty_view).findViewById(R.id.iv_empty)));
        View row = Screen.row(root, "金卡");
        assertFalse(Screen.shows(row, "操作")); // a word on no button
        // Each of the four actions must be a visible button in the card's row.
        for (String button : new String[] {"下架", "删除", "编辑", "更多"}) {
            assertTrue(button, Screen.onScreen(Screen.find(row, button)));
        }

        // 編辑 goes through the detail request before starting the form, so the test polls with
        // peek, which leaves the intent queued for the read below.
        Screen.tap(Screen.find(root, "编辑"));
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateClubCardActivity.class.getName(), next.getComponent().getClassName());
        // The started intent reopens the create form in edit mode, flag 1, with the card's data
        // under datas.
        assertEquals(1, next.getIntExtra("flag", 0));
        assertTrue(next.getStringExtra("datas").contains("\"id\":\"m1\""));
        assertTrue(backend.requests("/order/market/memberCard/detail").get(0).query.contains("id=m1"));
        // The controller is kept so the activity can be taken through pause, stop and destroy
        // before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void addButtonOffersTheCardKinds() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("isAdiminLogin", true); // the add area is the admin's
        backend.answer("/order/market/memberCard/storeCardList", "[]");
        Activity activity = Robolectric.buildActivity(ClubCardSetActivity.class).setup().get();
        // The empty state stands at the start of its row, with no blank beside it.
        Screen.waitShows(activity.getWindow().getDecorView(), activity.getString(R.string.club_card_is_empty));
        // at[0] is the x position in the window; 0 means the empty view starts at the window's
        // left edge.
        int[] at = new int[2];
        activity.findViewById(R.id.empty_view).getLocationInWindow(at);
        assertEquals(0, at[0]);
        // The add area reads 新增会员卡, while the button tapped reads 新建会员卡; that tap must open a
        // ClubCardEffectDialog.
        assertTrue(Screen.shows(activity.getWindow().getDecorView(), "新增会员卡"));
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "新建会员卡"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClubCardEffectDialog);
    }

    @Test
    public void deletedCardsListHasNoAddBar() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("isAdiminLogin", true);
        backend.answer("/order/market/memberCard/storeCardList", "[]");
        // As the list's footer opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubCardSetActivity.class).putExtra("status", 0);
        Activity activity = Robolectric.buildActivity(ClubCardSetActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, activity.getString(R.string.no_delete_data));
        assertFalse(Screen.shows(root, "新增会员卡"));
    }
}
