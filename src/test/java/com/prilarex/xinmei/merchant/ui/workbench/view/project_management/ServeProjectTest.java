package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Service items: one tab a category, each listing the store's items of that category; an item's row opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class ServeProjectTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheItemsOfEachCategory() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/base/item/item/existItemCategory", "[{\"category\":\"c1\",\"categoryName\":\"剪发\"}]");
        backend.answer("/base/item/item/getStoreItemForApp", "[{\"id\":\"i1\",\"itemId\":\"i1\",\"name\":\"精剪\",\"price\":68,"
                + "\"originPrice\":88,\"vipPrice\":58,\"type\":1,\"takeType\":0}]");
        Activity activity = Robolectric.buildActivity(ServeProjectActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "精剪");
        assertTrue(Screen.shows(root, "剪发"));
        assertTrue(Screen.shows(root, "¥68"));
        View row = Screen.row(root, "精剪"); // the whole row, its name and buttons, fits in the list's room
        assertTrue(Screen.onScreen(row) && Screen.onScreen(row.findViewById(R.id.tv_shelf)));
        assertTrue(Screen.shows(row, "会员价")); // the group-buy item's member price carries its caption
        String body = backend.requests("/base/item/item/getStoreItemForApp").get(0).body;
        assertTrue(body, body.contains("\"category\":\"c1\"") && body.contains("\"storeId\":\"s1\""));

        ArrayList<View> close = new ArrayList<>();
        root.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertNotNull(((ImageView) close.get(0)).getDrawable());
        Screen.touch(close.get(0));
        assertFalse(Screen.shows(root, "2、服务项目长按拖拽可改变排序。"));

        Screen.touch(Screen.row(root, "精剪").findViewById(R.id.ll_detail));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateServeProjectActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("i1", edit.getStringExtra("id"));
    }
}
