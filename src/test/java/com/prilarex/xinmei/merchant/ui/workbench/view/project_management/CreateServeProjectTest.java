/*
 * Fills in the add-service-item form for store s1, then checks the saved body and the result code.
 * It also checks that a group-buy item shows its group-buy price. The Backend rule answers the
 * category and save calls.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a service item: type, queue mode, category, name and price are saved for the store. */
@RunWith(RobolectricTestRunner.class)
public class CreateServeProjectTest {
    /**
     * The save path exactly as the server spells it; the request log is read back under the same
     * string.
     */
    private static final String SAVE = "/base/item/item/savaOrUpdate";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void savesANewItem() throws Exception {
        // Serves one category, code 1 named 剪发, and a save reply with an empty employeeItems list.
        backend.answer("/base/item/item/allCategory", "[{\"category\":1,\"categoryName\":\"剪发\"}]")
                .answer(SAVE, "{\"employeeItems\":[]}");
        Intent intent = new Intent().putExtra("flag", 0).putExtra("storeName", "一号店").putExtra("storeId", "s1");
        Activity activity = Robolectric.buildActivity(CreateServeProjectActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until the category request is logged before the picker is opened.
        Backend.waitFor(() -> !backend.requests("/base/item/item/allCategory").isEmpty());

        Screen.tap(Screen.find(root, "常规项目"));
        Screen.tap(activity.findViewById(R.id.queue_mode_tab));
        Screen.tap(activity.findViewById(R.id.category_picker_layout));
        assertEquals(0, ShadowDialog.getLatestDialog().findViewById(R.id.id_content_tv).getHeight()); // no blank line
        // Confirming keeps the only category, which then shows as 剪发 on the form.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm_tv));
        Screen.waitShows(root, "剪发");
        ((EditText) activity.findViewById(R.id.name_edit)).setText("精剪");
        ((EditText) activity.findViewById(R.id.price_edit)).setText("68");
        TextView submit = Screen.find(root, "提交");
        assertTrue(Screen.atTitleBarEnd(submit));
        Screen.tap(submit);

        Backend.waitFor(() -> ShadowToast.showedToast("添加成功"));
        String body = backend.requests(SAVE).get(0).body;
        // The category 1 and the price 68 are sent as strings, while takeType 1 and type 0 are
        // sent as numbers. These follow from the queue-mode tap and the 常规项目 pick.
        assertTrue(body, body.contains("\"name\":\"精剪\"") && body.contains("\"price\":\"68\"")
                && body.contains("\"category\":\"1\"") && body.contains("\"takeType\":1")
                && body.contains("\"type\":0") && body.contains("\"storeId\":\"s1\""));
        // A successful save sets result code 10.
        assertEquals(10, shadowOf(activity).getResultCode());
    }

    @Test
    public void aGroupBuyItemOffersTheGroupBuyPriceItNeeds() throws Exception {
        Intent intent = new Intent().putExtra("flag", 0).putExtra("storeName", "一号店").putExtra("storeId", "s1");
        Activity activity = Robolectric.buildActivity(CreateServeProjectActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // Switching to 团购项目 brings up the vip_price_edit field, which is captioned 团购价.
        Screen.tap(Screen.find(root, "团购项目"));
        ((EditText) activity.findViewById(R.id.vip_price_edit)).setText("50");
        assertTrue(Screen.captioned(root, "团购价", "50")); // saving a group-buy item asks for this price
    }
}
