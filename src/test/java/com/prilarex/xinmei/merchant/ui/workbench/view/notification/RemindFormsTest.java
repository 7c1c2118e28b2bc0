/*
 * Exercises three reminder screens and the screens they hand off to. The Backend rule answers
 * server calls, and shadows deliver activity results by hand. Each hop starts the next screen for
 * a result; the test builds that screen from the started intent, acts on it, and feeds its result
 * code and intent back with receiveResult. So the order is always start, build, act, return. The
 * coupon endpoint first answers an empty list and is re-answered with one coupon just before the
 * step that should reload it. The last test draws with native graphics so that text widths are
 * real.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import static com.prilarex.xinmei.merchant.testsupport.Screen.find;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tapRow;
import static com.prilarex.xinmei.merchant.testsupport.Screen.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CreateCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.SelectDiscountCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Reminder forms: a new service reminder gets its name from a template, its cycles and a coupon linked on the
 * coupon screen, and is saved; a notice template opens its settings, which want a coupon before they switch on; on
 * a phone a reminder's linked coupon is seen whole.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindFormsTest {

    /**
     * Several screens here query this path, so their requests are told apart by their index in the
     * log.
     */
    private static final String COUPONS = "/order/market/coupon/queryCouponListByStoreId";
    /**
     * A single coupon with id c1, served once a step should find a linked or newly made coupon.
     */
    private static final String COUPON = "[{\"id\":\"c1\",\"name\":\"护理回访券\",\"discount\":10,\"fullCutMoney\":50,"
            + "\"validType\":1,\"validDay\":30,\"getCount\":\"0\",\"useCount\":\"0\",\"limitGet\":0,\"discountType\":0}]";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Clears earlier values, then stores only the store id and the store name.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
    }

    @Test
    public void newServiceReminderLinksACouponAndSaves() throws Exception {
        backend.answer(COUPONS, "[]");
        // The save endpoint replies with a plain JSON string, and the form finishes after it.
        backend.answer("/base/store/serviceTipSetting/saveOrUpdate", "\"ok\"");
        // ServiceRemindActivity's add button starts the form with no extras
        Activity form = Robolectric.buildActivity(CreateServiceRemindActivity.class).setup().get();
        View root = form.getWindow().getDecorView();
        waitShows(root, "护理服务提醒");
        // Picking this template row supplies the reminder's name, which later appears in the saved
        // body.
        tapRow(root, "护理服务提醒");
        // This is the first cycle field; the 20 typed here is sent as manTipDay, and the 60 typed
        // in the next field is sent as womanTipDay.
        Screen.touch(form.findViewById(R.id.name_input_00ce));
        ((EditText) form.findViewById(R.id.name_input_00ce)).setText("20");
        Screen.touch(form.findViewById(R.id.phone_input_00cf));
        ((EditText) form.findViewById(R.id.phone_input_00cf)).setText("60");
        tap(form.findViewById(R.id.form_container));
        // Only the started screen's class is checked; no result is fed back for it.
        assertEquals(SelectServeProjectActivity.class.getName(),
                shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(form.findViewById(R.id.empty_state));
        // The link request is kept so that the same intent can be answered with the coupon
        // screen's result later.
        ShadowActivity.IntentForResult link = shadowOf(form).getNextStartedActivityForResult();
        Activity coupons = Robolectric.buildActivity(RelevanceCouponActivity.class, link.intent).setup().get();
        // Nothing is linked yet and the coupon query returns an empty list, so the empty message
        // shows.
        waitShows(coupons.getWindow().getDecorView(), "暂无关联优惠券");
        tap(coupons.findViewById(R.id.search_bar_inner_right_text));
        ShadowActivity.IntentForResult pick = shadowOf(coupons).getNextStartedActivityForResult();
        assertEquals(SelectDiscountCouponActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The pick screen is given type 3. The receiveResult call below answers it with result
        // code 8888 and ids c1.
        assertEquals(3, pick.intent.getIntExtra("type", 0));
        // The answer is replaced before the result arrives, because receiving the picked id
        // triggers a fresh coupon query.
        backend.answer(COUPONS, COUPON);
        shadowOf(coupons).receiveResult(pick.intent, 8888, new Intent().putExtra("ids", "c1"));
        waitShows(coupons.getWindow().getDecorView(), "护理回访券");
        // Index 1 is used because one request to this path was already logged; this later one
        // names the picked id.
        assertTrue(backend.requests(COUPONS).get(1).query.contains("ids=c1"));
        tap(coupons.findViewById(R.id.back_iv));
        // Going back sets result code 102 together with a result intent, which the form receives
        // next.
        assertEquals(102, shadowOf(coupons).getResultCode());

        // Hands the coupon screen's own result code and intent to the form, under the original
        // link request.
        shadowOf(form).receiveResult(link.intent, 102, shadowOf(coupons).getResultIntent());
        // The coupon row reads 已关联 once the form holds the linked coupon.
        assertEquals("已关联", ((TextView) form.findViewById(R.id.title_text_00ca)).getText().toString());
        assertTrue(Screen.atTitleBarEnd(form.findViewById(R.id.search_bar_inner_right_button))); // 保存
        tap(form.findViewById(R.id.search_bar_inner_right_button));
        // The save completes after the server reply, so the test polls until the form finishes
        // before it reads the request log.
        Backend.waitFor(() -> form.isFinishing());
        String body = backend.requests("/base/store/serviceTipSetting/saveOrUpdate").get(0).body;
        // The body carries the template name, the linked id c1 and both cycles as strings.
        assertTrue(body, body.contains("\"name\":\"护理服务提醒\"") && body.contains("\"couponId\":\"c1\"")
                && body.contains("\"manTipDay\":\"20\"") && body.contains("\"womanTipDay\":\"60\""));
        assertEquals(102, shadowOf(form).getResultCode());
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birthdayNoticeWantsACouponBeforeItOpens() throws Exception {
        // Template for one birthday notice; %d is its status. It is formatted as 0 first, which
        // shows 已关闭, and as 1 later to serve the reload, which shows 已开启.
        String notices = "[{\"id\":\"n1\",\"name\":\"生日提醒\",\"type\":1,\"status\":%d,\"title\":\"生日券\",\"templateContent\":\"生日快乐\"}]";
        backend.answer("/op/store/StoreNotice/getStoreNoticeList", String.format(notices, 0));
        backend.answer(COUPONS, "[]");
        backend.answer("/base/store/StoreOpenNotice/addStoreOpenNotice", "null");
        Activity list = Robolectric.buildActivity(NotificationRemindActivity.class).setup().get();
        View listRoot = list.getWindow().getDecorView();
        waitShows(listRoot, "已关闭");
        // Touching the row's action starts the details screen for a result. That intent is kept so
        // the list can be answered later.
        Screen.touch(listRoot.findViewById(R.id.layout_remind_action));
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();

        Activity details = Robolectric.buildActivity(NotificationRemindDetailsActivity.class, open.intent).setup().get();
        View root = details.getWindow().getDecorView();
        // With the coupon list empty, the details screen offers a button to make a birthday
        // coupon.
        waitShows(root, "新建生日券");
        assertTrue(Screen.shows(root, "生日快乐"));
        tap(find(root, "保存并开启"));
        // Saving with no coupon is refused with this toast, and the screen stays open.
        assertEquals("请新建生日提醒券", ShadowToast.getTextOfLatestToast());
        tap(find(root, "新建生日券"));
        ShadowActivity.IntentForResult create = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(CreateCouponActivity.class.getName(), create.intent.getComponent().getClassName());
        assertEquals(2, create.intent.getIntExtra("index", 0));

        backend.answer(COUPONS, COUPON);
        // Result code 1000 with no intent makes the details screen reload its coupons. The second
        // coupon query carries type=2.
        shadowOf(details).receiveResult(create.intent, 1000, null);
        // The create button disappears once the reload has found the coupon.
        Backend.waitFor(() -> find(root, "新建生日券") == null);
        Backend.waitFor(() -> Screen.inSight(root) && find(root, "折") != null); // the 折扣 coupon's unit
        assertTrue(backend.requests(COUPONS).get(1).query.contains("type=2"));
        tap(find(root, "保存并开启"));
        Backend.waitFor(() -> details.isFinishing());
        String body = backend.requests("/base/store/StoreOpenNotice/addStoreOpenNotice").get(0).body;
        // The body opens notice n1 with its type 1 sent unchanged and status 1.
        assertTrue(body, body.contains("\"id\":\"n1\"") && body.contains("\"status\":1") && body.contains("\"type\":1"));

        backend.answer("/op/store/StoreNotice/getStoreNoticeList", String.format(notices, 1));
        // The list answer was switched to status 1 first, so when the list receives the details
        // screen's own result code, its reload shows 已开启.
        shadowOf(list).receiveResult(open.intent, shadowOf(details).getResultCode(), null);
        waitShows(listRoot, "已开启");
    }

    @Test
    public void haircutNoticeOpensWithoutACoupon() throws Exception {
        backend.answer(COUPONS, "[]");
        backend.answer("/base/store/StoreOpenNotice/addStoreOpenNotice", "null");
        // Built directly from hand-made extras: id n2, store s1, type 2 and status 0. The saved
        // body echoes the id and the type.
        Activity details = Robolectric.buildActivity(NotificationRemindDetailsActivity.class, new Intent()
                .putExtra("id", "n2").putExtra("storeId", "s1").putExtra("type", 2).putExtra("status", 0)).setup().get();
        View root = details.getWindow().getDecorView();
        waitShows(root, "新建剪发提醒券"); // its coupon is optional
        // The haircut notice saves and finishes even though no coupon is linked.
        tap(find(root, "保存并开启"));
        Backend.waitFor(() -> details.isFinishing());
        String body = backend.requests("/base/store/StoreOpenNotice/addStoreOpenNotice").get(0).body;
        assertTrue(body, body.contains("\"id\":\"n2\"") && body.contains("\"status\":1") && body.contains("\"type\":2"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneABirthdayRemindersCouponIsSeenWhole() throws Exception {
        // SMS reminders are off, so the tip that suggests them takes its room above the list.
        backend.answer(COUPONS, COUPON).answer("/base//store/StoreOpenNotice/getTypeStoreOpenNoticeResp", "{\"status\":0}");
        // Opens the reminder list for type 2, with one coupon answered and SMS reminders reported
        // as off.
        Activity remind = Robolectric.buildActivity(RemindActivity.class, new Intent().putExtra("type", 2)).setup().get();
        RecyclerView list = remind.findViewById(R.id.list_view_05e1);
        // Waits for the single coupon row before scrolling it into view.
        Backend.waitFor(() -> Screen.rows(list) == 1);
        View row = Screen.scrollTo(list, 0);
        assertTrue(Screen.onScreen(row));
        // Each text is its own assertion message, so a clipped label fails with that label's text.
        for (String text : new String[] {"护理回访券", "折", "使用记录", "编辑", "删除关联"}) {
            assertTrue(text, Screen.onScreen(find(row, text)));
        }
        // The banner's title and description (real text widths) stand whole beside 规则说明; the search bar row and
        // icon that this page leaves empty take no room beside the relate button or under it.
        for (int id : new int[] {R.id.nav_bar_title_text, R.id.nav_bar_description_text}) {
            assertTrue(Screen.onScreen(remind.findViewById(id)));
        }
        View relate = find(remind.findViewById(R.id.titleBar), "关联优惠券");
        // The relate button's grandparent is no taller than the button itself, so no empty row
        // sits beside or under it.
        assertEquals(relate.getHeight(), ((View) relate.getParent().getParent()).getHeight());
        assertTrue(!remind.findViewById(R.id.iv_icon).isShown());
    }
}
