package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.RechargeCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member card recharge paid in cash: the card of the list, the confirmation, the recharge sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.TALL)
public class CardRechargeTest {

    @Rule
    public Backend backend = new Backend();

    private static final String UPDATE = "/order/market/MemberCardUser/update";

    @Test
    public void rechargesAMemberCardInCash() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        PreferenceUtils.put("craftsmanId", "E1");
        backend.answer("/order/market/MemberCardUser/getOfflineMemberCard",
                "[{\"id\":\"c7\",\"cardName\":\"金卡\",\"balance\":50,\"rechargeAmount\":1000,\"giftAmount\":100}]");
        backend.answer(UPDATE, "\"ok\"");
        // As the customer's card list opens it for one card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeCardActivity.class)
                .putExtra("type", 0).putExtra("uid", "u9").putExtra("cardId", "c7")
                .putExtra("mobile", "13912345678").putExtra("nickName", "张女士");
        Activity activity = Robolectric.buildActivity(RechargeCardActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.waitShows(root, "金卡");

        Screens.tap(activity.findViewById(R.id.tv_btn_pay));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(dialog, "现金收款"));
        Screens.tap(Screens.find(dialog, activity.getString(R.string.btn_txt_confirm)));

        Backend.waitFor(() -> backend.requests(UPDATE).size() == 1);
        String body = backend.requests(UPDATE).get(0).body;
        assertTrue(body, body.contains("\"cardId\":\"c7\"") && body.contains("\"balance\":\"1000\"")
                && body.contains("\"payType\":4") && body.contains("\"storeId\":\"s1\""));
        Backend.waitFor(() -> ShadowToast.showedToast("充值成功"));
    }
}
