/*
 * Robolectric tests drive the delivery goods list and its goods editor against stubbed backend
 * answers. Each test stubs the JSON that a screen's endpoints return, builds the activity and
 * waits for the stubbed text to render. It then taps views and checks the intent that was started,
 * the text shown or the body of the request the backend recorded. The list tests store storeId in
 * PreferenceUtils before building the activity, and the request body is checked for that id. The
 * editor tests pass the store and goods ids in the launch intent instead: flag 0 with no goods id
 * for adding, and flag 1 with id p1 for loading an existing goods through getGoodsDetail.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Delivery goods: one tab a goods category, listing the store's goods of that category; a goods row opens its editor;
 * adding goods in a picked category, and what delivery goods are.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryGoodsTest {

    /**
     * JUnit builds a new test instance, and with it a new Backend, for each test method, so
     * answers stubbed here are not shared through this field between tests.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheGoodsOfEachCategory() throws Exception {
        // Stored before setup() because the first getGoodsList request, checked below for storeId
        // s1, goes out while the activity starts.
        PreferenceUtils.put("storeId", "s1");
        // The category answer's "category" field comes back in the goods request as "categoryId",
        // as the body check below shows; one category gives the one tab.
        backend.answer("/order/goods/delivery/getExistGoodsCategory", "[{\"category\":\"g1\",\"categoryName\":\"护发品\"}]");
        backend.answer("/order/goods/delivery/getGoodsList", "[{\"id\":\"p1\",\"name\":\"护发精油\",\"price\":128}]");
        // setup() runs create, start and resume, so both requests are sent before the test does
        // anything.
        Activity activity = Robolectric.buildActivity(DeliveryGoodsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // The list fills only after the backend answers, so the name is waited for before any row
        // is looked up.
        Screen.waitShows(root, "护发精油");
        // The top is measured within the row's parent, the list, so any view laid out above the
        // rows would push it above 0.
        assertEquals(0, ((View) Screen.row(root, "护发精油").getParent()).getTop()); // the goods at the page's top, no blank row
        assertTrue(Screen.shows(root, "护发品"));
        // The integer price 128 is rendered with the ¥ sign and no decimals.
        assertTrue(Screen.shows(root, "¥128"));
        // Index 0 is the request sent for the only tab when the activity started.
        String body = backend.requests("/order/goods/delivery/getGoodsList").get(0).body;
        assertTrue(body, body.contains("\"categoryId\":\"g1\"") && body.contains("\"storeId\":\"s1\""));

        // Only the row's ll_detail area is touched; it starts the editor and passes the answered
        // id p1 as the "id" extra.
        Screen.touch(Screen.row(root, "护发精油").findViewById(R.id.ll_detail));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateDeliveryGoodsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p1", edit.getStringExtra("id"));

        Screen.tap(Screen.find(root, "添加外卖商品"));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateDeliveryGoodsActivity.class.getName(), add.getComponent().getClassName());
        // The -1 default tells a missing extra apart from a real flag of 0.
        assertEquals(0, add.getIntExtra("flag", -1));

        Screen.tap(Screen.find(root, "说明")); // the summary bar's right action
        // getLatestDialog returns the dialog shown most recently, which here is the one opened by
        // the tap on 说明.
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "可添加为外卖商品"));
    }

    @Test
    public void deletingTheLastGoodsEmptiesTheList() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // Kept in a variable because this path is stubbed twice and its requests are counted.
        String goods = "/order/goods/delivery/getGoodsList";
        // updateGoodsState answers with a JSON null body; the test checks only what the list does
        // afterwards.
        backend.answer("/order/goods/delivery/getExistGoodsCategory", "[{\"category\":\"g1\",\"categoryName\":\"护发品\"}]")
                .answer(goods, "[{\"id\":\"p1\",\"itemId\":\"p1\",\"name\":\"护发精油\",\"price\":128}]")
                .answer("/order/goods/delivery/updateGoodsState", "null");
        Activity activity = Robolectric.buildActivity(DeliveryGoodsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "护发精油");

        // Re-stubbed before the delete, so that the reload after the delete gets an empty array.
        backend.answer(goods, "[]");
        Screen.touch(Screen.row(root, "护发精油").findViewById(R.id.tv_delete));
        // 确定 is looked up in the latest dialog, the confirmation that the delete button opened.
        Screen.tap(Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Two requests means one at startup and one reload after the delete.
        Backend.waitFor(() -> backend.requests(goods).size() == 2);
        Backend.waitFor(() -> {
            // Each poll advances the main looper by 20 ms so that UI work posted after the reload
            // gets to run while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !Screen.shows(root, "护发精油"); // the deleted goods is gone
        });
    }

    @Test
    public void addsGoodsInThePickedCategory() throws Exception {
        // The picker's category answer names its id "categoryId", unlike the list's "category"
        // field.
        backend.answer("/order/goods/delivery/getCategorys", "[{\"categoryId\":\"g1\",\"categoryName\":\"护发品\"}]")
                .answer("/order/goods/delivery/saveOrUpdateGoods", "null");
        // Flag 0 opens an empty form; the store id and name come from the intent rather than from
        // preferences.
        Intent intent = new Intent().putExtra("flag", 0).putExtra("storeId", "s1").putExtra("storeName", "一号店");
        Activity form = Robolectric.buildActivity(CreateDeliveryGoodsActivity.class, intent).setup().get();
        View root = form.getWindow().getDecorView();

        Screen.touch(Screen.find(root, "所属类目")); // the category row opens the category picker
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), pick.getComponent().getClassName());
        // Robolectric records the started activity without launching it, so the test builds the
        // picker from the captured intent.
        Activity picker = Robolectric.buildActivity(SelectTypeActivity.class, pick).setup().get();
        Screen.waitShows(picker.getWindow().getDecorView(), "护发品");
        // The test makes no result call, yet the form's category row comes to show 护发品 after this
        // tap in the picker.
        Screen.tap(Screen.row(picker.getWindow().getDecorView(), "护发品").findViewById(R.id.cl_container));
        Screen.waitShows(root, "护发品");

        ((EditText) form.findViewById(R.id.phone_input)).setText("护发精油");
        ((EditText) form.findViewById(R.id.name_input)).setText("50");
        ((EditText) form.findViewById(R.id.code_input)).setText("128");
        // The field ids don't match their captions: phone_input holds the goods name, name_input
        // the cost price and code_input the selling price. This check ties each id to its caption.
        assertTrue(Screen.captioned(root, "商品名称", "护发精油") && Screen.captioned(root, "成本价", "50")
                && Screen.captioned(root, "售价", "128")); // filled, each input keeps its caption beside it
        assertTrue(Screen.atTitleBarEnd(form.findViewById(R.id.save_tv))); // 保存
        Screen.tap(form.findViewById(R.id.save_tv));
        // The save is known to be finished only when the 添加成功 toast appears, so the test polls for
        // it.
        Backend.waitFor(() -> ShadowToast.showedToast("添加成功"));
        String body = backend.requests("/order/goods/delivery/saveOrUpdateGoods").get(0).body;
        // Both prices are sent as strings: cost as originalPrice "50" and selling price as
        // sellPrice "128", along with the picked category g1.
        assertTrue(body, body.contains("\"categoryId\":\"g1\"") && body.contains("\"name\":\"护发精油\"")
                && body.contains("\"originalPrice\":\"50\"") && body.contains("\"sellPrice\":\"128\""));
    }

    @Test
    public void aRemovedPictureLeavesOnlyTheAddPrompt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 630×630 PNG is encoded so that the downloaded image can be decoded and shown.
        ImageIO.write(new BufferedImage(630, 630, BufferedImage.TYPE_INT_RGB), "png", png);
        // The detail's imgUrl points at the backend's own port, so the same stub serves the image
        // download.
        backend.serve("/img/p1.png", png.toByteArray()).answer("/order/goods/delivery/getGoodsDetail",
                "{\"id\":\"p1\",\"name\":\"护发精油\",\"imgUrl\":\"http://127.0.0.1:" + Backend.port() + "/img/p1.png\"}");
        Intent intent = new Intent().putExtra("flag", 1).putExtra("id", "p1").putExtra("storeId", "s1");
        Activity form = Robolectric.buildActivity(CreateDeliveryGoodsActivity.class, intent).setup().get();
        RecyclerView pictures = form.findViewById(R.id.list_b);
        // Two children means the picture plus the add slot, and a drawable in the first one means
        // the download has been shown.
        Backend.waitFor(() -> pictures.getChildCount() == 2
                && ((ImageView) pictures.getChildAt(0).findViewById(R.id.iv_map_container)).getDrawable() != null);

        Screen.touch(pictures.getChildAt(0).findViewById(R.id.iv_del_map));
        Screen.waitShows(pictures, "添加图片");
        // After the only picture is removed, the single remaining child is the add slot, with an
        // empty image view.
        assertEquals(1, pictures.getChildCount());
        assertNull(((ImageView) pictures.getChildAt(0).findViewById(R.id.iv_map_container)).getDrawable());
    }

    @Test
    public void removingOneOfSixPicturesBringsTheAddSlotBack() throws Exception {
        // imgUrl holds a comma-separated list, so these six names become six pictures.
        backend.answer("/order/goods/delivery/getGoodsDetail", "{\"id\":\"p1\",\"categoryId\":\"g1\",\"categoryName\":\"护发品\","
                + "\"name\":\"护发精油\",\"imgUrl\":\"a.png,b.png,c.png,d.png,e.png,f.png\"}");
        Intent intent = new Intent().putExtra("flag", 1).putExtra("id", "p1").putExtra("storeId", "s1");
        Activity form = Robolectric.buildActivity(CreateDeliveryGoodsActivity.class, intent).setup().get();
        // The category name comes from the detail answer, so its appearance shows that the detail
        // has loaded.
        Screen.waitShows(form.getWindow().getDecorView(), "护发品");
        RecyclerView mainImages = form.findViewById(R.id.list_b);
        assertNull(Screen.row(mainImages, "添加图片\n630*630")); // six pictures, the most it takes

        // Position 0 is scrolled into view first so that its delete button exists before it is
        // touched.
        Screen.touch(Screen.scrollTo(mainImages, 0).findViewById(R.id.iv_del_map));
        assertEquals(6, Screen.rows(mainImages)); // five pictures and the add slot
        assertNotNull(Screen.row(mainImages, "添加图片\n630*630"));
    }
}
