/*
 * Checks the material library under Robolectric with category, material and stored-material
 * replies stubbed before each test. The library turns the category reply into tabs, and each tab's
 * page loads its own material list, so two categories give two list requests. Tapping a material
 * starts the web poster page with a create url, and the page's actions depend on the posterType of
 * the page that laid out first. 我的素材 restarts the library with type 1, which lists the employee's
 * stored copies and opens each with both its material id and its stored-copy id.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.material_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Material library: the categories become tabs whose pages list their materials; a material opens the poster page
 * to create from it, and "my materials" opens the employee's own copies, which open to be edited.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialLibTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("roleType", 1); // a craftsman: the pages and posters name the employee
        // Each category carries a categoryAlias, which the second test expects back as the url's
        // posterType.
        backend.answer("/op/marketing/material/getMaterialCategory",
                "[{\"id\":\"k1\",\"name\":\"节日海报\",\"categoryAlias\":2},{\"id\":\"k2\",\"name\":\"新品推荐\",\"categoryAlias\":3}]");
        // One library material and one stored copy of it, shared by the tests.
        backend.answer("/op/marketing/material/listMaterial", "[{\"id\":\"m1\",\"tagName\":\"圣诞\"}]");
        backend.answer("/op/marketing/materialStore/listMaterialStore", "[{\"id\":\"ms1\",\"materialId\":\"m1\",\"tagName\":\"我的圣诞\"}]");
    }

    @Test
    public void fourCategoryTabsShowTheirWholeTitles() throws Exception {
        // Replaces the setup's two categories with four, none with an alias, to fill the tab row.
        backend.answer("/op/marketing/material/getMaterialCategory", "[{\"id\":\"k1\",\"name\":\"节日海报\"},"
                + "{\"id\":\"k2\",\"name\":\"新品推荐\"},{\"id\":\"k3\",\"name\":\"门店活动\"},{\"id\":\"k4\",\"name\":\"会员专享\"}]");
        Activity library = Robolectric.buildActivity(MaterialLibActivity.class).setup().get();
        Screen.waitShows(library.getWindow().getDecorView(), "会员专享");
        TabLayout tabs = library.findViewById(R.id.nav_bar_tab_layout);
        for (int i = 0; i < 4; i++) {
            // Each tab uses a custom view whose text view holds the title.
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.view_tabs_tv);
            // A title counts as whole when it is on screen, at least one line high and has no
            // ellipsized characters on its first line.
            assertTrue(title.getText() + " clipped", Screen.onScreen(title) && title.getHeight() >= title.getLineHeight()
                    && title.getLayout().getEllipsisCount(0) == 0);
        }
    }

    @Test
    public void materialsOpenThePosterPageToCreateOrEdit() throws Exception {
        Activity library = Robolectric.buildActivity(MaterialLibActivity.class).setup().get();
        View root = library.getWindow().getDecorView();
        Screen.waitShows(root, "新品推荐");
        Screen.waitShows(root, "圣诞");
        assertFalse(Screen.shows(root, "暂无数据"));
        View list = Screen.row(root, "圣诞");
        while (list.findViewById(R.id.footer_layout) == null) {
            list = (View) list.getParent();
        }
        assertTrue(list.findViewById(R.id.footer_layout).getHeight() <= 8); // no unfilled empty-state row over the list
        // Waits for one material request per category page, so both pages have loaded before the
        // tap.
        Backend.waitFor(() -> backend.requests("/op/marketing/material/listMaterial").size() == 2); // a page per category
        Screen.tapRow(root, "圣诞");
        Intent create = shadowOf(library).getNextStartedActivity();
        String url = create.getStringExtra("url");
        // The url must carry the store, material and employee ids followed by posterType, and must
        // end with isCreate=1.
        assertTrue(url, url.contains("?storeId=s1&materialId=m1&employeeId=e1&posterType=") && url.endsWith("&isCreate=1"));
        Activity page = Robolectric.buildActivity(CommonWebViewActivity.class, create).setup().get();
        // The tapped row is on whichever category page laid out first: festival posters (2) link cards, new items (3)
        // link activities.
        String action = url.contains("posterType=3&") ? "关联活动" : "关联卡项";
        assertTrue(action, Screen.shows(page.getWindow().getDecorView(), action));
        assertEquals(View.GONE, page.findViewById(R.id.id_delete).getVisibility()); // a library material is not the employee's

        Screen.tap(Screen.find(root, "我的素材"));
        Intent mine = shadowOf(library).getNextStartedActivity();
        // The own-materials screen is the same activity, started with type 1.
        assertEquals(1, mine.getIntExtra("type", 0));
        Activity own = Robolectric.buildActivity(MaterialLibActivity.class, mine).setup().get();
        View ownRoot = own.getWindow().getDecorView();
        Screen.waitShows(ownRoot, "我的圣诞");
        // The stored-material query is filtered by the logged-in craftsman id.
        assertTrue(backend.requests("/op/marketing/materialStore/listMaterialStore").get(0).query.contains("employeeId=e1"));
        Screen.tapRow(ownRoot, "我的圣诞");
        Intent poster = shadowOf(own).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), poster.getComponent().getClassName());
        // An own copy opens with both its material id and its stored-copy id.
        assertTrue(poster.getStringExtra("url"), poster.getStringExtra("url").contains("materialId=m1&materialStoreId=ms1"));
    }
}
