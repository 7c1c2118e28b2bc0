package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Directed coupons: the store's type-6 coupons are listed; a row opens its details and the bottom button the form.
 */
@RunWith(RobolectricTestRunner.class)
public class OrientCouponTest {

    private static final String LIST = "/order/market/coupon/queryCouponListByStoreId";
    private static final String ONE_COUPON = "[{\"id\":\"c6\",\"name\":\"老客回归券\",\"couponType\":6,\"discount\":20,\"discountType\":1,\"validType\":0,\"validDay\":30,\"getCount\":1,\"useCount\":0,\"fullCutMoney\":100,\"userScope\":\"30天未到店的老客\",\"createTime\":\"2026-12-01 10:00:00\",\"startTime\":\"2026-12-01 10:00:00\",\"endTime\":\"2026-12-31 10:00:00\"}]";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
    }

    @Test
    public void listedCouponOpensItsDetails() throws Exception {
        backend.answer(LIST, ONE_COUPON);
        backend.answer("/base//store/StoreOpenNotice/getTypeStoreOpenNoticeResp", "{\"status\":1}");
        Activity activity = Robolectric.buildActivity(OrientCouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_view_05e1);
        Backend.waitFor(() -> list.getChildCount() == 1);
        // SMS reminders are on: the banner goes, with its text.
        Backend.waitFor(() -> activity.findViewById(R.id.open_notice_layout).getVisibility() == View.GONE);
        assertFalse(Screen.shows(activity.getWindow().getDecorView(), "建议开通短信提醒"));
        assertEquals("老客回归券", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(backend.requests(LIST).get(0).query.contains("type=6"));

        Screen.tap(list.getChildAt(0).findViewById(R.id.tv_operate));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c6", details.getStringExtra("couponId"));
        assertEquals(6, details.getIntExtra("index", 0));
    }

    /** On a phone the list gets the room the page leaves, so a listed coupon's row is seen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the row's lines as high as on a phone
    public void onAPhoneAListedCouponIsSeen() throws Exception {
        backend.answer(LIST, ONE_COUPON);
        backend.answer("/base//store/StoreOpenNotice/getTypeStoreOpenNoticeResp", "{\"status\":0}");
        Activity activity = Robolectric.buildActivity(OrientCouponActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_view_05e1);
        Backend.waitFor(() -> Screen.rows(list) == 1 && activity.findViewById(R.id.open_notice_layout).isShown());
        assertTrue(Screen.inSight(list) && Screen.inSight(list.getChildAt(0)));
        // The whole row is seen: its name, its value in 元 (a 满减 coupon) and its buttons.
        View row = list.getChildAt(0);
        assertTrue(Screen.onScreen(row) && Screen.find(row, "元") != null);
        for (String text : new String[] {"老客回归券", "使用记录", "查看详情"}) {
            assertTrue(text, Screen.onScreen(Screen.find(row, text)));
        }
        assertTrue(Screen.onScreen(activity.findViewById(R.id.open_notice_layout)));
    }

    /** On a phone the page's description and a coupon's issue date stand whole, each read on screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a text wraps by the width of its words
    public void onAPhoneTheDescriptionAndIssueDateStandWhole() throws Exception {
        backend.answer(LIST, ONE_COUPON);
        Activity activity = Robolectric.buildActivity(OrientCouponActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "老客回归券");
        assertTrue(Screen.onScreen(Screen.find(root, "可针对长时间未复购的顾客或者高价值顾客，发送优惠券福利，吸引老客复购")));
        Screen.onOneLine(root, "发放时间：2026.12.01");
    }

    /** On a phone the create button stands on screen, not past the right edge of its bar, and opens the form. */
    @Test
    public void onAPhoneCreateOpensTheForm() throws Exception {
        backend.answer(LIST, "[]");
        Activity activity = Robolectric.buildActivity(OrientCouponActivity.class).setup().get();
        View create = activity.findViewById(R.id.search_bar_inner_orient_coupon_create);
        assertTrue(Screen.onScreen(create));
        // The views that only the reminders fill take no room: the create bar starts at the left edge (the empty
        // footer and header before it take no width) and the picture-less image is not shown.
        assertEquals(0, activity.findViewById(R.id.include_bottom).getLeft());
        assertFalse(activity.findViewById(R.id.image_view_02d4).isShown());
        Screen.touch(create);
        assertEquals(CreateOrientCouponActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
