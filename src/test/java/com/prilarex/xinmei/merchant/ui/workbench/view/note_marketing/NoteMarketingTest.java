/*
 * Checks the SMS marketing screen against canned server answers. It covers the notice list with
 * its formatted sent count, the open request that a tap sends, the reload that follows, and the
 * recharge record screen linked from the page. Preferences are cleared and refilled before each
 * test, so only the ids set here can reach the request bodies.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.SMSPayRecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SMS marketing: the store's notices show with their sent counts; "一键开启" on a closed notice asks the server
 * to open it (type offset by 3) and the reloaded list shows it open.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteMarketingTest {

    /**
     * This list is requested twice: once on the first load and once after a notice is opened. For
     * that reason its answer is replaced before the tap.
     */
    private static final String LIST = "/order/market/storeMessage/queryMessageList";
    private static final String OPEN = "/base/store/StoreOpenNotice/addStoreOpenNotice";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
    }

    @Test
    public void closedNoticeOpensOnTap() throws Exception {
        backend.answer("/order/market/storeMessage/getFreeStoreMessagePkg", "null");
        backend.answer("/order/market/storeMessage/queryMessageStoreByStoreId", "{\"surplus\":120}");
        backend.answer(LIST, "[{\"name\":\"生日提醒\",\"desc\":\"生日当天发送祝福\",\"isOpen\":0,\"type\":1,\"count\":1234}]");
        NoteMarketingActivity activity = Robolectric.buildActivity(NoteMarketingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows appear only after the canned reply is handled, so the test polls until exactly
        // one row is attached instead of reading the list at once.
        Backend.waitFor(() -> list.getChildCount() == 1);
        TextView action = list.getChildAt(0).findViewById(R.id.tv_action);
        assertEquals("一键开启", action.getText().toString());
        // A count of 1234 is shown with a grouping comma, as 已发送1,234条.
        assertEquals("已发送1,234条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_has_send)).getText().toString());

        backend.answer(OPEN, "null");
        backend.answer(LIST, "[{\"name\":\"生日提醒\",\"desc\":\"生日当天发送祝福\",\"isOpen\":1,\"type\":1,\"count\":1234}]");
        // Waiting for a second LIST request and the 一键关闭 label proves the reload was both sent and
        // drawn.
        Screen.tap(action);
        Backend.waitFor(() -> backend.requests(LIST).size() == 2 && list.getChildCount() == 1
                && "一键关闭".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_action)).getText().toString()));
        String body = backend.requests(OPEN).get(0).body;
        // The listed type 1 arrives in the body as type 4, alongside status 1 and the stored store
        // id s1.
        assertTrue(body, body.contains("\"status\":1") && body.contains("\"type\":4") && body.contains("\"storeId\":\"s1\""));

        backend.answer("/order/market/storeMessage/getStoreMsgRechargeRecord",
                "[{\"count\":500,\"amount\":\"50\",\"createTime\":\"2026-12-01 10:00\"}]");
        // Robolectric does not launch the record screen itself. The test takes the started intent
        // and builds that activity from it, so the record endpoint must be answered beforehand.
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "充值记录"));
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(SMSPayRecordActivity.class.getName(), records.getComponent().getClassName());
        Activity recordList = Robolectric.buildActivity(SMSPayRecordActivity.class, records).setup().get();
        Screen.waitShows(recordList.getWindow().getDecorView(), "500条");
        View header = recordList.findViewById(R.id.nav_bar_title_bar);
        int[] bar = new int[2];
        header.getLocationInWindow(bar);
        assertEquals(0, bar[1]); // the title bar on top, the records right under it (no empty state, no blank rows)
        assertEquals(0, Screen.gap(header, recordList.findViewById(R.id.recycler_view)));
    }
}
