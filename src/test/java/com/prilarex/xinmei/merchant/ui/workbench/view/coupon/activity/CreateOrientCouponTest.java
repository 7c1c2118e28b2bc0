/*
 * Drives the directed coupon campaign screen and the screens it launches, namely the coupon
 * picker, the user search and the crowd filter, under Robolectric. Each child screen is built from
 * the intent its parent recorded, and its result is handed back by hand through receiveResult. A
 * @Before step clears preferences, stores store s1 and answers the coupon list with a single
 * coupon and the send call with null. The chosen-users and crowd tests end in send, which confirms
 * the campaign and returns the body posted to SEND; the custom-range test drives the crowd filter
 * screen alone.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.SelectDiscountCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Directed coupon campaign: on either tab the coupon comes from the coupon picker and the people from the user
 * search (chosen users) or the filter screen (crowd, narrowed to the service items picked there); the bottom
 * button sends them after the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateOrientCouponTest {

    /**
     * Keyword search of users; its first request comes when the search screen opens and its second
     * from the typed keyword.
     */
    private static final String SEARCH = "/order/market/userMemberCard/getUserListInfoByKeyWord";
    /**
     * Send reads the first request made to this path.
     */
    private static final String SEND = "/order//market/coupon/directionUCouponser";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        // Clearing first keeps preferences written by an earlier test from reaching this one.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("storeId", "s1");
        // A single coupon, so the picker list settles at exactly one row, which pickCoupon waits
        // for.
        backend.answer("/order/market/coupon/queryCouponListByStoreId",
                "[{\"id\":\"c6\",\"name\":\"老客回归券\",\"discount\":20,\"fullCutMoney\":100,\"validDay\":7,\"getCount\":\"0\"}]");
        backend.answer(SEND, "null");
    }

    @Test
    public void chosenUsersGetThePickedCoupon() throws Exception {
        // Two users, so that a later keyword search can visibly narrow the list.
        backend.answer(SEARCH,
                "[{\"uid\":\"u1\",\"nickname\":\"小李\",\"mobile\":\"13800001111\"},"
                        + "{\"uid\":\"u2\",\"nickname\":\"小王\",\"mobile\":\"13800002222\"}]");
        FragmentActivity activity = Robolectric.buildActivity(CreateOrientCouponActivity.class).setup().get();
        View page = page(activity, 0);
        pickCoupon(activity, page.findViewById(R.id.lyt_use_range));
        assertEquals("老客回归券", ((TextView) page.findViewById(R.id.tv_user_coupon)).getText().toString());

        // This row opens the user search for the chosen-users tab.
        Screen.tap(page.findViewById(R.id.service_projects_click));
        // The search is started for a result, so the for-result record holds its intent.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity users = Robolectric.buildActivity(SearchUserActivity.class, search).setup().get();
        View root = users.getWindow().getDecorView();
        Screen.waitShows(root, "小王");
        // The new answer applies only to later requests, so the keyword search returns only 小王
        // while the first list still shows both.
        backend.answer(SEARCH, "[{\"uid\":\"u2\",\"nickname\":\"小王\",\"mobile\":\"13800002222\"}]");
        EditText keyword = users.findViewById(R.id.search_edit);
        keyword.setText("王");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 小李 disappearing shows that the narrowed answer was rendered.
        Backend.waitFor(() -> !Screen.shows(root, "小李"));
        // Index 1 is the keyword request; index 0 came from opening the screen.
        assertTrue(backend.requests(SEARCH).get(1).body.contains("\"keyWord\":\"王\""));
        Screen.tapRow(root, "小王");
        assertTrue(Screen.atTitleBarEnd(users.findViewById(R.id.nav_bar_action)));
        Screen.tap(users.findViewById(R.id.nav_bar_action));
        assertTrue(users.isFinishing());
        // Hands the search result back to the campaign screen with the original request intent.
        shadowOf(activity).receiveResult(search, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        assertEquals("共1人", ((TextView) page.findViewById(R.id.tv_user_num)).getText().toString());

        String body = send(page);
        // Chosen users are sent with optType 1 and a description counting them; the crowd test
        // expects 0 instead.
        assertTrue(body, body.contains("\"couponId\":\"c6\"") && body.contains("\"userIds\":[\"u2\"]")
                && body.contains("\"optType\":1") && body.contains("指定客户（1人）"));
    }

    @Test
    public void filteredCrowdGetsThePickedCoupon() throws Exception {
        // One filter group holding a sex option with 女 as 0 and 男 as 1.
        backend.answer("/base//user/userStore/getDirectionUserConfig", "[{\"id\":\"g1\",\"name\":\"基础\",\"contentList\":"
                + "[{\"id\":\"sex\",\"key\":\"性别\",\"valueList\":[{\"showValue\":\"女\",\"value\":\"0\"},{\"showValue\":\"男\",\"value\":\"1\"}]}]}]");
        // The crowd query answers with three user ids, which become the count and the sent
        // userIds.
        backend.answer("/order//market/coupon/queryStoreDirectionUser", "[\"u1\",\"u2\",\"u3\"]");
        FragmentActivity activity = Robolectric.buildActivity(CreateOrientCouponActivity.class).setup().get();
        View page = page(activity, 1);
        // Touching the tab label switches to the crowd page, and drawing frames lays it out before
        // visibility is checked.
        Screen.touch(Screen.find(activity.getWindow().getDecorView(), "指定人群"));
        Screen.drawFrames(activity.getWindow().getDecorView());
        assertTrue(!Screen.inSight(page.findViewById(R.id.nav_bar_title_bar))); // the bottom bar has no blank title bar
        // This row opens the crowd filter screen for a result.
        Screen.tap(page.findViewById(R.id.relevance_user_click));
        Intent filters = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity crowd = Robolectric.buildActivity(RelevanceUserActivity.class, filters).setup().get();
        View root = crowd.getWindow().getDecorView();
        Screen.waitShows(root, "女");
        // The parent of 请选择 is the row that opens the service item picker.
        Screen.tap((View) Screen.find(root, "请选择").getParent());
        Intent items = shadowOf(crowd).getNextStartedActivityForResult().intent;
        assertEquals(SelectServeProjectActivity.class.getName(), items.getComponent().getClassName());
        // The picked items come back as a JSON string in the data extra; one item i1 is expected
        // to show as 已选择1个.
        shadowOf(crowd).receiveResult(items, Activity.RESULT_OK, new Intent().putExtra("data", "[{\"id\":\"i1\"}]"));
        Screen.waitShows(root, "已选择1个");
        Screen.tap(Screen.find(root, "女"));
        // titleText acts as the confirm action: it sends the crowd query and then shows a
        // confirmation dialog.
        Screen.tap(crowd.findViewById(R.id.titleText));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        String query = backend.requests("/order//market/coupon/queryStoreDirectionUser").get(0).body;
        // The query combines 女 as sex 0, item i1 and store s1 from preferences.
        assertTrue(query, query.contains("\"sex\":\"0\"") && query.contains("\"itemIds\":[\"i1\"]") && query.contains("\"storeId\":\"s1\""));
        // Confirming finishes the filter screen with its result, which is then handed back to the
        // campaign screen.
        confirm(ShadowDialog.getLatestDialog());
        shadowOf(activity).receiveResult(filters, shadowOf(crowd).getResultCode(), shadowOf(crowd).getResultIntent());
        assertEquals("共3人", ((TextView) page.findViewById(R.id.tv_crowd_num)).getText().toString());

        // llyt_quick is the coupon row of the crowd tab.
        pickCoupon(activity, page.findViewById(R.id.llyt_quick));
        assertEquals("老客回归券", ((TextView) page.findViewById(R.id.tv_crowd_coupon)).getText().toString());
        String body = send(page);
        // A crowd is sent with optType 0, all three queried ids and the chosen filter text as
        // userScope.
        assertTrue(body, body.contains("\"userIds\":[\"u1\",\"u2\",\"u3\"]") && body.contains("\"optType\":0")
                && body.contains("\"userScope\":\"女\""));
    }

    @Test
    public void customRangeFiltersTheCrowd() throws Exception {
        // A day-range option with one fixed range plus a custom entry that asks for its own
        // bounds.
        backend.answer("/base//user/userStore/getDirectionUserConfig", "[{\"id\":\"g1\",\"name\":\"消费\",\"contentList\":"
                + "[{\"id\":\"day\",\"key\":\"未消费天数\",\"valueList\":[{\"showValue\":\"30天\",\"minValue\":\"0\","
                + "\"maxValue\":\"30\",\"value\":\"30\"},{\"showValue\":\"自定义\",\"custom\":true}]}]}]");
        backend.answer("/order//market/coupon/queryStoreDirectionUser", "[\"u1\"]");
        // Built directly with an empty datasList, so no earlier choice is preselected.
        Activity crowd = Robolectric.buildActivity(RelevanceUserActivity.class,
                new Intent().putExtra("datasList", "[]")).setup().get();
        View root = crowd.getWindow().getDecorView();
        Screen.waitShows(root, "自定义");
        Screen.tap(Screen.find(root, "自定义"));
        // Tapping 自定义 opens the range dialog, the newest dialog.
        Dialog range = ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.min_input)).setText("10");
        ((EditText) range.findViewById(R.id.max_input)).setText("60");
        Screen.tap(range.findViewById(R.id.btn_confirm));
        // The confirmed bounds are shown joined as 10~60.
        Screen.waitShows(root, "10~60");

        Screen.tap(crowd.findViewById(R.id.titleText));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        String query = backend.requests("/order//market/coupon/queryStoreDirectionUser").get(0).body;
        // The typed bounds go into the query as strings, not numbers.
        assertTrue(query, query.contains("\"minDay\":\"10\"") && query.contains("\"maxDay\":\"60\""));
        confirm(ShadowDialog.getLatestDialog());
        // The filter screen is expected to finish with result code 200 and a scope text built from
        // both bounds.
        assertEquals(200, shadowOf(crowd).getResultCode());
        assertEquals("距离10~60天未消费", shadowOf(crowd).getResultIntent().getStringExtra("userScope"));
    }


    /** The tab page at index (0 chosen users, 1 crowd). */
    private static View page(FragmentActivity activity, int index) {
        // Relies on the fragment list following tab order; requireView fails if a page has no view
        // yet.
        return activity.getSupportFragmentManager().getFragments().get(index).requireView();
    }

    /** Taps the coupon row, picks the listed coupon in the picker and hands its result back. */
    private static void pickCoupon(Activity activity, View row) throws Exception {
        Screen.tap(row);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker must be started with type 6; a missing extra reads as 0 and fails.
        assertEquals(6, pick.getIntExtra("type", 0));
        Activity picker = Robolectric.buildActivity(SelectDiscountCouponActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.listView);
        // Waiting for the single row means the coupon list answer has been rendered.
        Backend.waitFor(() -> list.getChildCount() == 1);
        // cl_click is the tappable area of a coupon row that picks it.
        Screen.tap(list.getChildAt(0).findViewById(R.id.cl_click));
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the bottom button, confirms, and returns the body the campaign was sent with. */
    private String send(View page) throws Exception {
        Screen.tap(page.findViewById(R.id.nav_bar_tv_start_use));
        // The send only goes out after this confirmation is accepted.
        confirm(ShadowDialog.getLatestDialog());
        Backend.waitFor(() -> !backend.requests(SEND).isEmpty());
        // Waiting for the success toast as well means the returned body belongs to a finished
        // send.
        Backend.waitFor(() -> ShadowToast.showedToast("创建成功"));
        return backend.requests(SEND).get(0).body;
    }

    private static void confirm(Dialog dialog) throws InterruptedException {
        // Both confirmation dialogs in these tests share the confirm_button id.
        Screen.tap(dialog.findViewById(R.id.confirm_button));
    }
}
