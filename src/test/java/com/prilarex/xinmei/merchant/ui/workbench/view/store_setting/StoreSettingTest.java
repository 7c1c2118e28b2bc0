/*
 * Runs StoreSettingActivity against canned answers for the store's available banners and its basic
 * setting. It checks what the screen shows, what its controls change and what it posts to the save
 * endpoint. Every test puts storeId s1 into preferences and waits for the store address before
 * acting. openStore builds that setting from a fixed prefix, the caller's extra fields and the two
 * business-hour blocks. The save tests tap the title bar's right button and read the first
 * recorded save body. The last test feeds a cropped picture back to check that a preview is
 * started for a store with no banner.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.PreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Store settings: the store's basic settings as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class StoreSettingTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheStoresSettings() throws Exception {
        // The banner list is answered empty, so the store starts with no banner.
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/base/store/banner/getAvailableStoreBanners", "[]");
        // The setting gives bookTimesInAnHour 3 for the stepper, hours with distinct closing times
        // of 21:00 and 22:00, and a four-character memo.
        backend.answer("/base/store/store/getBasicSetting", "{\"storeId\":\"s1\",\"storeAddress\":\"人民路8号\","
                + "\"bizState\":1,\"serverSort\":1,\"bookTimesInAnHour\":3,\"limitGetNumber\":5,\"lat\":\"30.1\",\"lng\":\"120.2\","
                + "\"workDayBizTime\":{\"start\":\"09:00\",\"end\":\"21:00\"},\"weekendBizTime\":{\"start\":\"10:00\",\"end\":\"22:00\"},"
                + "\"storeMemo\":\"欢迎光临\"}");
        Activity activity = Robolectric.buildActivity(StoreSettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // Waiting for the address shows that the setting answer has been bound before any of the
        // checks below run.
        Screen.waitShows(root, "人民路8号");
        assertTrue(Screen.shows(root, "项目列表优先"));
        assertTrue(Screen.shows(root, "21:00"));
        assertTrue(Screen.shows(root, "22:00"));
        assertTrue(Screen.shows(root, "欢迎光临"));
        // "4/500" is the memo counter: the answered memo has four characters against a limit of
        // 500.
        assertTrue(Screen.shows(root, "4/500"));

        ArrayList<View> plus = new ArrayList<>(); // the icon buttons are named for what they do
        // This searches content descriptions, not text; the first "增加" match raises
        // bookTimesInAnHour from 3 to 4, as checked next.
        root.findViewsWithText(plus, "增加", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Screen.tap(plus.get(0));
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_book_times)).getText().toString());

        Screen.tap(Screen.find(root, "消费返积分")); // the tip button carries its word and explains it
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "按照消费金额获得等额的积分"));
        // The tip dialog is dismissed so that the next tap reaches the activity instead of the
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();

        Screen.tap(activity.findViewById(R.id.btn_do_service)); // the album, further down the page
        assertEquals(StoreAlbumActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesTheSettings() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/base/store/banner/getAvailableStoreBanners", "[]");
        // Besides the fields shown in the first test, this answer adds repairAchRatio 50 and
        // storeScore with scoreRatio 2; both must appear beside their captions after the save.
        backend.answer("/base/store/store/getBasicSetting", "{\"storeId\":\"s1\",\"storeAddress\":\"人民路8号\","
                + "\"bizState\":1,\"serverSort\":1,\"bookTimesInAnHour\":3,\"limitGetNumber\":5,\"lat\":\"30.1\",\"lng\":\"120.2\","
                + "\"repairAchRatio\":50,\"storeScore\":{\"isScore\":1,\"scoreRatio\":2},"
                + "\"workDayBizTime\":{\"start\":\"09:00\",\"end\":\"21:00\"},"
                + "\"weekendBizTime\":{\"start\":\"10:00\",\"end\":\"22:00\"}}");
        // The save endpoint answers null; only the body the activity posts is checked.
        backend.answer("/base/store/store/basicSetting", "null");
        Activity activity = Robolectric.buildActivity(StoreSettingActivity.class).setup().get();
        Screen.waitShows(activity.getWindow().getDecorView(), "人民路8号");
        EditText memo = activity.findViewById(R.id.et_memo);
        // The answer carries no storeMemo, so the memo found in the save body can only come from
        // this input.
        Screen.tap(memo); // 门店备注, further down the page
        memo.setText("周一店休");

        // The save button must sit at the end of the title bar before it is tapped.
        assertTrue(Screen.atTitleBarEnd(activity.findViewById(R.id.nav_bar_tv_right_btn))); // 保存
        Screen.tap(activity.findViewById(R.id.nav_bar_tv_right_btn));

        Backend.waitFor(() -> !backend.requests("/base/store/store/basicSetting").isEmpty());
        String body = backend.requests("/base/store/store/basicSetting").get(0).body;
        // The body must keep the answered store id, address and weekday closing time alongside the
        // edited memo, sent as a JSON string field.
        assertTrue(body, body.contains("s1") && body.contains("人民路8号") && body.contains("21:00")
                && body.contains("\"storeMemo\":\"周一店休\""));
        View root = activity.getWindow().getDecorView(); // filled, each input keeps its caption beside it
        assertTrue(Screen.captioned(root, "重修单业绩比例", "50") && Screen.captioned(root, "门店地址", "人民路8号")
                && Screen.captioned(root, "门店备注", "周一店休") && Screen.captioned(root, "积分兑换比例", "2"));
    }

    @Test
    public void cancellingTurningTheGoodsOffKeepsThemShown() throws Exception {
        // Only the save endpoint needs answering here, because openStore registers the other two
        // answers.
        backend.answer("/base/store/store/basicSetting", "null");
        // isShowGoods 1 means the goods start out shown, so the tap below is an attempt to turn
        // them off.
        Activity activity = openStore("\"lat\":\"30.1\",\"lng\":\"120.2\",\"repairAchRatio\":50,\"isShowGoods\":1,");

        Screen.tap(activity.findViewById(R.id.switch_goods)); // the goods shown: the user turns them off
        // Cancelling the confirmation must leave the goods shown, so the save still sends
        // isShowGoods 1.
        Screen.tap(Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        Screen.tap(activity.findViewById(R.id.nav_bar_tv_right_btn));

        Backend.waitFor(() -> !backend.requests("/base/store/store/basicSetting").isEmpty());
        String body = backend.requests("/base/store/store/basicSetting").get(0).body;
        assertTrue(body, body.contains("\"isShowGoods\":1"));
    }

    @Test
    public void showingTheCardsLeavesTheNumberLimitToItsOwnButtons() throws Exception {
        backend.answer("/base/store/store/basicSetting", "null");
        // The answer has no isShowMember field, and limitGetNumber 5 comes from openStore's
        // prefix.
        Activity activity = openStore("\"lat\":\"30.1\",\"lng\":\"120.2\",\"repairAchRatio\":50,");
        View root = activity.getWindow().getDecorView();
        TextView limit = activity.findViewById(R.id.tv_limit_number);

        // Turning on the card switch must leave the limit at 5; only the limit's own minus button
        // lowers it to 4, and the save then sends both values.
        Screen.tap(activity.findViewById(R.id.switch_member)); // 卡券显示 turned on
        assertEquals("5", limit.getText().toString());
        ArrayList<View> minus = new ArrayList<>();
        root.findViewsWithText(minus, "减少可取号数", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Screen.tap(minus.get(0));
        assertEquals("4", limit.getText().toString());
        Screen.tap(activity.findViewById(R.id.nav_bar_tv_right_btn));

        Backend.waitFor(() -> !backend.requests("/base/store/store/basicSetting").isEmpty());
        String body = backend.requests("/base/store/store/basicSetting").get(0).body;
        assertTrue(body, body.contains("\"isShowMember\":1") && body.contains("\"limitGetNumber\":4"));
    }

    @Test
    public void theFirstBannerPictureGoesToItsPreview() throws Exception {
        backend.answer("/base/file/file/upload", "\"http://127.0.0.1:1/b.jpg\"");
        // No extra fields, so this store has no coordinates or repair ratio, and its banner list
        // is empty.
        StoreSettingActivity activity = openStore("");
        File crop = PhotoUtils.cropFile; // the store has no banner yet; its first picture comes back cropped
        crop.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(750, 376, BufferedImage.TYPE_INT_RGB), "png", crop);

        // Request code 0 with RESULT_OK stands for the crop returning; the upload answer supplies
        // the URL that the preview's template must carry.
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume the
        // intent read next.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        String template = preview.getStringExtra("imgDatas");
        assertTrue(template, template != null && template.contains("http://127.0.0.1:1/b.jpg"));
    }

    /** Opens store s1 (人民路8号, no banner yet) whose setting holds the given fields besides its hours. */
    private StoreSettingActivity openStore(String fields) throws Exception {
        // The prefix fixes store s1, its address, bizState, serverSort, bookTimesInAnHour 3 and
        // limitGetNumber 5. The fields are spliced in between limitGetNumber and the hours, so a
        // non-empty argument must end with a comma, and "" adds nothing.
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/base/store/banner/getAvailableStoreBanners", "[]");
        backend.answer("/base/store/store/getBasicSetting", "{\"storeId\":\"s1\",\"storeAddress\":\"人民路8号\","
                + "\"bizState\":1,\"serverSort\":1,\"bookTimesInAnHour\":3,\"limitGetNumber\":5," + fields
                + "\"workDayBizTime\":{\"start\":\"09:00\",\"end\":\"21:00\"},"
                + "\"weekendBizTime\":{\"start\":\"10:00\",\"end\":\"22:00\"}}");
        StoreSettingActivity activity = Robolectric.buildActivity(StoreSettingActivity.class).setup().get();
        // Returns only once the address shows, so callers act on a screen that has already been
        // bound.
        Screen.waitShows(activity.getWindow().getDecorView(), "人民路8号");
        return activity;
    }
}
