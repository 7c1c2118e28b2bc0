/*
 * Checks opening an order by hand from the store QR code page for a craftsman set up in @Before.
 * openManually() starts the QR page with an open type, checks the code request and the shown name,
 * then taps through to ManualOperationActivity. Booking mode (2) picks services and a time through
 * result callbacks before sending addQueued; queue mode (1) hides the service row and sends an
 * order without services. The tests fake those results with receiveResult instead of running the
 * picker screens.
 */
package com.prilarex.xinmei.merchant.ui.order;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.CommonQRCodeActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.ManualOperationActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.SelectTimeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening an order from the store QR code page by hand (CommonQRCodeActivity -> ManualOperationActivity). */
@RunWith(RobolectricTestRunner.class)
public class ManualOpeningTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void craftsman() {
        // The craftsman id and nickname stored here are what the QR request and the page's name
        // field use.
        PreferenceUtils.put("roleType", 0);
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("nickname", "阿杰");
    }

    /** Opens the QR page of openType (1 queue, 2 booking) and from it the manual opening. */
    private ManualOperationActivity openManually(int openType) throws Exception {
        // The QR reply is a bare JSON string, not an object.
        backend.answer("/order/queued/queued/fastAddQueuedUrl", "\"https://qr.example/q/abc\"");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments are the caller, the open type, the store id and the store name; the store id
        // reappears later in the order body.
        CommonQRCodeActivity.createCommonQRCode(host, openType, "s-1", "旗舰店");
        CommonQRCodeActivity qrPage = Robolectric.buildActivity(CommonQRCodeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> !backend.requests("/order/queued/queued/fastAddQueuedUrl").isEmpty());
        String query = backend.requests("/order/queued/queued/fastAddQueuedUrl").get(0).query;
        // The open type maps to takeType: 1 gives takeType=1 and 2 gives takeType=0.
        assertTrue(query, query.contains("employeeId=e1") && query.contains("takeType=" + (openType == 1 ? 1 : 0)));
        assertEquals("阿杰", ((TextView) qrPage.findViewById(R.id.tv_user_name)).getText().toString());

        // tv_level is the control that leads to manual opening.
        tap(qrPage.findViewById(R.id.tv_level));
        Intent manual = shadowOf(qrPage).getNextStartedActivity();
        assertEquals(ManualOperationActivity.class.getName(), manual.getComponent().getClassName());
        return Robolectric.buildActivity(ManualOperationActivity.class, manual).setup().get();
    }

    @Test
    public void aBookingOpenedByHandCarriesTheChosenServicesAndTime() throws Exception {
        backend.answer("/order/queued/queued/addQueued", "{\"orderId\":\"o-5\"}");
        ManualOperationActivity activity = openManually(2);

        // right_layout opens the service picker, with pageType 2 in booking mode.
        tap(activity.findViewById(R.id.right_layout));
        Intent services = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyServiceActivity.class.getName(), services.getComponent().getClassName());
        assertEquals(2, services.getIntExtra("pageType", 0));
        // Result code 20 with the picked services as a JSON string and a float "editPrice" feeds
        // the screen's result handler as the picker would.
        shadowOf(activity).receiveResult(services, 20, new Intent()
                .putExtra("editPrice", 58f)
                .putExtra("result", "[{\"itemId\":\"i1\",\"name\":\"精剪\",\"price\":\"58\",\"itemType\":0,"
                        + "\"category\":\"c1\",\"quantity\":1}]"));
        // center_layout opens the time picker; its result comes back with code 200 and
        // "queuedTime".
        tap(activity.findViewById(R.id.center_layout));
        Intent time = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTimeActivity.class.getName(), time.getComponent().getClassName());
        shadowOf(activity).receiveResult(time, 200, new Intent().putExtra("queuedTime", "2026-12-16 10:00:00"));
        // Each row shows its value: the craftsman, the services picked and the time.
        View root = activity.getWindow().getDecorView();
        assertTrue(Screen.shows(root, "阿杰") && Screen.shows(root, "已选择") && Screen.shows(root, "2026-12-16 10:00:00"));

        // title_text acts as the submit button on this screen.
        tap(activity.findViewById(R.id.title_text));
        Backend.waitFor(() -> ShadowToast.showedToast("开单成功"));
        JSONObject order = JSON.parseObject(backend.requests("/order/queued/queued/addQueued").get(0).body);
        assertEquals("e1", order.getString("craftsmanId"));
        assertEquals("s-1", order.getString("storeId"));
        assertEquals("2026-12-16 10:00:00", order.getString("bookTime"));
        assertEquals(0, order.getIntValue("queuedType"));
        // The float 58f is sent as the string "58.0".
        assertEquals("58.0", order.getString("actualAmount"));
        // Each service keeps its category in the body.
        assertEquals("c1", order.getJSONArray("items").getJSONObject(0).getString("category"));
    }

    @Test
    public void aBookingNeedsItsTime() throws Exception {
        ManualOperationActivity activity = openManually(2);
        tap(activity.findViewById(R.id.right_layout));
        // A minimal service result without price or name, and no time chosen.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 20, new Intent()
                .putExtra("result", "[{\"itemId\":\"i1\",\"itemType\":0,\"quantity\":1}]"));
        tap(activity.findViewById(R.id.title_text));
        // The check runs straight after the tap, so the empty-time warning is shown synchronously
        // and no request follows.
        assertTrue(ShadowToast.showedToast("预约时间不能为空"));
        assertTrue(backend.requests("/order/queued/queued/addQueued").isEmpty());
    }

    @Test
    public void aQueueOpenedByHandNeedsNoServices() throws Exception {
        backend.answer("/order/queued/queued/addQueued", "{\"orderId\":\"o-6\"}");
        ManualOperationActivity activity = openManually(1);
        // Queue mode hides the service row entirely.
        assertEquals(View.GONE, activity.findViewById(R.id.right_layout).getVisibility());

        tap(activity.findViewById(R.id.title_text));
        Backend.waitFor(() -> ShadowToast.showedToast("开单成功"));
        JSONObject order = JSON.parseObject(backend.requests("/order/queued/queued/addQueued").get(0).body);
        assertEquals(1, order.getIntValue("queuedType"));
        assertEquals("e1", order.getString("craftsmanId"));
        // With no services picked, items is sent as an empty array rather than left out.
        assertTrue(order.getJSONArray("items").isEmpty());
    }
}
