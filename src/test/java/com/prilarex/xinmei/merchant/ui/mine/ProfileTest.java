/*
 * Robolectric tests drive the profile screens through their real views. Before each test the
 * preferences are cleared and hold the employee id e1. Each test registers replies on the Backend
 * rule for the paths a screen calls, builds the activity, taps its views, and then checks the
 * intents it started, its toasts, and the bodies or queries the Backend recorded. Screens that
 * take input are started with the extras their callers set, such as nickname, type and datas.
 * After any step that reaches the network, a Backend.waitFor on a visible effect comes before
 * anything is read back.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.model.AddressModel;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.EditAddressActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.MineAddressActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.MineInfoActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.UpdateNickNameActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Profile: its rows, the nickname and the shipping addresses (list, add, edit).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The rule gives every test a fresh Backend, and the tests register their replies on it and
     * read the requests it recorded.
     */
    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // Clearing first means no id, name or address left in the preferences by an earlier test
        // reaches this one. The id e1 is what later shows up as employeeId or memberId in the
        // requests.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
    }

    @Test
    public void profileRowsOpenTheirPages() throws Exception {
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The tap goes to the row that holds the word, not to the word itself.
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // the intent the second tap started.
        Screen.tap((View) Screen.find(root, "昵称").getParent()); // each row carries its word
        assertEquals(UpdateNickNameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Screen.tap((View) Screen.find(root, "收货地址").getParent());
        assertEquals(MineAddressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        backCloses(activity); // common_title_bar
    }

    /** The title bar's back icon says 返回 to a user who hears the screen, and closes it. */
    private static void backCloses(Activity activity) throws Exception {
        tap(Screen.heard(activity.getWindow().getDecorView(), "返回"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as the app's run (StartApp) decodes them
    public void pickedAvatarIsCroppedUploadedAndSaved() throws Exception {
        backend.answer("/base/file/file/upload", "\"http://127.0.0.1:1/avatar.jpg\"")
                .answer("/base/employee/modifyAvatar", "null");
        // Without these grants the gallery pick would not be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's storage, where the crop goes
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        // The camera row opens a dialog menu, and the latest dialog is read for its view tree.
        tap(activity.findViewById(R.id.camera_layout));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(0, menu.findViewById(R.id.recycler_view_0463).getTop()); // the choices on top, no blank title
        // Picking from the album must start an ACTION_PICK for a result, and that result is
        // answered by hand below.
        tap((View) Screen.find(menu, "从相册选择").getParent());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png"); // a picture in the gallery
        // A real 800 by 800 PNG on external storage gives the app a file it can decode when the
        // pick result points at it.
        ImageIO.write(new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Receiving the picked picture must start the system crop action next, again for a result.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());

        // Robolectric runs no crop activity, so the test writes the cropped 700 by 770 picture to
        // the file the app reads back. Delivering the crop result with no data intent makes the
        // app take the picture from that file.
        ImageIO.write(new BufferedImage(700, 770, BufferedImage.TYPE_INT_RGB), "png", PhotoUtils.cropFile);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The avatar update is sent only after the upload has answered, because its smallPic is
        // the URL the upload returned.
        Backend.waitFor(() -> !backend.requests("/base/employee/modifyAvatar").isEmpty());
        String upload = backend.requests("/base/file/file/upload").get(0).body;
        // The upload body must hold a file part with bytes in it, not an empty file. The body is
        // passed as the assertion message so a failure shows what was sent.
        assertTrue(upload, upload.startsWith("file=<") && !upload.contains(", 0 bytes>"));
        JSONObject body = JSON.parseObject(backend.requests("/base/employee/modifyAvatar").get(0).body);
        assertEquals("http://127.0.0.1:1/avatar.jpg", body.getString("smallPic"));
        assertEquals("e1", body.getString("employeeId"));
    }

    @Test
    public void nicknameIsSavedAndHandedBack() throws Exception {
        // The nickname is saved through the same path the avatar uses.
        backend.answer("/base/employee/modifyAvatar", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateNickNameActivity.class)
                .putExtra("nickname", "旧名");
        UpdateNickNameActivity activity = Robolectric.buildActivity(UpdateNickNameActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.et_keyword);
        // The form starts filled with the nickname the caller passed in the intent.
        assertEquals("旧名", input.getText().toString());
        TextView confirm = activity.findViewById(R.id.search_bar_inner_confirm_button);
        // The form has its title bar, 更改昵称 with 确定 at its end.
        assertTrue(Screen.shows(activity.getWindow().getDecorView(), "更改昵称") && Screen.atTitleBarEnd(confirm));

        // A nickname of only spaces counts as empty: it gives the toast and no request is sent.
        input.setText("  ");
        tap(confirm);
        assertEquals("输入昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/base/employee/modifyAvatar").isEmpty());

        input.setText("新名");
        tap(confirm);
        // The saved nickname appears in the preferences only after the request has answered, so
        // this wait also waits for the request.
        Backend.waitFor(() -> "新名".equals(PreferenceUtils.getString("nickname")));
        JSONObject body = JSON.parseObject(backend.requests("/base/employee/modifyAvatar").get(0).body);
        assertEquals("新名", body.getString("nickname"));
        assertEquals("e1", body.getString("employeeId"));
        // The update carries the nickname and the employee id but no smallPic key.
        assertTrue(!body.containsKey("smallPic"));
        // Result code 101 with the new nickname in the nickname extra is how the caller gets the
        // new name back.
        assertEquals(101, shadowOf(activity).getResultCode());
        assertEquals("新名", shadowOf(activity).getResultIntent().getStringExtra("nickname"));
    }

    @Test
    public void addressListOpensTheEditorOfARow() throws Exception {
        // One saved address is marked as default (isDefault 1) and has a three-part
        // comma-separated areaAddr.
        backend.answer("/base/employee/getAddrs", "[{\"id\":\"a1\",\"realname\":\"张三\",\"mobile\":\"13800000000\","
                + "\"areaAddr\":\"广东,深圳,南山\",\"detailAddr\":\"科技园1号\",\"isDefault\":1,\"postCode\":\"518000\"}]");
        MineAddressActivity activity = Robolectric.buildActivity(MineAddressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.waitFor(() -> rows(list) == 1);
        View address = Screen.row(list, "张三");
        // A visibility of 0 is View.VISIBLE, so the default badge shows for an address whose
        // isDefault is 1.
        assertEquals(0, address.findViewById(R.id.tv_default).getVisibility());
        // The list is requested with the stored employee id as memberId.
        assertTrue(backend.requests("/base/employee/getAddrs").get(0).query.contains("memberId=e1"));

        // The row's edit button starts the editor in edit mode. It passes the row as JSON in
        // datas, and parsing that JSON back into AddressModel gives the row's id.
        tap(address.findViewById(R.id.imageButton));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAddressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("edit", started.getStringExtra("type"));
        assertEquals("a1", JSON.parseObject(started.getStringExtra("datas"), AddressModel.class).getId());
        backCloses(activity); // nav_bar
    }

    @Test
    public void newAddressIsCheckedThenSent() throws Exception {
        backend.answer("/base/employee/addShippingAddr", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class)
                .putExtra("type", "add").putExtra("datas", "");
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        TextView save = activity.findViewById(R.id.search_bar_inner_right_text);
        assertTrue(Screen.atTitleBarEnd(save)); // 保存

        tap(save);
        // Saving an empty form fails on the receiver first, with the receiver toast.
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.phone_input)).setText("李四");
        ((EditText) activity.findViewById(R.id.address_input)).setText("13900000000");
        // Tapping the area row before any area has been chosen must not stop the test. The area
        // text is then set directly, in the form the editor shows for an area.
        tap(activity.findViewById(R.id.title_text)); // the area row, before an area is picked
        ((TextView) activity.findViewById(R.id.title_text)).setText("广东省深圳市南山区");
        ((EditText) activity.findViewById(R.id.name_input)).setText("科技园2号");
        tap(save);
        // With every field filled except the postcode, the postcode check is the one that fails,
        // and nothing is sent.
        assertEquals("请输入邮政编码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/base/employee/addShippingAddr").isEmpty());

        ((EditText) activity.findViewById(R.id.remark_input)).setText("518000");
        tap(save);
        // The editor finishes itself only after the add request has answered.
        Backend.waitFor(activity::isFinishing);
        JSONObject body = JSON.parseObject(backend.requests("/base/employee/addShippingAddr").get(0).body);
        // The shown text 广东省深圳市南山区 is sent as the comma-separated parts 广东,深圳,南山, the same form
        // the address list receives.
        assertEquals("广东,深圳,南山", body.getString("areaAddr"));
        assertEquals("李四", body.getString("realname"));
        assertEquals("13900000000", body.getString("mobile"));
        assertEquals("e1", body.getString("memberId"));
        // Result code 100 marks a saved address for the caller.
        assertEquals(100, shadowOf(activity).getResultCode());
    }

    /** The editor opened on a saved address, as the address list's edit button opens it. */
    private EditAddressActivity editAddress(String address) throws Exception {
        // The reply is registered before the activity is built, so a save made through saveEdited
        // always gets an answer.
        backend.answer("/base/employee/updateShippingAddr", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class)
                .putExtra("type", "edit").putExtra("datas", address);
        return Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
    }

    /** Saves the edited address unchanged; returns the update sent. */
    private JSONObject saveEdited(EditAddressActivity activity) throws Exception {
        // The same save button serves add and edit, and in edit mode the update path is called.
        tap(activity.findViewById(R.id.search_bar_inner_right_text));
        Backend.waitFor(activity::isFinishing);
        return JSON.parseObject(backend.requests("/base/employee/updateShippingAddr").get(0).body);
    }

    @Test
    public void editedAddressShowsItsAreaAndUpdatesById() throws Exception {
        EditAddressActivity activity = editAddress("{\"id\":\"a1\",\"realname\":\"张三\",\"mobile\":\"138\","
                + "\"areaAddr\":\"广东,深圳,南山\",\"detailAddr\":\"科技园\",\"postCode\":\"100000\",\"isDefault\":0}");
        // The stored parts 广东,深圳,南山 are shown joined with their suffixes as 广东省深圳市南山区.
        assertEquals("广东省深圳市南山区", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertTrue(Screen.shows(activity.getWindow().getDecorView(), "删除")); // an address being edited can be deleted

        JSONObject body = saveEdited(activity);
        // The update is keyed by the id of the address that was opened.
        assertEquals("a1", body.getString("id"));
        assertEquals("广东,深圳,南山", body.getString("areaAddr"));
    }

    @Test
    public void addressWhoseProvinceIsItsCityIsSavedInThreeParts() throws Exception {
        EditAddressActivity activity = editAddress("{\"id\":\"a2\",\"realname\":\"王五\",\"mobile\":\"137\","
                + "\"areaAddr\":\"北京,北京,朝阳\",\"detailAddr\":\"建国路\",\"postCode\":\"100020\",\"isDefault\":0}");
        // When the province and the city are both 北京, the area shows 北京 only once, as 北京市朝阳区.
        // Saving still sends all three parts.
        assertEquals("北京市朝阳区", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // the editor reads three parts back
        assertEquals("北京,北京,朝阳", saveEdited(activity).getString("areaAddr"));
    }
}
