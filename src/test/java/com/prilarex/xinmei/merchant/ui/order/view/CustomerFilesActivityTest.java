/*
 * Checks the customer file screen against a stubbed backend, along with the three screens it leads
 * to: service history, photo history and the remark picker. Each test starts from the profile
 * stubbed in the @Before method; tests that reach the file call open(), which returns only once
 * the loaded order count shows. Screen starts are read from the Robolectric shadow in the order
 * the taps made them. The save tests inspect the request body that Backend recorded under SAVE.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.CusHisServiceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.CustomerFilesActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.CustomerRemarkActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.FileEditCustomerActivity;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.ReferencePhotoHistoryActivity;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.TakeCustomerHairActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The customer's file (CustomerFilesActivity, opened from an order row with the order and the customer): the profile
 * from the backend, its entries to the history screens, and saving surname, sex and remark;
 * the remark picker handing its remark back.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerFilesActivityTest {


    /**
     * Request paths serve as keys both for stubbing answers with backend.answer or backend.fail
     * and for reading the recorded requests back with backend.requests.
     */
    private static final String DETAILS = "/op/user/userInfo/getUserInfoDetails";
    private static final String SAVE = "/base/user/userInfo/updateUserInfo";

    /**
     * JUnit builds a new test-class instance for each test, so every test gets its own Backend,
     * with its own answers and recorded requests.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Preferences are cleared so that nothing from an earlier test leaks in. The stub carries
     * orderCount 3, comment counts 5, 1 and 0, a remark, sex 2, ageRange 1 and a single strip
     * photo; the tests below assert those same numbers on screen and in the save body.
     */
    @Before
    public void profile() throws Exception {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        backend.answer(DETAILS, "{\"uid\":\"u1\",\"nickname\":\"小美\",\"firstName\":\"王\",\"sex\":2,\"orderCount\":3,"
                + "\"goodComment\":5,\"commonlyComment\":1,\"badComment\":0,\"remark\":\"敏感头皮\",\"ageRange\":1,"
                + "\"list\":[{\"id\":\"h1\",\"url\":\"https://img.example/h1.jpg\",\"sort\":1}]}");
    }

    /**
     * The profile counts as loaded once the order-count text contains "3", a digit that can only
     * come from orderCount in the stubbed answer, so callers can read every field straight away.
     */
    private CustomerFilesActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerFilesActivity.class)
                .putExtra("orderId", "o1").putExtra("uid", "u1").putExtra("deviceCount", 0)
                .putExtra("isChoose", true);
        CustomerFilesActivity activity = Robolectric.buildActivity(CustomerFilesActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.price_row).findViewById(R.id.name_no);
        Backend.waitFor(() -> count.getText().toString().contains("3"));
        return activity;
    }

    @Test
    public void showsTheProfileAndOpensItsHistory() throws Exception {
        CustomerFilesActivity activity = open();
        // The query is compared as an exact string, so the uid and orderId extras must appear in
        // this order with no other parameters.
        assertEquals("uid=u1&orderId=o1", backend.requests(DETAILS).get(0).query);
        View card = activity.findViewById(R.id.price_row);
        // The header combines the nickname with a form built from firstName and sex; the stubbed
        // sex 2 gives the 女士 form expected here.
        assertEquals("小美（王女士）", ((TextView) card.findViewById(R.id.mobile)).getText().toString());
        TextView count = card.findViewById(R.id.name_no);
        // The count 3 comes from orderCount.
        assertEquals("服务记录(3次)", count.getText().toString());
        assertEquals("敏感头皮", ((EditText) activity.findViewById(R.id.edit_text)).getText().toString());
        assertEquals("1", ((TextView) ((ViewGroup) Screen.find(activity.getWindow().getDecorView(), "中评").getParent())
                .getChildAt(1)).getText().toString()); // the neutral-comment count, in its panel
        // Row 0 is the only photo in the stubbed list; its button starts the hair camera screen.
        tap(Screen.scrollTo(activity.findViewById(R.id.list), 0).findViewById(R.id.ibRefuse)); // retake a strip photo
        assertEquals(TakeCustomerHairActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Each getNextStartedActivity call consumes one recorded start, so every check below sees
        // only the start made by the tap just before it.
        tap(count);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(CusHisServiceActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("u1", history.getStringExtra("uid"));

        View strip = activity.findViewById(R.id.list);
        // The label must sit less than 24 dp below the strip, with dp converted through density;
        // at density 3, for example, the limit is 72 px.
        assertTrue(Screen.gap(strip, Screen.find(activity.getWindow().getDecorView(), "历史发型"))
                < 24 * activity.getResources().getDisplayMetrics().density);
        tap(Screen.find(activity.getWindow().getDecorView(), "历史发型")); // right under the photos
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReferencePhotoHistoryActivity.class.getName(), photos.getComponent().getClassName());
        tap((View) Screen.find(activity.getWindow().getDecorView(), "差评").getParent()); // the bad-comment count's panel
        // The bad-comment panel opens a screen whose url extra carries type=0 and the customer's
        // uid.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("&type=0&uid=u1"));
        tap(Screen.find(activity.getWindow().getDecorView(), "顾客备注"));
        assertEquals(CustomerRemarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(Screen.find(card, "编辑"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileEditCustomerActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the surname as loaded from the profile, not a blank one.
        assertEquals("王", edit.getStringExtra("firstName"));
    }

    @Test
    public void savesTheChosenInfo() throws Exception {
        // Any successful answer works here; the test checks only the request that was sent and the
        // screen finishing.
        backend.answer(SAVE, "null");
        CustomerFilesActivity activity = open();
        // The third info group is the hair length; 短 is its third label.
        tap(Screen.find(activity.findViewById(R.id.stats_row), "李")); // a surname tag
        // Labels are counted from zero, so the third label 短 is sent as hairLength 2, as asserted
        // below.
        tap(Screen.find(Screen.row(activity.findViewById(R.id.recyclerView), "发长"), "短"));
        ((EditText) activity.findViewById(R.id.edit_text)).setText("敏感头皮，勿烫");
        // The title in the top bar is the save action.
        tap(activity.findViewById(R.id.top_bar).findViewById(R.id.title));
        Backend.waitFor(() -> !backend.requests(SAVE).isEmpty());

        JSONObject body = JSON.parseObject(backend.requests(SAVE).get(0).body);
        assertEquals("u1", body.getString("id"));
        assertEquals("李", body.getString("firstName"));
        // Sex and age range were not touched, so the values from the profile (2 and 1) go out
        // unchanged.
        assertEquals(2, body.getIntValue("sex"));
        assertEquals(1, body.getIntValue("ageRange"));
        assertEquals(2, body.getIntValue("hairLength"));
        assertEquals("敏感头皮，勿烫", body.getString("remark"));
        // Only the info groups the user picked go into the body; dye history was never picked, so
        // its key is absent.
        assertFalse(body.containsKey("hasDyeHairHistory"));
        // Each check idles the main looper for 100 ms, so a finish that is posted with a delay
        // after the save can run.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return activity.isFinishing();
        });
    }

    @Test
    public void aFailedSaveKeepsTheScreen() throws Exception {
        backend.fail(SAVE, "保存失败");
        CustomerFilesActivity activity = open();
        tap(activity.findViewById(R.id.top_bar).findViewById(R.id.title));
        Backend.waitFor(() -> ShadowToast.showedToast("保存失败"));
        // After 600 ms of idling the screen must still be open, which shows a failed save
        // schedules no finish.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void opensThePhotoHistory() throws Exception {
        // The stubbed history holds one entry with two photos, enough to scroll the strip and
        // still see its first photo.
        backend.answer("/base/user/userHairstyle/getSaasHairstyleList",
                "[{\"id\":\"h1\",\"employeeNickname\":\"王师傅\",\"currentTime\":\"2024-05-01\","
                        + "\"list\":[{\"url\":\"https://img.example/a.jpg\"},{\"url\":\"https://img.example/b.jpg\"}]}]");
        CustomerFilesActivity files = open();
        // tv_txt4 is a second way into the photo history, separate from the label under the strip.
        tap(files.findViewById(R.id.tv_txt4));
        Intent history = shadowOf(files).getNextStartedActivity();
        assertEquals(ReferencePhotoHistoryActivity.class.getName(), history.getComponent().getClassName());
        View root = Robolectric.buildActivity(ReferencePhotoHistoryActivity.class, history).setup().get()
                .getWindow().getDecorView();
        Screen.waitShows(root, "王师傅上传");
        // the list right under the title bar, no blank row
        assertEquals(0, Screen.gap(root.findViewById(R.id.header), root.findViewById(R.id.recycler_view)));
        RecyclerView strip = root.findViewById(R.id.rv_photo_0455);
        // Photo 0 stays on screen after the strip scrolls to photo 1, which holds only if the
        // photos lie side by side rather than one per screen.
        Screen.scrollTo(strip, 1);
        assertTrue(Screen.onScreen(strip.findViewHolderForAdapterPosition(0).itemView)); // the strip's photos side by side
        assertFalse(Screen.inSight(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibRefuse))); // no 重拍 here
        String query = backend.requests("/base/user/userHairstyle/getSaasHairstyleList").get(0).query;
        // The query is passed as the assertion message so a failure shows it; pageNum=1 means the
        // first page is requested.
        assertTrue(query, query.contains("uid=u1") && query.contains("pageNum=1"));
    }

    @Test
    public void serviceHistoryShowsEachItemBesideItsPrice() throws Exception {
        // One order with two items, priced 38 and 188; the test checks the second item against its
        // formatted price ¥188.
        backend.answer("/order/queued/orderComment/getOrderRecord", "[{\"orderId\":\"o1\",\"date\":\"2024-05-01\","
                + "\"itemInfo\":[{\"itemName\":\"剪发\",\"itemPrice\":38},{\"itemName\":\"染发\",\"itemPrice\":188}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CusHisServiceActivity.class).putExtra("uid", "u1");
        View root = Robolectric.buildActivity(CusHisServiceActivity.class, intent).setup().get().getWindow().getDecorView();
        Screen.waitShows(root, "染发");
        int[] name = new int[2], price = new int[2];
        Screen.find(root, "染发").getLocationInWindow(name);
        Screen.find(root, "¥188").getLocationInWindow(price);
        // Equal y positions in the window mean the item name and its price share one line.
        assertEquals(name[1], price[1]); // on one line
    }

    @Test
    public void remarkPickerHandsBackTheRemark() throws Exception {
        // The picker is built with no extras, so this covers its default state.
        CustomerRemarkActivity remarks = Robolectric.buildActivity(CustomerRemarkActivity.class).setup().get();
        View bar = remarks.findViewById(R.id.nav_bar_title_bar);
        assertEquals(0, Screen.gap(bar, remarks.findViewById(R.id.list))); // the remarks right under the title bar,
        TextView confirm = Screen.find(remarks.getWindow().getDecorView(), "确定");
        assertTrue(Screen.atTitleBarEnd(confirm)); // 确定 at its end
        tap(confirm);
        // Confirming hands the chosen remark back with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(remarks).getResultCode());
    }
}
