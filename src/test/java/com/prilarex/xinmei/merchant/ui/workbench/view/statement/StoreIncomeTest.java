package com.prilarex.xinmei.merchant.ui.workbench.view.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Store income: the month's total first, then one row a day; a day's service income and card consumption open their
 * orders, the month's online pay and other income the month's orders of that kind; each figure stands under its
 * caption, and a day's row fits the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreIncomeTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsDailyIncomeAndOpensADaysOrders() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/op/analysis/income/queryStoreIncome", "[{\"totalIncomeAmt\":900,\"onlinePayAmt\":120,\"otherIncomeAmt\":60,"
                + "\"serviceOrderIncomeAmt\":520,\"mcardConsumeAmt\":33},"
                + "{\"date\":\"2026-12-02\",\"totalIncomeAmt\":300,\"onlinePayAmt\":120,\"serviceOrderIncomeAmt\":180,"
                + "\"scardConsumeAmt\":40,\"pcardIncomeAmt\":75}]");
        Activity activity = Robolectric.buildActivity(StoreIncomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "2026年12月02日");
        // The month's and the day's amounts each stand under their caption, and a whole day fits the screen.
        assertTrue(Screen.captioned(root, "总收入", "¥900") && Screen.captioned(root, "服务收入", "¥520")
                && Screen.captioned(root, "会员卡消费", "-¥33"));
        View day = Screen.scrollTo((RecyclerView) activity.findViewById(R.id.recycler_view_0451), 1);
        assertTrue(Screen.onScreen(day) && Screen.captioned(day, "总收入", "¥300") && Screen.captioned(day, "服务收入", "¥180")
                && Screen.captioned(day, "次卡消费", "-¥40") && Screen.captioned(day, "特权卡收入", "¥75"));
        assertTrue(Screen.shows(root, "¥180"));
        assertTrue(Screen.shows(root, "在线收入：¥120"));

        Screen.tap(Screen.find(root, "¥180"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderIncomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2026-12-02", next.getStringExtra("dateStr"));
        assertEquals(0, next.getIntExtra("flag", -1));

        // The day's card consumption row, touched where its amounts are, opens its orders too.
        Screen.touch((View) Screen.find(root, "-¥40").getParent());
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("flag", -1));

        // The month's online pay and other income open the month's orders of that kind, as a day's do.
        View summary = (View) activity.findViewById(R.id.first_text).getParent();
        Screen.tap(Screen.find(summary, "在线收入：¥120"));
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("flag", -1));
        Screen.tap(Screen.find(summary, "其他收入：¥60"));
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("flag", -1));
    }
}
