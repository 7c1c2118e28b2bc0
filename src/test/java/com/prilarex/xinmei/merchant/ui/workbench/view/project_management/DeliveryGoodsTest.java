package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Delivery goods: one tab a goods category, listing the store's goods of that category; a goods row opens its editor;
 * adding goods, and what delivery goods are.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryGoodsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheGoodsOfEachCategory() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/order/goods/delivery/getExistGoodsCategory", "[{\"category\":\"g1\",\"categoryName\":\"护发品\"}]");
        backend.answer("/order/goods/delivery/getGoodsList", "[{\"id\":\"p1\",\"name\":\"护发精油\",\"price\":128}]");
        Activity activity = Robolectric.buildActivity(DeliveryGoodsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "护发精油");
        assertTrue(Screen.shows(root, "护发品"));
        assertTrue(Screen.shows(root, "¥128"));
        String body = backend.requests("/order/goods/delivery/getGoodsList").get(0).body;
        assertTrue(body, body.contains("\"categoryId\":\"g1\"") && body.contains("\"storeId\":\"s1\""));

        Screen.touch(Screen.row(root, "护发精油").findViewById(R.id.ll_detail));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateDeliveryGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p1", edit.getStringExtra("id"));

        Screen.tap(Screen.find(root, "添加外卖商品"));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateDeliveryGoodsActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("flag", -1));

        // The explanation is the summary bar's right action, the tappable view with id tv_recent.
        View info = null;
        for (View touchable : root.getTouchables()) {
            info = touchable.getId() == R.id.tv_recent ? touchable : info;
        }
        Screen.tap(info);
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "可添加为外卖商品"));
    }
}
