/*
 * Robolectric tests drive the craftsman picker. The candidates arrive as a JSON array in the
 * "datas" extra and the item name in "itemName", so no fetch is stubbed for them. Tapping tv_add
 * picks a row, and the title bar's confirm sends addEmployeeItem, whose recorded body the tests
 * check. One test checks that only the picked craftsman of two is sent. The other checks that a
 * pick made before scrolling through thirty rows is sent with that craftsman's own price.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view.SelectedCraftsmanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a new service item is saved: pick the craftsmen who offer it; only the picked ones are linked. */
@RunWith(RobolectricTestRunner.class)
public class SelectedCraftsmanTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void linksOnlyThePickedCraftsmen() throws Exception {
        backend.answer("/base/employee/employeeItem/addEmployeeItem", "null");
        Intent intent = new Intent().putExtra("itemName", "精剪").putExtra("datas",
                "[{\"employeeId\":\"e1\",\"employeeName\":\"张三\",\"itemId\":\"i1\",\"price\":88},"
                        + "{\"employeeId\":\"e2\",\"employeeName\":\"李四\",\"itemId\":\"i1\",\"price\":88}]");
        Activity activity = Robolectric.buildActivity(SelectedCraftsmanActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "李四");
        // The item name from the intent appears inside 【】 in the heading.
        assertTrue(Screen.shows(root, "选择服务项目【精剪】适用的手艺人"));

        // findViewById returns the first tv_add in the view tree, which is the first row's (张三,
        // e1), as the body check confirms.
        Screen.tap(root.findViewById(R.id.tv_add));
        assertTrue(Screen.atTitleBarEnd(activity.findViewById(R.id.search_bar_inner_tv_confirm))); // 确定
        Screen.tap(activity.findViewById(R.id.search_bar_inner_tv_confirm));

        Backend.waitFor(() -> !backend.requests("/base/employee/employeeItem/addEmployeeItem").isEmpty());
        String body = backend.requests("/base/employee/employeeItem/addEmployeeItem").get(0).body;
        // The whole body is searched for e2, so the unpicked craftsman must appear nowhere in it.
        assertTrue(body, body.contains("\"employeeId\":\"e1\"") && !body.contains("e2"));
    }

    @Test
    public void aPickedCraftsmanKeepsHisPriceWhenTheListScrolls() throws Exception {
        backend.answer("/base/employee/employeeItem/addEmployeeItem", "null");
        StringBuilder datas = new StringBuilder("[");
        // Prices run from 100 + i, so craftsman 1 costs 101 and craftsman 30 costs 130, and each
        // price belongs to exactly one row.
        for (int i = 1; i <= 30; i++) {
            datas.append(i > 1 ? "," : "").append("{\"employeeId\":\"e").append(i).append("\",\"employeeName\":\"手艺人")
                    .append(i).append("\",\"itemId\":\"i1\",\"price\":").append(100 + i).append("}");
        }
        Intent intent = new Intent().putExtra("itemName", "精剪").putExtra("datas", datas.append("]").toString());
        Activity activity = Robolectric.buildActivity(SelectedCraftsmanActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "手艺人1");
        Screen.tap(root.findViewById(R.id.tv_add)); // picks 手艺人1, priced 101

        RecyclerView list = activity.findViewById(R.id.list);
        // Scrolling through thirty rows makes the list reuse the first row's views for later rows.
        Screen.scrollThrough(list);
        Screen.tap(activity.findViewById(R.id.search_bar_inner_tv_confirm));

        Backend.waitFor(() -> !backend.requests("/base/employee/employeeItem/addEmployeeItem").isEmpty());
        String body = backend.requests("/base/employee/employeeItem/addEmployeeItem").get(0).body;
        // Price 101 must be the first craftsman's own price, not the price of a row that later
        // reused the view.
        assertTrue(body, body.contains("\"employeeId\":\"e1\"") && body.contains("\"price\":101"));
    }
}
