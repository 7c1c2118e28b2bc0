/*
 * Drives the business-card page and its editor under Robolectric against the Backend rule: each
 * test registers canned JSON answers for the card endpoints, builds a screen, waits on a view
 * condition, then checks the bound views and the bodies and queries the rule recorded. Before each
 * test the preferences are cleared and a craftsmanId stored, so every screen starts from the same
 * state. The page is inspected through the fragment whose "index" argument is 1, found by cardOne,
 * and the editor is built by edit with the card number in the "index" extra. Card two's save
 * carries availableBizHours but no imageUrls, and card one's carries imageUrls but no
 * availableBizHours.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The business card: its page shows the saved card and the craftsman's code and opens the editor; editing fills the
 * form from the saved card, and saving sends the card's own part (business hours for card two, images for card one)
 * with empty prices as "0".
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {

    /**
     * Answers the screens' requests with the bodies registered through answer, and records each
     * request so tests can read its body and query; as a JUnit rule it wraps every test in this
     * class.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Starting from empty preferences keeps a role, score or other value stored elsewhere from
        // changing what the screens request or show.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
    }

    /**
     * Builds the editor for the given card number; setup() takes it through create, start and
     * resume, so its views exist before the test reads them.
     */
    private BusinessCardEditActivity edit(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCardEditActivity.class)
                .putExtra("index", index);
        return Robolectric.buildActivity(BusinessCardEditActivity.class, intent).setup().get();
    }

    /**
     * Returns the view of the page's fragment whose "index" argument is 1, or null while no such
     * fragment or view exists; the tests call it again inside waitFor because the fragment may
     * appear only after setup.
     */
    private static View cardOne(BusinessCardActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments created without arguments return null from getArguments, so the null check
            // comes before reading "index".
            if (fragment.getArguments() != null && fragment.getArguments().getInt("index") == 1) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void cardPageShowsTheCardAndCodeAndOpensTheEditor() throws Exception {
        // The card has a haircut price of 88, a dye price of 0 and one image URL; the second
        // answer is the code URL, sent as a JSON string.
        backend.answer("/base/employee/getEmployeeBusinessCard", "{\"id\":\"c1\",\"hairCutPrice\":88,\"dyeHairPrice\":0,"
                + "\"specialty\":\"短发\",\"imageUrls\":[\"http://img/a.png\"],\"availableBizHours\":[]}")
                .answer("/order/queued/queued/craftsmanQrcodeUrl", "\"http://127.0.0.1/c?e=e1\"");
        BusinessCardActivity activity = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        // Waits for three things together: the fragment exists, 88 has been drawn as "¥88", and
        // the badge holds a drawable, so the checks below read a fully bound card.
        Backend.waitFor(() -> cardOne(activity) != null
                && "¥88".contentEquals(((TextView) cardOne(activity).findViewById(R.id.priceText)).getText())
                && ((ImageView) cardOne(activity).findViewById(R.id.badgeImage)).getDrawable() != null);
        View card = cardOne(activity);
        assertEquals("擅长：短发", ((TextView) card.findViewById(R.id.leftText)).getText().toString());
        Screen.waitShows(activity.getWindow().getDecorView(), "擅长");
        assertNotNull(Screen.find(activity.getWindow().getDecorView(), "分享"));
        assertTrue(Screen.onScreen(card.findViewById(R.id.leftText)) && Screen.onScreen(card.findViewById(R.id.priceText)));
        // With dyeHairPrice 0 the remark line stays hidden; the next test, with 120, shows it.
        assertEquals(View.GONE, card.findViewById(R.id.remarkText).getVisibility());
        TextView page = card.findViewById(R.id.profileFooterText);
        assertEquals("编辑", page.getText().toString());

        // Tapping the "编辑" footer must start the editor for card 1; the default 0 in getIntExtra
        // makes a missing extra fail the check.
        tap(page);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessCardEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("index", 0));
    }

    @Test
    public void pricesStandBesideTheirCaptions() throws Exception {
        // Both prices are above zero, so the dye price is drawn as "¥120" and the test can wait on
        // that text.
        backend.answer("/base/employee/getEmployeeBusinessCard", "{\"id\":\"c1\",\"hairCutPrice\":88,"
                + "\"dyeHairPrice\":120,\"imageUrls\":[],\"availableBizHours\":[]}");
        BusinessCardActivity activity = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        Backend.waitFor(() -> cardOne(activity) != null && Screen.shows(cardOne(activity), "¥120"));
        View card = cardOne(activity);
        // Each caption must stand just left of its figure: "剪发" before the haircut price, "染发"
        // before the dye price shown in remarkText.
        assertBeside(Screen.find(card, "剪发"), card.findViewById(R.id.priceText));
        assertBeside(Screen.find(card, "染发"), card.findViewById(R.id.remarkText));
    }

    /** The caption is seen on the figure's line, just before it. */
    private static void assertBeside(View caption, View figure) {
        // Window coordinates put both views on one origin, even when their parents differ.
        int[] at = new int[2];
        int[] figureAt = new int[2];
        caption.getLocationInWindow(at);
        figure.getLocationInWindow(figureAt);
        assertTrue(Screen.onScreen(caption) && Screen.onScreen(figure));
        // An equal top edge puts both on the same line.
        assertEquals(figureAt[1], at[1]);
        // The figure must start where the caption ends: a caption at x=40 that is 60 wide puts the
        // figure at x=100, with no gap.
        assertEquals(figureAt[0], at[0] + caption.getWidth());
    }

    @Test
    public void cardTwoKeepsItsBusinessHours() throws Exception {
        // Three hour slots with an empty one in the middle; the test checks that the empty slot is
        // kept, as empty strings, through the form and into the save.
        backend.answer("/base/employee/getEmployeeBusinessCard", "{\"id\":\"c2\",\"hairCutPrice\":88,\"dyeHairPrice\":0,"
                + "\"specialty\":\"短发\",\"briefMemo\":\"十年\",\"imageUrls\":[],\"availableBizHours\":["
                + "{\"start\":\"09:00\",\"end\":\"12:00\"},{\"start\":\"\",\"end\":\"\"},{\"start\":\"14:00\",\"end\":\"18:00\"}]}")
                .answer("/base/employee/saveOrUpdateEmployeeBusinessCard", "\"ok\"");
        BusinessCardEditActivity activity = edit(2);
        // Waiting on the first slot's start time shows that the loaded card has been copied into
        // the form.
        Backend.waitFor(() -> "09:00".contentEquals(((TextView) activity.findViewById(R.id.startTimeDay1)).getText()));
        assertEquals("88", ((EditText) activity.findViewById(R.id.name_input)).getText().toString());
        // A haircut price of 88 shows as "88", but a dye price of 0 shows as an empty field, not
        // "0".
        assertEquals("", ((EditText) activity.findViewById(R.id.address_input)).getText().toString());
        assertEquals("18:00", ((TextView) activity.findViewById(R.id.endTimeDay3)).getText().toString());
        View form = activity.getWindow().getDecorView();
        // A shared parent ties each input to its caption: name_input to "剪发价格", phone_input to
        // "简介".
        assertEquals(activity.findViewById(R.id.name_input).getParent(), Screen.find(form, "剪发价格").getParent());
        assertEquals(activity.findViewById(R.id.phone_input).getParent(), Screen.find(form, "简介").getParent());
        assertTrue(Screen.shows(form, "营业时间"));
        tap(activity.findViewById(R.id.address_input));

        // tv_add saves; the editor finishing is the sign that the save answer has come back.
        tap(activity.findViewById(R.id.tv_add));
        Backend.waitFor(activity::isFinishing);
        JSONObject body = JSON.parseObject(backend.requests("/base/employee/saveOrUpdateEmployeeBusinessCard").get(0).body);
        assertEquals(2, body.getIntValue("cardType"));
        assertEquals("88", body.getString("hairCutPrice"));
        // The dye field, left empty in the form, is sent as the string "0".
        assertEquals("0", body.getString("dyeHairPrice"));
        // All three slots go out in their order, so the empty slot is still at index 1.
        assertEquals(3, body.getJSONArray("availableBizHours").size());
        assertEquals("", body.getJSONArray("availableBizHours").getJSONObject(1).getString("start"));
        assertNull(body.get("imageUrls"));
        // The editor reports RESULT_OK to its caller after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cardOneSendsItsImagesWithoutTheAddCell() throws Exception {
        // Two image URLs and zero prices; the editor's image list is expected to show one more
        // cell than there are images.
        backend.answer("/base/employee/getEmployeeBusinessCard", "{\"id\":\"c1\",\"hairCutPrice\":0,\"dyeHairPrice\":0,"
                + "\"imageUrls\":[\"http://img/a.png\",\"http://img/b.png\"],\"availableBizHours\":[]}")
                .answer("/base/employee/saveOrUpdateEmployeeBusinessCard", "\"ok\"");
        BusinessCardEditActivity activity = edit(1);
        RecyclerView images = activity.findViewById(R.id.recycler_view);
        // Three cells are the two loaded images plus the add cell.
        Backend.waitFor(() -> images.getAdapter().getItemCount() == 3);

        tap(activity.findViewById(R.id.tv_add));
        Backend.waitFor(activity::isFinishing);
        JSONObject body = JSON.parseObject(backend.requests("/base/employee/saveOrUpdateEmployeeBusinessCard").get(0).body);
        // The images go out as one comma-joined string of the two URLs; the add cell adds no
        // entry.
        assertEquals("http://img/a.png,http://img/b.png", body.getString("imageUrls"));
        assertNull(body.get("availableBizHours"));
        // The load request asked for cardType=1, the same number passed to edit.
        assertTrue(backend.requests("/base/employee/getEmployeeBusinessCard").get(0).query.contains("cardType=1"));
    }
}
