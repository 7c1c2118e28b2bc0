/*
 * Checks the screen for opening an order on a customer's behalf, started through
 * HelpTakeNumActivity.go with a type: 1 takes a queue number, 0 books a time, 2 opens a walk-in.
 * The @Before step stores a store and role and scripts the staff, category and service lists every
 * mode loads. start() launches the screen and waits until the view pager's first page shows its
 * one service. Taking a number binds the typed phone to a customer first, then sends addQueued
 * with that customer's id, the craftsman and the chosen services.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.HelpTakeNumActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.SelectTimeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening an order for a customer: taking a number, booking, walk-in (HelpTakeNumActivity). */
@RunWith(RobolectricTestRunner.class)
public class HelpTakeNumActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * One craftsman, one category and one service in that category are the baseline; tests
     * override single paths when they need more.
     */
    @Before
    public void store() throws Exception {
        PreferenceUtils.put("storeId", "s-1");
        PreferenceUtils.put("roleType", 1);
        backend.answer("/order/employee/storeEmployee/getStoreSortEmployees",
                        "[{\"employeeId\":\"e1\",\"nickname\":\"阿杰\",\"activeStatus\":0,\"isDisplay\":1}]")
                .answer("/base/item/item/existItemCategoryByEmployee", "[{\"category\":\"c1\",\"categoryName\":\"剪发\"}]")
                .answer("/order/queued/queued/getStoreChangeItemForApp",
                        "[{\"itemId\":\"i1\",\"name\":\"精剪\",\"price\":\"58\",\"itemType\":0,\"category\":\"c1\"}]");
    }

    /** Starts the screen as the queue list's buttons do and waits for the first category's services. */
    private HelpTakeNumActivity start(int type) {
        // go() needs an activity to launch from; the intent it starts is then picked up from the
        // application's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HelpTakeNumActivity.go(host, type);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HelpTakeNumActivity activity = Robolectric.buildActivity(HelpTakeNumActivity.class, intent).setup().get();
        // services() returns null until the pager has created its first page, so the null check
        // keeps the wait from failing early.
        Backend.waitFor(() -> services(activity) != null && services(activity).getAdapter().getItemCount() == 1);
        return activity;
    }

    /**
     * Returns the service list inside the pager's first child, or null while the pager has no
     * children yet.
     */
    private static RecyclerView services(HelpTakeNumActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager_0b8e);
        return pager.getChildCount() == 0 ? null : pager.getChildAt(0).findViewById(R.id.recycler_view);
    }

    @Test
    public void takingANumberBindsThePhoneToACustomerAndOpensTheOrder() throws Exception {
        // The category answer set here is the one this test relies on, giving three tabs so the
        // third tab's width can be checked.
        backend.answer("/base/user/user/bindUserAndStore", "{\"id\":\"u-7\"}")
                .answer("/order/queued/queued/addQueued", "{\"orderId\":\"o-3\"}")
                .answer("/base/item/item/existItemCategoryByEmployee", "[{\"category\":\"c1\",\"categoryName\":\"剪发\"},"
                        + "{\"category\":\"c2\",\"categoryName\":\"烫染\"},{\"category\":\"c3\",\"categoryName\":\"护理养发\"}]");
        // With type 1 the confirm button reads "确认取号" and the order is sent with queuedType 1.
        HelpTakeNumActivity activity = start(1);
        assertEquals("确认取号", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
        // Each tab as wide as its title: the third category stands on screen.
        TabLayout tabs = activity.findViewById(R.id.tab_layout_0677);
        // Tab index 2 is the third category; its title must be within the screen bounds.
        assertTrue(Screen.onScreen(tabs.getTabAt(2).getCustomView().findViewById(R.id.title_tab)));

        ((EditText) activity.findViewById(R.id.ed_content)).setText("13800001111");
        // iv_select ticks the only service; one tap gives quantity 1 in the body.
        tap(scrollTo(services(activity), 0).findViewById(R.id.iv_select));
        tap(activity.findViewById(R.id.btn_confirm));

        Backend.waitFor(() -> ShadowToast.showedToast("代取号成功"));
        // The phone goes in the bind request's query, and the id in its reply, u-7, becomes the
        // order's uid, so the bind must finish before addQueued is sent.
        assertTrue(backend.requests("/base/user/user/bindUserAndStore").get(0).query.contains("mobile=13800001111"));
        JSONObject order = JSON.parseObject(backend.requests("/order/queued/queued/addQueued").get(0).body);
        assertEquals("e1", order.getString("craftsmanId"));
        assertEquals("u-7", order.getString("uid"));
        assertEquals(1, order.getIntValue("queuedType"));
        assertEquals("s-1", order.getString("storeId"));
        assertEquals("i1", order.getJSONArray("items").getJSONObject(0).getString("itemId"));
        assertEquals(1, order.getJSONArray("items").getJSONObject(0).getIntValue("quantity"));
    }

    @Test
    public void nothingIsSentWithoutAServiceOrWithAShortPhone() throws Exception {
        HelpTakeNumActivity activity = start(1);
        // The service check runs before the phone check: with nothing chosen and no phone, the
        // toast names the service.
        tap(activity.findViewById(R.id.btn_confirm));
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());

        tap(scrollTo(services(activity), 0).findViewById(R.id.iv_select));
        ((EditText) activity.findViewById(R.id.ed_content)).setText("1380000");
        tap(activity.findViewById(R.id.btn_confirm));
        // Seven digits are rejected as a phone number, and no order request is sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/order/queued/queued/addQueued").isEmpty());
    }

    @Test
    public void aBookingAsksForTheTimeWhenTheCraftsmanIsTapped() throws Exception {
        // With type 0 the craftsman row opens the time picker for that craftsman, passing
        // "employeeId".
        HelpTakeNumActivity activity = start(0);
        tap(scrollTo(activity.findViewById(R.id.recycler_view_05cd), 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("e1", next.getStringExtra("employeeId"));
    }

    @Test
    public void aWalkInOrderIsOpenedWithoutServices() throws Exception {
        backend.answer("/order/queued/queued/addQueued", "{\"orderId\":\"o-4\"}")
                .answer("/order/employee/storeEmployee/getStoreSortEmployees", "[{\"employeeId\":\"e1\",\"nickname\":"
                        + "\"阿杰\"},{\"employeeId\":\"e2\",\"nickname\":\"小美\"}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start() is not used because it waits on the service list; this test waits on the
        // craftsman list instead.
        HelpTakeNumActivity.go(host, 2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HelpTakeNumActivity activity = Robolectric.buildActivity(HelpTakeNumActivity.class, intent).setup().get();
        RecyclerView craftsmen = activity.findViewById(R.id.recycler_view_05cd);
        // Two children means both craftsmen from the overriding answer are laid out.
        Backend.waitFor(() -> craftsmen.getChildCount() == 2);

        tap(scrollTo(craftsmen, 1));
        // The button is found by its text, "确认开单".
        tap(Screen.find(activity.getWindow().getDecorView(), "确认开单"));
        Backend.waitFor(() -> !backend.requests("/order/queued/queued/addQueued").isEmpty());
        JSONObject order = JSON.parseObject(backend.requests("/order/queued/queued/addQueued").get(0).body);
        // A walk-in is sent with queuedType 1, the second craftsman's id and an empty items array.
        assertEquals(1, order.getIntValue("queuedType"));
        assertEquals("e2", order.getString("craftsmanId"));
        assertTrue(order.getJSONArray("items").isEmpty());
    }
}
