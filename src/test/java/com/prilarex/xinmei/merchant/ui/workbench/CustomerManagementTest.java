/*
 * Robolectric tests drive the customer screens against the Backend rule. Each test sets answers
 * for the endpoints it needs, builds an activity and waits for Screen to show the expected text.
 * It then checks the recorded request bodies, the next started intent or the words on screen. The
 * @Before method saves the store id, store name and role type in PreferenceUtils and answers the
 * count and filter endpoints, so these are in place before any activity loads. Tests share only
 * those preferences and the rule's answers and recorded requests.
 */
package com.prilarex.xinmei.merchant.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.AddMemberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CustomerManagementActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.MemberMangmentActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.MemberMangmentDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Customer management (会员/散客/游客): the lists of the current store, a customer's details, adding a member. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The customer list path. Each test answers it itself, and some read its first request back to
     * check the store id.
     */
    private static final String LIST = "/order/market/customer/getCustomerList";

    /**
     * Runs before each test and before setup(), so the first load of a list screen already finds
     * the store and the count and filter answers.
     */
    @Before
    public void store() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("storeName", "一号店");
        PreferenceUtils.put("roleType", -1);
        // The count comes back as a JSON string. Its value 12 is what listsMembersAndOpensOne
        // later expects on screen.
        backend.answer("/order/market/customer/getCustomerCount", "\"12\"");
        backend.answer("/order/market/customer/getCustomerFitter", "[]");
    }

    @Test
    public void listsMembersAndOpensOne() throws Exception {
        // Two rows are given. The first has a card (provider 3, cardName 金卡, balance 100) and
        // consumeCount 3. The second has only uid, name, mobile and sex, so the list also has to
        // lay out a row with no card data.
        backend.answer(LIST, "[{\"uid\":\"u9\",\"nickname\":\"张女士\",\"mobile\":\"13912345678\",\"sex\":2,"
                + "\"consumeCount\":3,\"lastConsumerDay\":5,\"provider\":3,\"cardName\":\"金卡\",\"balance\":\"100\"},"
                + "{\"uid\":\"u8\",\"nickname\":\"李先生\",\"mobile\":\"13812345678\",\"sex\":1}]");
        // setup() takes the activity through create, start, resume and visible, so its decor view
        // can be searched right away.
        Activity activity = Robolectric.buildActivity(CustomerManagementActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        // The list answer arrives asynchronously. Checking before this wait would find no rows.
        Screen.waitShows(root, "张女士");
        // The words read on what they stand on: the first and the last row, the first one's card tag, 开卡.
        for (String name : new String[] {"张女士", "李先生"}) {
            // Each name is checked against its own ll_customer_container, the view it is drawn on,
            // not against the whole screen.
            View row = Screen.row(root, name).findViewById(R.id.ll_customer_container);
            assertTrue(name, Screen.readable(row, Screen.find(row, name)));
        }
        assertTrue(Screen.readable(Screen.find(root, "金卡"), Screen.find(root, "金卡")));
        assertTrue(Screen.readable(Screen.find(root, "开卡"), Screen.find(root, "开卡")));
        assertTrue(Screen.shows(root, "会员"));
        assertTrue(Screen.shows(root, "散客"));
        assertTrue(Screen.shows(root, "游客"));
        // 12 is the count answered in @Before, and 3次 comes from the first row's consumeCount of
        // 3.
        assertTrue(Screen.shows(root, "12"));
        assertTrue(Screen.shows(root, "3次"));
        assertTrue(Screen.shows(root, "顾客数") && Screen.shows(root, "距上次消费")); // the figures' captions
        assertFalse(Screen.shows(root, "暂无会员"));
        assertEquals(0, Screen.gap(root.findViewById(R.id.summary_section), root.findViewById(R.id.pager))); // no blank row
        // The first recorded list request must carry storeId s1, which @Before saved.
        String body = backend.requests(LIST).get(0).body;
        assertTrue(body, body.contains("\"storeId\":\"s1\""));

        // Tapping the first row must start the details screen with uid u9. getNextStartedActivity
        // also takes the intent off the queue.
        Screen.tapRow(root, "张女士");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MemberMangmentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u9", next.getStringExtra("uid"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a text wraps by the width of its words
    public void aCardsNameBalanceAndTimesStandWhole() throws Exception {
        // Provider 3 with balance 350 gives the line 余额：¥350. Provider 2 with surplus 0 gives the
        // line 剩余：0次. Native graphics measure the real text width, so each card name and line must
        // really fit on one line.
        backend.answer(LIST, "[{\"uid\":\"u9\",\"nickname\":\"张女士\",\"mobile\":\"13912345678\",\"provider\":3,"
                + "\"cardName\":\"钻石会员卡\",\"balance\":\"350\"},{\"uid\":\"u8\",\"nickname\":\"李先生\","
                + "\"mobile\":\"13812345678\",\"provider\":2,\"cardName\":\"洗吹十次卡\",\"surplus\":0}]");
        Activity activity = Robolectric.buildActivity(CustomerManagementActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "李先生");
        Screen.onOneLine(root, "钻石会员卡", "洗吹十次卡", "余额：¥350", "剩余：0次");
    }

    @Test
    public void emptyStoreShowsNoMembers() throws Exception {
        // An empty list must show 暂无会员 inside the list container.
        backend.answer(LIST, "[]");
        Activity activity = Robolectric.buildActivity(CustomerManagementActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "暂无会员");
        assertTrue(Screen.readable(root.findViewById(R.id.container), Screen.find(root, "暂无会员"))); // the list's ground
        // The count is taken before the tap, so the wait below passes only on a new list request
        // made after it.
        int asked = backend.requests(LIST).size();
        Screen.tap(Screen.find(root, "搜索")); // the search button carries its word and asks again
        Backend.waitFor(() -> backend.requests(LIST).size() > asked);
    }

    @Test
    public void memberManagementSearchesByPhone() throws Exception {
        // The member management screen loads from this path, not from the customer list path.
        String members = "/order/market/MemberCardUser/memberUserList";
        // The second member has no nickname and one card. Its masked mobile and its card name must
        // both be readable on its row.
        backend.answer(members, "[{\"uid\":\"u9\",\"nickname\":\"张女士\",\"mobile\":\"13912345678\"},"
                + "{\"uid\":\"u8\",\"mobile\":\"13812345678\",\"cards\":[{\"cardName\":\"金卡\",\"balance\":100}]}]");
        Activity activity = Robolectric.buildActivity(MemberMangmentActivity.class).setup().get();
        Screen.waitShows(activity.getWindow().getDecorView(), "139****5678");
        View second = Screen.row(activity.getWindow().getDecorView(), "138****5678"); // its words read on the row
        assertTrue(Screen.readable(second, Screen.find(second, "138****5678"))
                && Screen.readable(second, Screen.find(second, "金卡")));

        // The next answer is set before searching, and it holds no card. Any 金卡 still shown after
        // the search would have to come from a reused row.
        backend.answer(members, "[{\"uid\":\"u9\",\"mobile\":\"13912345678\"},{\"uid\":\"u7\",\"mobile\":\"13912340000\"}]");
        ((EditText) activity.findViewById(R.id.et_search)).setText("1391");
        Screen.tap(activity.findViewById(R.id.tv_search));
        // The search word travels in the request body as keyWord.
        Backend.waitFor(() -> backend.requests(members).stream().anyMatch(r -> r.body.contains("\"keyWord\":\"1391\"")));
        Screen.waitShows(activity.getWindow().getDecorView(), "139****0000");
        assertFalse(Screen.shows(activity.getWindow().getDecorView(), "金卡")); // the reused rows show no one else's card
    }

    @Test
    public void memberManagementSearchesFromTheKeyboard() throws Exception {
        String members = "/order/market/MemberCardUser/memberUserList";
        // One member is enough here; the test only needs the first load done before typing.
        backend.answer(members, "[{\"uid\":\"u9\",\"mobile\":\"13912345678\"}]");
        Activity activity = Robolectric.buildActivity(MemberMangmentActivity.class).setup().get();
        Screen.waitShows(activity.getWindow().getDecorView(), "139****5678");

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("1391");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key, no key event
        Backend.waitFor(() -> backend.requests(members).stream().anyMatch(r -> r.body.contains("\"keyWord\":\"1391\"")));
    }

    @Test
    public void walkInListOpensACustomer() throws Exception {
        // flag 1 opens the same activity as the walk-in list, answered here from customerList.
        backend.answer("/order/market/MemberCardUser/customerList", "[{\"uid\":\"u7\",\"mobile\":\"13712345678\"}]");
        Activity activity = Robolectric.buildActivity(MemberMangmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberMangmentActivity.class).putExtra("flag", 1)).setup().get();
        Screen.waitShows(activity.getWindow().getDecorView(), "137****5678");

        // The touch goes to the row's cl_customer view. The started intent must carry that
        // customer's uid, u7.
        Screen.touch(Screen.row(activity.getWindow().getDecorView(), "137****5678").findViewById(R.id.cl_customer));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberMangmentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u7", next.getStringExtra("uid"));
    }

    @Test
    public void memberListAddsAMemberWhenTheStoreHasCards() throws Exception {
        // The store card list holds one card. Per the test's name, that is the case in which 添加会员
        // leads to AddMemberActivity.
        backend.answer(LIST, "[]");
        backend.answer("/order/market/memberCard/storeCardList", "[{\"id\":\"m1\",\"cardName\":\"金卡\"}]");
        Activity activity = Robolectric.buildActivity(MemberMangmentActivity.class).setup().get();
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "添加会员"));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it. The wait allows for requests that run before the start.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AddMemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
