/*
 * Opens the card issuing screen for one customer with the sale list answered, then switches to its
 * times card tab and picks the one card. It then confirms the payment dialog and checks the body
 * posted to the recharge path, then the success toast. A second test checks that the titles of the
 * kind tabs each fit on one line. timesCardPage finds the times card page among the activity's
 * fragments by the status argument they carry.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CreateCardActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opening a times card (开卡 - 次卡) for a customer, paid in cash: the card chosen, the confirmation, the card sent;
 * the kinds' tabs stand whole on a phone. */
@RunWith(RobolectricTestRunner.class)
public class CreateCardTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The path the confirmed opening posts to; its request count tells the test the card was sent.
     */
    private static final String OPEN = "/order/market/cardUser/rechargeCard";

    @Test
    public void opensATimesCardForACustomer() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("craftsmanId", "E1");
        backend.answer("/order/market/MemberCardUser/getOfflineMemberCard", "[]");
        // One sale card, k1 for goods g1 and valid for 30 days, which the page must show as
        // 有效期30天.
        backend.answer("/order/market/card/saleList", "[{\"id\":\"k1\",\"goodsId\":\"g1\",\"name\":\"十次洗发卡\","
                + "\"totalSalePrice\":199,\"totalCount\":10,\"validDay\":30,\"cardItems\":[{\"itemName\":\"洗发\",\"total\":10}]}]");
        backend.answer(OPEN, "\"ok\"");
        // As a customer's details open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCardActivity.class)
                .putExtra("typeFlag", 0).putExtra("storeId", "s1").putExtra("storeName", "一号店")
                .putExtra("uid", "u9").putExtra("mobile", "13912345678").putExtra("nickname", "张女士");
        Activity activity = Robolectric.buildActivity(CreateCardActivity.class, intent).setup().get();
        View tab = Screen.find(activity.getWindow().getDecorView(), "次卡");
        // The text found is a label inside the tab. Climbing parents until a TabLayout.TabView is
        // reached makes the tap land on the tab itself.
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        Screen.tap(tab);
        // Drawing frames lets the page chosen by the tab be laid out before its fragment's view is
        // searched.
        Screen.drawFrames(activity.getWindow().getDecorView());
        View page = timesCardPage((FragmentActivity) activity);
        Screen.waitShows(page, "十次洗发卡");
        assertTrue(Screen.shows(page, "有效期30天"));
        assertFalse(Screen.shows(page, "暂无可开通的次卡") || Screen.shows(page, "去添加")); // the empty state is hidden

        // 选择 picks the card, and then the pay button opens the confirmation dialog that names it.
        Screen.tap(Screen.find(page, "选择"));
        Screen.tap(page.findViewById(R.id.tv_btn_pay));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.shows(dialog, "你正在进行次卡开通"));
        assertTrue(Screen.shows(dialog, "十次洗发卡"));
        Screen.tap(Screen.find(dialog, activity.getString(R.string.btn_txt_confirm)));

        Backend.waitFor(() -> backend.requests(OPEN).size() == 1);
        String body = backend.requests(OPEN).get(0).body;
        // The body must carry the picked card and goods ids, the customer's mobile from the
        // intent, store s1 and payType 4.
        assertTrue(body, body.contains("\"cardId\":\"k1\"") && body.contains("\"goodsId\":\"g1\"")
                && body.contains("\"mobile\":\"13912345678\"") && body.contains("\"payType\":4")
                && body.contains("\"storeId\":\"s1\""));
        // The success toast may come after the request is recorded, so it is waited for as well.
        Backend.waitFor(() -> ShadowToast.showedToast("充值成功"));
    }

    private static View timesCardPage(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getInt falls back to -1 when the argument is absent, so only a fragment created with
            // status 1 matches; if none does, the AssertionError fails the test.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("status", -1) == 1) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no times card page");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a tab's title wraps by the width of its words
    public void cardKindTabsStandWhole() {
        PreferenceUtils.put("storeId", "s1");
        // Built without an intent, so the tabs are checked on the screen's defaults, with only the
        // store id saved.
        View root = Robolectric.buildActivity(CreateCardActivity.class).setup().get().getWindow().getDecorView();
        Screen.onOneLine(root, "会员卡", "次卡", "特权卡", "活动礼包");
    }
}
