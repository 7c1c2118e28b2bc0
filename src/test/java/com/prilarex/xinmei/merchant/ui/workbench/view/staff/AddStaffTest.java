/*
 * Robolectric tests of the staff form and its two pickers, run against the Backend rule's canned
 * answers. AddStaffActivity is checked for when it sends the SMS code, and for where its captions,
 * gender choice, job row and items row sit and what they start. RelevanceStaffActivity and
 * SelectStaffKindActivity each receive the earlier choices in a Serializable "data" extra. They
 * hand the confirmed list back under "data" in the result intent. The confirm helper waits for a
 * picker to show a given text, checks and taps its 确定 and waits for it to finish, then returns the
 * shadow for the result checks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.SelectStaffKindModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.AddStaffActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.RelevanceStaffActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.SelectStaffKindActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Adding staff: the SMS code goes only to a full mobile number; the job picker confirms the chosen jobs. */
@RunWith(RobolectricTestRunner.class)
public class AddStaffTest {

    /**
     * The verification code request; its query must carry only the mobile number.
     */
    private static final String CODE = "/base/employee/manage/sendVerifyCode";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void sendsTheCodeToAFullMobileNumber() throws Exception {
        // The answer body is the JSON literal null, so the request succeeds without data.
        backend.answer(CODE, "null");
        // type 2 is the value the staff list's add button sends for an empty form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStaffActivity.class)
                .putExtra("type", 2).putExtra("storeId", "s1");
        Activity activity = Robolectric.buildActivity(AddStaffActivity.class, intent).setup().get();
        // The phone field (ProfileFormBinding.phoneInput, looked up by number).
        EditText phone = activity.findViewById(R.id.email_edit);
        assertTrue(Screen.atTitleBarEnd(Screen.find(activity.getWindow().getDecorView(), "保存")));

        // Seven digits are too short: the screen must toast and send nothing.
        phone.setText("1380000");
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "获取验证码")); // the button carries its word
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(CODE).isEmpty());

        phone.setText("13800000001");
        // The code button is reached by its id here; the request must go out and the sent toast
        // follow.
        Screen.tap(activity.findViewById(R.id.label1));
        Backend.waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        // The query holds exactly the mobile parameter and nothing more.
        assertEquals("mobile=13800000001", backend.requests(CODE).get(0).query);

        // Filled, each input keeps its caption beside it.
        View root = activity.getWindow().getDecorView();
        // inputs[i] is the caption and value for the field whose id is ids[i]; the two arrays must
        // stay the same length and in the same order.
        String[][] inputs = {{"真实姓名", "张三"}, {"昵称", "小张"}, {"职级", "高级"}, {"验证码", "6666"}, {"密码", "abc123"}};
        int[] ids = {R.id.name_input_019a, R.id.nick_name_input, R.id.job_level_input, R.id.content_input, R.id.pwd_input};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(inputs[i][1]);
        }
        assertTrue(Screen.captioned(root, "手机号", "13800000001"));
        for (String[] input : inputs) {
            assertTrue(input[0], Screen.captioned(root, input[0], input[1]));
        }

        // The rest of the form is reached by scrolling: gender, job and related items.
        Screen.tap(Screen.find(root, "女"));
        // Tapping 女 must leave the view with id label10 selected.
        assertTrue(activity.findViewById(R.id.label10).isSelected());
        Screen.touch(Screen.find(root, "职位"));
        // Each start is popped from the shadow's queue, so the next check sees only the next
        // start.
        assertEquals(SelectStaffKindActivity.class.getName(), nextStarted(activity));
        Screen.tap(Screen.find(root, "关联项目"));
        assertEquals(RelevanceStaffActivity.class.getName(), nextStarted(activity));
    }

    /**
     * Returns the class name of the next activity started from the given activity, taking it off
     * the started queue.
     */
    private static String nextStarted(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void itemPickerHandsBackTheChosenItems() throws Exception {
        // Two items in one category: I1 with takeType 1 and I2 with takeType 0.
        backend.answer("/base/item/item/getStoreItemByType", "[{\"categoryName\":\"剪发\",\"items\":["
                + "{\"id\":\"I1\",\"name\":\"洗剪吹\",\"takeType\":1},{\"id\":\"I2\",\"name\":\"精剪\",\"takeType\":0}]}]");
        // AddStaffActivity hands the items chosen so far (with their prices) to the picker under "data".
        RelevanceStaffModel.ItemsBean chosen = new RelevanceStaffModel.ItemsBean();
        chosen.setId("I2");
        chosen.setPrice(88f);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelevanceStaffActivity.class)
                .putExtra("storeId", "s1").putExtra("data", new ArrayList<>(Collections.singletonList(chosen)));
        Activity picker = Robolectric.buildActivity(RelevanceStaffActivity.class, intent).setup().get();
        List<?> handed = (List<?>) confirm(picker, "精剪").getResultIntent().getSerializableExtra("data");
        // Only the earlier choice comes back, still priced 88, so confirming without changes keeps
        // both the item and its price.
        assertEquals(1, handed.size());
        assertEquals("I2", ((RelevanceStaffModel.ItemsBean) handed.get(0)).getId());
        assertEquals(88f, ((RelevanceStaffModel.ItemsBean) handed.get(0)).getPrice(), 0f);
    }

    @Test
    public void aTypedPriceStaysWithItsItemWhenTheGroupIsRedrawn() throws Exception {
        // A group of seven items, all chosen before with prices 1 to 7.
        StringBuilder items = new StringBuilder();
        ArrayList<RelevanceStaffModel.ItemsBean> chosen = new ArrayList<>();
        // Items I1..I7 named 项目1..项目7; each is also in the chosen list with a price equal to its
        // number, e.g. I5 at 5.
        for (int i = 1; i <= 7; i++) {
            items.append(i > 1 ? "," : "").append("{\"id\":\"I").append(i).append("\",\"name\":\"项目")
                    .append(i).append("\",\"takeType\":1}");
            RelevanceStaffModel.ItemsBean item = new RelevanceStaffModel.ItemsBean();
            item.setId("I" + i);
            item.setPrice((float) i);
            chosen.add(item);
        }
        backend.answer("/base/item/item/getStoreItemByType", "[{\"categoryName\":\"剪发\",\"items\":[" + items + "]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelevanceStaffActivity.class)
                .putExtra("storeId", "s1").putExtra("data", chosen);
        Activity picker = Robolectric.buildActivity(RelevanceStaffActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        Screen.waitShows(root, "项目3");
        // The price field inside 项目3's row gets 30, typed after a touch as a user would.
        EditText price = Screen.row(root, "项目3").findViewById(R.id.price_edittext);
        Screen.touch(price);
        price.setText("30");
        // 全选 off and on again redraws the group's rows.
        Screen.tap(Screen.find(root, "全选"));
        Screen.tap(Screen.find(root, "全选"));
        // All seven must come back after the redraw.
        List<?> handed = (List<?>) confirm(picker, "项目1").getResultIntent().getSerializableExtra("data");
        assertEquals(7, handed.size());
        for (Object item : handed) {
            RelevanceStaffModel.ItemsBean bean = (RelevanceStaffModel.ItemsBean) item;
            // The expected price is 30 for I3 and otherwise the id's number, e.g. "I6" gives 6.0,
            // so no typed price may move to another row.
            assertEquals(bean.getId(), "I3".equals(bean.getId()) ? 30f : Float.parseFloat(bean.getId().substring(1)),
                    bean.getPrice(), 0f);
        }
    }

    @Test
    public void jobPickerConfirmsTheChosenJobs() throws Exception {
        // Two jobs: 发型师 with job_type 1 and 助理 with job_type 2.
        backend.answer("/base/employee/getEmployeeJobs",
                "[{\"job_name\":\"发型师\",\"job_type\":\"1\"},{\"job_name\":\"助理\",\"job_type\":\"2\"}]");
        // Started with no "data" extra, so nothing is chosen and 确定 must be refused with a toast.
        Activity empty = Robolectric.buildActivity(SelectStaffKindActivity.class).setup().get();
        Screen.waitShows(empty.getWindow().getDecorView(), "助理");
        Screen.tap(Screen.find(empty.getWindow().getDecorView(), "确定"));
        Backend.waitFor(() -> "请选择岗位".equals(ShadowToast.getTextOfLatestToast()));

        // AddStaffActivity hands the jobs chosen so far to the picker under "data".
        SelectStaffKindModel chosen = new SelectStaffKindModel();
        // Marks job_type 2 as chosen earlier; the cast picks putExtra's Serializable overload for
        // the list.
        chosen.setJob_type("2");
        List<SelectStaffKindModel> jobs = new ArrayList<>();
        jobs.add(chosen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStaffKindActivity.class)
                .putExtra("data", (java.io.Serializable) jobs);
        Activity picker = Robolectric.buildActivity(SelectStaffKindActivity.class, intent).setup().get();
        org.robolectric.shadows.ShadowActivity confirmed = confirm(picker, "助理");
        // A confirmed pick finishes with result code 101, and the chosen job comes back with its
        // name filled from the loaded list.
        assertEquals(101, confirmed.getResultCode());
        List<?> result = (List<?>) confirmed.getResultIntent().getExtras().get("data");
        assertEquals("助理", ((SelectStaffKindModel) result.get(0)).getJob_name());
    }

    /** Waits for shown on a picker, taps its 确定 at the title bar's end and returns the finished picker. */
    private static org.robolectric.shadows.ShadowActivity confirm(Activity picker, String shown) throws Exception {
        View root = picker.getWindow().getDecorView();
        Screen.waitShows(root, shown);
        // 确定 must sit at the end of the title bar before it is tapped.
        assertTrue(Screen.atTitleBarEnd(Screen.find(root, "确定")));
        Screen.tap(Screen.find(root, "确定"));
        // Tapping 确定 only leads to finish once the picker has handled it, so the test polls until
        // the picker is finishing.
        Backend.waitFor(picker::isFinishing);
        return org.robolectric.Shadows.shadowOf(picker);
    }
}
