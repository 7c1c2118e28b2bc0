/*
 * Robolectric tests drive the times card list, its buy and use record, the card form and the
 * service item form against Backend answers. takesACardOffTheShelf walks one flow: it loads a card
 * and opens its record screen with the card id. It then opens a buyer's uses with the record id,
 * takes the card off the shelf through a confirm dialog and opens the create form with the store
 * id. The form tests use formWithPicked, which hands the form a picker result as JSON, and saved,
 * which fills the fields and returns the save body. Each form test then checks the counts and
 * prices that reach that request.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.AddServiceProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.BuyAndUseRecordActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.ConsumptionRecordActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.CreateSecondCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.SecondCardSetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Times cards (次卡设置): the on-shelf list, a card's buy and use record and a buyer's uses, taking a card off the
 * shelf, and adding one; the service item form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondCardSetTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The list path; a broadcast makes the screen request it again.
     */
    private static final String LIST = "/order/market/card/storeManager/cardList";
    /**
     * Receives the card id and its new status when a card is taken off the shelf.
     */
    private static final String STATUS = "/order/market/card/storeManager/updateStatus";
    /**
     * Receives the form's card. saved() answers it and returns its first body.
     */
    private static final String SAVE = "/order/market/card/storeManager/saveOrUpdateCard";

    @Test
    public void takesACardOffTheShelf() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        // validDay "0" must show as 无使用期限, and status 1 as 已上架.
        backend.answer(LIST, "[{\"id\":\"c1\",\"name\":\"十次洗发卡\",\"totalSalePrice\":\"199\",\"totalCount\":10,"
                + "\"validDay\":\"0\",\"status\":1}]");
        backend.answer(STATUS, "\"ok\"");
        Activity activity = Robolectric.buildActivity(SecondCardSetActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "十次洗发卡");
        assertTrue(Screen.shows(root, "无使用期限"));
        assertTrue(Screen.shows(root, "已上架"));
        View row = Screen.row(root, "十次洗发卡"); // the whole card is seen, its buttons with it
        // The row and both of its buttons must be on screen, not cut off.
        assertTrue(Screen.onScreen(row) && Screen.onScreen(Screen.find(row, "购买及使用记录")) && Screen.onScreen(Screen.find(row, "下架")));
        String body = backend.requests(LIST).get(0).body;
        assertTrue(body, body.contains("\"storeId\":\"s1\""));

        Screen.tap(Screen.find(root, "购买及使用记录"));
        android.content.Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyAndUseRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("c1", record.getStringExtra("cardId"));
        backend.answer("/order/market/card/storeManager/cardSaleRecordList",
                "[{\"id\":\"h1\",\"uid\":\"u1\",\"userName\":\"王五\",\"surplus\":\"3\"}]");
        // The record screen is built from the exact intent the list started, so it gets cardId c1
        // the way the list passed it.
        Activity records = Robolectric.buildActivity(BuyAndUseRecordActivity.class, record).setup().get();
        View recordsRoot = records.getWindow().getDecorView();
        Screen.waitShows(recordsRoot, "王五");
        // The record's id h1, not its uid u1, must go on to the uses screen as cardUserId.
        Screen.touch(Screen.find(recordsRoot, "查看记录"));
        android.content.Intent uses = shadowOf(records).getNextStartedActivity();
        assertEquals(ConsumptionRecordActivity.class.getName(), uses.getComponent().getClassName());
        assertEquals("h1", uses.getStringExtra("cardUserId"));

        // root still belongs to the list activity, so this tap reaches the card row even after the
        // record screens were built.
        Screen.tap(Screen.find(root, "下架"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screen.shows(dialog, "确认下架"));
        Screen.tap(Screen.find(dialog, "确定"));
        Backend.waitFor(() -> backend.requests(STATUS).size() == 1);
        String change = backend.requests(STATUS).get(0).body;
        // status 0 is the off-shelf value sent for card c1.
        assertTrue(change, change.contains("\"id\":\"c1\"") && change.contains("\"status\":0"));

        Screen.tap(Screen.find(root, "添加次卡"));
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateSecondCardActivity.class.getName(), next.getComponent().getClassName());
        // The create form gets the store id s1 saved in PreferenceUtils.
        assertEquals("s1", next.getStringExtra("storeId"));
    }

    @Test
    public void recordSearchShowsItsEmptyStateAlone() throws Exception {
        String records = "/order/market/card/storeManager/cardSaleRecordList";
        backend.answer(records, "[{\"id\":\"h1\",\"uid\":\"u1\",\"userName\":\"王五\",\"surplus\":\"3\"}]");
        Activity activity = Robolectric.buildActivity(BuyAndUseRecordActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        EditText search = activity.findViewById(R.id.et_search);
        Screen.waitShows(root, "王五");

        // An empty answer stands for a search with no hits. The empty text must then show, and the
        // earlier row must be gone.
        backend.answer(records, "[]");
        search.setText("赵六");
        Screen.tap(activity.findViewById(R.id.tv_search));
        Screen.waitShows(root, "未搜索到相关记录");
        assertFalse(Screen.shows(root, "王五")); // no old record to open

        // A later hit must replace the empty state again.
        backend.answer(records, "[{\"id\":\"h2\",\"uid\":\"u2\",\"userName\":\"李四\",\"surplus\":\"5\"}]");
        search.setText("李");
        Screen.tap(activity.findViewById(R.id.tv_search));
        Screen.waitShows(root, "李四");
        assertFalse(Screen.shows(root, "未搜索到相关记录"));
    }

    @Test
    public void countsAPickedItemAndSendsItsTotal() throws Exception {
        // One item with price 30 and sale price 25.
        Activity form = formWithPicked("[{\"id\":\"i1\",\"name\":\"洗发\",\"price\":30,\"itemSalePrice\":25}]");
        View root = form.getWindow().getDecorView();
        Screen.waitShows(root, "洗发");
        View item = Screen.row(root, "洗发");
        // The taps +, +, -, + move the count 1→2→3→2→3. That makes 3 × 25 = 75, shown as 75元, and
        // total 3 in the saved body.
        Screen.tap(Screen.find(item, "+"));
        Screen.tap(Screen.find(item, "+"));
        Screen.tap(Screen.find(item, "-"));
        Screen.tap(Screen.find(item, "+"));
        assertTrue(Screen.find(item, "3") != null && Screen.shows(root, "75元"));

        String body = saved(form, "三次洗发卡");
        assertTrue(body, body.contains("\"total\":3"));
    }

    @Test
    public void removingAnItemKeepsTheOthersPrices() throws Exception {
        // Three items, with sale prices 30, 100 and 200.
        Activity form = formWithPicked("[{\"id\":\"i1\",\"name\":\"洗吹\",\"price\":30,\"itemSalePrice\":30},"
                        + "{\"id\":\"i2\",\"name\":\"头皮护理\",\"price\":100,\"itemSalePrice\":100},"
                        + "{\"id\":\"i3\",\"name\":\"染发\",\"price\":200,\"itemSalePrice\":200}]");
        View root = form.getWindow().getDecorView();
        Screen.waitShows(root, "染发");
        // One + on 染发 makes it 2 × 200 = 400. One - on 洗吹 at count 1 removes that item. The total
        // left is 100 + 400 = 500元.
        Screen.tap(Screen.find(Screen.row(root, "染发"), "+"));
        Screen.tap(Screen.find(Screen.row(root, "洗吹"), "-"));
        Screen.waitShows(root, "500元");
        assertTrue(!Screen.shows(root, "洗吹"));

        String body = saved(form, "护染卡");
        // The remaining items keep their own sale prices in the body, and the removed item appears
        // nowhere in it.
        assertTrue(body, body.contains("\"itemName\":\"头皮护理\"") && body.contains("\"itemSalePrice\":100")
                && body.contains("\"itemSalePrice\":200") && !body.contains("洗吹"));
    }

    @Test
    public void aCardWithoutItemsShowsNoneOfTheCardBefore() throws Exception {
        // The card's cardItems show as 指定项目【洗发】10次.
        backend.answer(LIST, "[{\"id\":\"c1\",\"name\":\"十次洗发卡\",\"totalSalePrice\":\"199\",\"totalCount\":10,"
                + "\"validDay\":\"0\",\"status\":1,\"cardItems\":[{\"itemName\":\"洗发\",\"total\":10}]}]");
        Activity activity = Robolectric.buildActivity(SecondCardSetActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "指定项目【洗发】10次");

        // The second answer has no cardItems, so the 指定项目 line from the first card must not be
        // left over.
        backend.answer(LIST, "[{\"id\":\"c2\",\"name\":\"储值次卡\",\"totalSalePrice\":\"99\",\"totalCount\":5,"
                + "\"validDay\":\"0\",\"status\":1}]");
        // The list listens for this action and loads again on it.
        activity.sendBroadcast(new android.content.Intent("prilarex.xinmei.refresh.secondcardset")); // a card was saved
        Screen.waitShows(root, "储值次卡");
        assertFalse(Screen.shows(root, "指定项目【洗发】10次"));
    }

    @Test
    public void aSalePriceOfALoneDotIsAskedForAgain() throws Exception {
        Activity form = formWithPicked("[{\"id\":\"i1\",\"name\":\"洗发\",\"price\":30,\"itemSalePrice\":25}]");
        View root = form.getWindow().getDecorView();
        Screen.waitShows(root, "洗发");
        ((EditText) Screen.row(root, "洗发").findViewById(R.id.sale_edit)).setText(".");
        Screen.tap(Screen.find(root, "确定"));
        assertEquals("请输入洗发项目的单次售价", ShadowToast.getTextOfLatestToast());
    }

    /** The times card form with the picker's answer (items as JSON) taken in. */
    private Activity formWithPicked(String items) throws Exception {
        // The form gets storeId s1 the way the list passes it.
        Activity form = Robolectric.buildActivity(CreateSecondCardActivity.class,
                new android.content.Intent().putExtra("storeId", "s1")).setup().get();
        // Tapping 添加项目 first makes the picker request, so the result below answers a request the
        // form itself made.
        Screen.tap(Screen.find(form.getWindow().getDecorView(), "添加项目"));
        // The result goes in under request code 100, with the items JSON under the data extra.
        shadowOf(form).receiveResult(new android.content.Intent(form, SelectServeProjectActivity.class), 100,
                new android.content.Intent().putExtra("data", items));
        return form;
    }

    /** Names the card, gives it 90 days and 1 purchase, taps 确定 and returns the save's body. */
    private String saved(Activity form, String name) throws Exception {
        // The save is answered before the tap so the request can complete.
        backend.answer(SAVE, "\"ok\"");
        ((EditText) form.findViewById(R.id.phone_input)).setText(name);
        ((EditText) form.findViewById(R.id.remark_input)).setText("90");
        ((EditText) form.findViewById(R.id.name_input)).setText("1");
        // The wait keeps the body from being read before the save request is recorded.
        Screen.tap(Screen.find(form.getWindow().getDecorView(), "确定"));
        Backend.waitFor(() -> backend.requests(SAVE).size() == 1);
        return backend.requests(SAVE).get(0).body;
    }

    @Test
    public void serviceItemFormChecksItsFieldsOnSave() throws Exception {
        Activity activity = Robolectric.buildActivity(AddServiceProjectActivity.class,
                new android.content.Intent().putExtra("storeId", "s1")).setup().get();
        // Searches the touchables for save_button. The last match wins, and save stays null if
        // there is none.
        View save = null;
        for (View touchable : activity.getWindow().getDecorView().getTouchables()) {
            save = touchable.getId() == R.id.save_button ? touchable : save;
        }
        // The save button must sit at the end of the title bar.
        assertTrue(Screen.atTitleBarEnd(save)); // 保存
        Screen.tap(save);
        // With nothing filled in, the first check to fail is the missing service item.
        assertEquals("请先选择服务项目", ShadowToast.getTextOfLatestToast());
    }
}
