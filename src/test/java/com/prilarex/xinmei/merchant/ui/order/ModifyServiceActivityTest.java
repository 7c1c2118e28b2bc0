/*
 * Drives ModifyServiceActivity under Robolectric against a Backend rule that serves canned JSON
 * per request path and records what the screen sends. startFromTheOrderList stores a store id,
 * answers the category and item requests, and builds the activity with the extras an order row
 * passes, so the order already holds one service. The first test waits for the tabs and the first
 * page to fill, checks badges and layout, picks a second service and inspects the saved request
 * body. The second test answers empty categories and expects the notice toast.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the services of an open order (ModifyServiceActivity with its category pages). */
@RunWith(RobolectricTestRunner.class)
public class ModifyServiceActivityTest {

    /**
     * Each test gets its own Backend: answer(path, body) sets what that path returns, and
     * requests(path) later gives what the screen sent there.
     */
    @Rule
    public Backend backend = new Backend();

    private ModifyServiceActivity startFromTheOrderList() throws Exception {
        // storeId is read from preferences, not from the intent; the saved body's storeId is
        // asserted to equal this value.
        PreferenceUtils.put("storeId", "s-1");
        // Three categories give three tabs, and both items belong to c1, which is why the first
        // page is expected to hold exactly two rows; the goods-category answer is an empty array.
        backend.answer("/base/item/item/existItemCategoryByEmployee",
                        "[{\"category\":\"c1\",\"categoryName\":\"剪发\"},{\"category\":\"c2\",\"categoryName\":\"烫染\"},"
                                + "{\"category\":\"c3\",\"categoryName\":\"护理养发\"}]")
                .answer("/order/goods/delivery/getExistGoodsCategory", "[]")
                .answer("/order/queued/queued/getStoreChangeItemForApp",
                        "[{\"itemId\":\"i1\",\"name\":\"精剪\",\"price\":\"58\",\"itemType\":0,\"category\":\"c1\"},"
                                + "{\"itemId\":\"i2\",\"name\":\"洗吹\",\"price\":\"30\",\"itemType\":0,\"category\":\"c1\"}]");
        // As OrderListAdapter's "修改服务" starts it: the order's services as OrderItems.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyServiceActivity.class)
                .putExtra("pageType", 0)
                .putExtra("uid", "u-1")
                .putExtra("orderId", "o-1")
                .putExtra("craftsmanId", "e1")
                .putExtra("serviceList", "[{\"itemId\":\"i1\",\"itemName\":\"精剪\",\"itemCount\":1,"
                        + "\"itemPrice\":58,\"type\":0,\"categoryId\":\"c1\"}]")
                .putExtra("listType", 1);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // on return, but callers still poll with Backend.waitFor before reading loaded lists.
        return Robolectric.buildActivity(ModifyServiceActivity.class, intent).setup().get();
    }

    /**
     * Takes the pager's first child view, so the pager must already have laid out a page; the
     * result may be null while pages are being filled, and the first test checks for that before
     * using it.
     */
    private static RecyclerView firstPageList(ModifyServiceActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        return pager.getChildAt(0).findViewById(R.id.recycler_view);
    }

    @Test
    public void addingAServiceSavesTheOrdersNewServices() throws Exception {
        // The save request is answered with a JSON null; with that answer the screen is expected
        // to show 修改成功.
        backend.answer("/order/queued/queued/itemChange", "null");
        ModifyServiceActivity activity = startFromTheOrderList();
        TabLayout tabs = activity.findViewById(R.id.summary_section).findViewById(R.id.nav_bar_tab_layout);
        // Waiting for three tabs and two rows together avoids reading a pager whose pages or
        // adapter are not built yet.
        Backend.waitFor(() -> tabs.getTabCount() == 3 && firstPageList(activity) != null
                && firstPageList(activity).getAdapter().getItemCount() == 2);
        TextView firstTab = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
        assertEquals("剪发", firstTab.getText().toString());
        // The badge reads 1 because the intent's serviceList already holds i1 with itemCount 1 in
        // category c1.
        assertEquals("1", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_badge)).getText().toString());
        // On a phone-sized screen all three tabs (each as wide as its title), the pages and the bar under them are seen.
        assertTrue(Screen.onScreen(tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_text)));
        // c3 has nothing in serviceList, so its badge is hidden with GONE rather than showing 0.
        assertEquals("a category with nothing picked shows no badge", View.GONE,
                tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_badge).getVisibility());
        assertTrue(Screen.inSight(activity.findViewById(R.id.pager)));
        assertEquals("the services start right under the tabs", 0,
                Screen.gap(activity.findViewById(R.id.summary_section), activity.findViewById(R.id.pager)));
        assertTrue(Screen.onScreen(activity.findViewById(R.id.pager_screen_bottom_bar_submit_button)));

        // Position 1 of the first page is the second answered item, i2; one tap on its select
        // control sets its quantity to 1.
        View wash = scrollTo(firstPageList(activity), 1);
        tap(wash.findViewById(R.id.iv_select));
        assertEquals("1", ((TextView) wash.findViewById(R.id.tv_quantity)).getText().toString());
        tap(activity.findViewById(R.id.pager_screen_bottom_bar_submit_button));

        Backend.waitFor(() -> ShadowToast.showedToast("修改成功"));
        // Only the first recorded itemChange request is read; its items list must hold the
        // existing i1 first and the newly picked i2 second, each with quantity 1.
        JSONObject body = JSON.parseObject(backend.requests("/order/queued/queued/itemChange").get(0).body);
        assertEquals("o-1", body.getString("orderId"));
        assertEquals("s-1", body.getString("storeId"));
        JSONArray items = body.getJSONArray("items");
        assertEquals(2, items.size());
        assertEquals("i1", items.getJSONObject(0).getString("itemId"));
        assertEquals(1, items.getJSONObject(0).getIntValue("quantity"));
        assertEquals("i2", items.getJSONObject(1).getString("itemId"));
        assertEquals(1, items.getJSONObject(1).getIntValue("quantity"));
    }

    @Test
    public void aCraftsmanWithoutServicesIsToldSo() throws Exception {
        // Only the two category paths are answered here, both with empty arrays, and the item-list
        // path is left unanswered.
        PreferenceUtils.put("storeId", "s-1");
        backend.answer("/base/item/item/existItemCategoryByEmployee", "[]")
                .answer("/order/goods/delivery/getExistGoodsCategory", "[]");
        // The intent carries just pageType and craftsmanId, with no order id or serviceList.
        Robolectric.buildActivity(ModifyServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyServiceActivity.class)
                        .putExtra("pageType", 0).putExtra("craftsmanId", "e1")).setup();
        Backend.waitFor(() -> ShadowToast.showedToast("该手艺人暂未关联服务项目"));
    }
}
