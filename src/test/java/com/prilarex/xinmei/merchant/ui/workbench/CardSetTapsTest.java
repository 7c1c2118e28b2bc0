package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CreatePrivilegeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.CreateSecondCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Card settings: the add button of the card picker and of the card settings (a row per kind of card), and the
 * privilege card form's type tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSetTapsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void pickerAddsATimesCard() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/order/market/card/storeManager/cardList", "[{\"id\":\"c1\",\"name\":\"十次洗发卡\",\"status\":1}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardSetActivity.class).putExtra("type", 4);
        Activity activity = Robolectric.buildActivity(CardSetActivity.class, intent).setup().get();
        Screen.waitShows(activity.getWindow().getDecorView(), "十次洗发卡"); // the picker lists the shop's times cards

        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "新建次卡"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateSecondCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("storeId"));

        Activity form = Robolectric.buildActivity(CreateSecondCardActivity.class, next).setup().get();
        Screen.tap(Screen.find(form.getWindow().getDecorView(), "添加项目"));
        assertEquals(SelectServeProjectActivity.class.getName(),
                shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addOffersEachKindOfCard() throws Exception {
        Activity activity = Robolectric.buildActivity(CardSetActivity.class).setup().get();
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "添加"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.shows(dialog, "新建特权卡") && Screen.shows(dialog, "新建次卡"));
        Screen.tap((View) Screen.find(dialog, "新建会员卡").getParent()); // the row around the word takes the tap
        assertEquals(CreateClubCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "已删除会员卡")); // the member card tab's add area
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("status", -1));
    }

    @Test
    public void privilegeCardTypeTabsSwitchTheDiscountField() throws Exception {
        Activity activity = Robolectric.buildActivity(CreatePrivilegeCardActivity.class).setup().get();
        View discount = activity.findViewById(R.id.middle_layout);
        Screen.tap(activity.findViewById(R.id.label_D));
        assertEquals(View.GONE, discount.getVisibility());

        Screen.tap(activity.findViewById(R.id.label_B));
        assertEquals(View.VISIBLE, discount.getVisibility());
        assertTrue(activity.findViewById(R.id.label_B).isSelected());

        // The validity row holds its validity text: a finger on it opens the validity dialog.
        Screen.touch(activity.findViewById(R.id.label_e_0afd));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
