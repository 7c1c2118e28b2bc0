/*
 * Robolectric tests drive the service item picker, opened with flag 2, store s1 and types "1". Its
 * items come from getStoreItemByType, and the test checks that the request's query carries the
 * store id. One test picks an item, raises its count and saves, then reads the result code and the
 * JSON "data" extra that the activity set. The other test checks that select-all over an empty
 * list leaves the empty prompt on screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The shared service item picker: tap an item, raise its count, save; the caller gets the picked items. */
@RunWith(RobolectricTestRunner.class)
public class SelectServeProjectTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void returnsTheTappedItemsWithTheirCount() throws Exception {
        // Items are nested under their category, and this one starts with a total of 1.
        backend.answer("/base/item/item/getStoreItemByType",
                "[{\"category\":\"c1\",\"categoryName\":\"洗剪吹\",\"items\":[{\"id\":\"i1\",\"name\":\"精剪\",\"price\":88,\"total\":1}]}]");
        Intent intent = new Intent().putExtra("flag", 2).putExtra("isSingleSelect", 1)
                .putExtra("storeId", "s1").putExtra("types", "1");
        Activity activity = Robolectric.buildActivity(SelectServeProjectActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "精剪");
        assertEquals(0, ((View) Screen.row(root, "精剪").getParent()).getTop()); // the items at the page's top, no blank row
        assertTrue(backend.requests("/base/item/item/getStoreItemByType").get(0).query.contains("storeId=s1"));

        Screen.touch(root.findViewById(R.id.cl_container));
        // Once cl_container has picked the item, one tap on iv_select takes its total from 1 to
        // the 2 checked in the result.
        Screen.tap(root.findViewById(R.id.iv_select));
        Screen.tap(activity.findViewById(R.id.search_bar_inner_tv_save));

        ShadowActivity shadow = shadowOf(activity);
        // The picker finishes with result code 100 and returns the picked items as a JSON string.
        assertEquals(100, shadow.getResultCode());
        String data = shadow.getResultIntent().getStringExtra("data");
        assertTrue(data, data.contains("\"id\":\"i1\"") && data.contains("\"total\":2"));
    }

    @Test
    public void selectAllWithNoItemsToPickKeepsThePickerOpen() throws Exception {
        // An empty array leaves nothing to pick and brings up the 暂无项目 prompt.
        backend.answer("/base/item/item/getStoreItemByType", "[]");
        Intent intent = new Intent().putExtra("flag", 2).putExtra("isShowAllSelect", 1)
                .putExtra("storeId", "s1").putExtra("types", "1");
        Activity activity = Robolectric.buildActivity(SelectServeProjectActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "暂无项目");

        Screen.tap(Screen.find(root, "全选"));
        assertTrue(Screen.shows(root, "暂无项目"));
    }
}
