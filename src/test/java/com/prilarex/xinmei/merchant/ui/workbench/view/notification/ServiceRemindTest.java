/*
 * Loads the service reminder rules and switches one rule on through its row button. It then checks
 * both the query that was sent and the redrawn label, with the Backend rule answering the list and
 * update paths.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import static com.prilarex.xinmei.merchant.testsupport.Screen.touch;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Service reminders: the store's rules are listed; switching one on sends its new state and redraws the row.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRemindTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
    }

    @Test
    public void switchingARuleOnSendsItsState() throws Exception {
        // One rule in state 0, whose button therefore reads 开启.
        backend.answer("/base/store/serviceTipSetting/getList", "[{\"id\":\"r1\",\"name\":\"烫发护理提醒\",\"state\":0,\"isDefault\":0}]");
        backend.answer("/base/store/serviceTipSetting/updateState", "\"ok\"");
        ServiceRemindActivity activity = Robolectric.buildActivity(ServiceRemindActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.record_list);
        Backend.waitFor(() -> list.getChildCount() == 1);
        TextView action = list.getChildAt(0).findViewById(R.id.txt_action);
        assertEquals("开启", action.getText().toString());

        touch(action);
        // The new label does not appear at once after the touch, so the test polls until the row
        // reads 关闭.
        Backend.waitFor(() -> "关闭".equals(((TextView) list.getChildAt(0).findViewById(R.id.txt_action)).getText().toString()));
        String query = backend.requests("/base/store/serviceTipSetting/updateState").get(0).query;
        // The rule's id r1 and its new state 1, the opposite of the listed 0, travel in the query
        // string.
        assertEquals(true, query.contains("id=r1") && query.contains("state=1"));
    }
}
