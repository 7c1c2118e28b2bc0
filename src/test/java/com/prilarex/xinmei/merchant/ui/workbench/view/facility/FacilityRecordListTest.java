/*
 * Exercises the dye machine record screens against stubbed endpoints. Each test puts devices as
 * JSON strings in the datas and datasList extras, builds a screen, and checks what is shown and
 * what was sent. The records list and the calibration screen both lead to
 * FacilityRecordListActivity: the list test opens it with flag 0, and the calibration screen opens
 * it with flag 1. The filter test counts record requests before confirming so it reads only the
 * requests the confirm triggers.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.SelectColorMixerActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.FacilityRecordListActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.MachineRecordListActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.VerificationMachineActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A machine's refill records, as the machine's page opens them; a record without an operator is the admin's;
 * the machine's name shows its code, its icon switches machines; the calibration screen calibrates and
 * opens the records; the records' filter sends the picked craftsman, device, status and dates. */
@RunWith(RobolectricTestRunner.class)
public class FacilityRecordListTest {

    private static final String RECORDS = "/order/dye/calibrationOrChangeRecord";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheMachinesRefillRecords() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        // The second record has an empty operator, which the list is expected to show as 管理员, next
        // to that record's time.
        backend.answer(RECORDS, "[{\"operate\":\"王芳\",\"operateTime\":\"2026-12-01 10:00\"},"
                + "{\"operate\":\"\",\"operateTime\":\"2026-12-02 11:00\"}]");
        String device = "{\"deviceCode\":\"D1\",\"deviceName\":\"一号染发机\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacilityRecordListActivity.class)
                .putExtra("flag", 0).putExtra("deviceCode", "D1").putExtra("datas", device)
                .putExtra("datasList", "[" + device + "]");
        Activity activity = Robolectric.buildActivity(FacilityRecordListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        // Waits for the first operator to show, so the rows have loaded before the test checks
        // that the empty-list text is absent.
        Screen.waitShows(root, "王芳");
        assertFalse(Screen.shows(root, "无换料记录"));
        assertTrue(Screen.shows(root, "管理员"));
        assertTrue(Screen.shows(root, "2026-12-02 11:00"));
        // Joins body and query so the device code is found in whichever part of the request
        // carries it.
        String body = backend.requests(RECORDS).get(0).body + backend.requests(RECORDS).get(0).query;
        assertTrue(body, body.contains("D1"));
    
        Screen.tap(Screen.find(root, "一号染发机"));
        // Tapping the machine's name opens a dialog showing its code, with the label's spacing
        // exactly as written.
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设  备  码：D1"));
        // The action icon starts the machine picker for a result.
        Screen.tap(activity.findViewById(R.id.action_icon));
        assertEquals(SelectColorMixerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void calibrationScreenCalibratesAndOpensTheRecords() throws Exception {
        backend.answer("/order/dye/changeOrCalibration", "{}");
        String device = "{\"deviceCode\":\"D1\",\"deviceName\":\"一号染发机\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationMachineActivity.class)
                .putExtra("datas", device).putExtra("datasList", "[" + device + "]");
        Activity activity = Robolectric.buildActivity(VerificationMachineActivity.class, intent).setup().get();

        assertFalse(Screen.inSight(activity.findViewById(R.id.status_view))); // no blank status beside the machine's name
        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "开始校准"));
        Backend.waitFor(() -> !backend.requests("/order/dye/changeOrCalibration").isEmpty());
        assertTrue(backend.requests("/order/dye/changeOrCalibration").get(0).body.contains("D1"));

        // Tapping the name on the calibration screen opens the records with flag 1, not the 0 the
        // list test passes.
        Screen.tap(activity.findViewById(R.id.nameText));
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacilityRecordListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("flag", 0));
    }

    @Test
    public void calibrationOpenedWithoutTheMachineListCalibrates() throws Exception {
        backend.answer("/order/dye/changeOrCalibration", "{}");
        // Only datas is given here, with no datasList, and calibration is still expected to start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationMachineActivity.class)
                .putExtra("datas", "{\"deviceCode\":\"D1\",\"deviceName\":\"一号染发机\"}");
        Activity activity = Robolectric.buildActivity(VerificationMachineActivity.class, intent).setup().get();

        Screen.tap(Screen.find(activity.getWindow().getDecorView(), "开始校准"));
        Screen.waitShows(activity.getWindow().getDecorView(), "语音提示操作"); // calibrating, the screen still up
    }

    @Test
    public void recordsFilterSendsThePicks() throws Exception {
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("roleType", -1);
        backend.answer("/base/employee/manage/getStoreHairdressers", "[{\"employeeId\":\"e7\",\"realname\":\"王芳\"}]");
        backend.answer("/order/dye/dyeOrderRecords", "[]");
        String devices = "[{\"deviceCode\":\"D1\",\"deviceName\":\"一号染发机\"},{\"deviceCode\":\"D2\",\"deviceName\":\"二号染发机\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MachineRecordListActivity.class)
                .putExtra("deviceCode", "D1").putExtra("datasList", devices);
        Activity activity = Robolectric.buildActivity(MachineRecordListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The filter's craftsman list comes from this request, so the test waits for it before
        // opening the filter.
        Backend.waitFor(() -> !backend.requests("/base/employee/manage/getStoreHairdressers").isEmpty());
        Screen.touch(Screen.find(root, "调色记录"));
        // After switching to the 调色记录 tab, frames are drawn so that tab's content is laid out
        // before 筛选 is looked up.
        Screen.drawFrames(root);

        Screen.tap(Screen.find(root, "筛选"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.tap(Screen.find(dialog, "王芳"));
        Screen.tap(Screen.find(dialog, "二号染发机"));
        // Scrolls the dialog's list to position 2 so the 执行中 status option is laid out and can be
        // found.
        Screen.scrollTo(dialog.findViewById(R.id.recyclerView), 2);
        Screen.tap(Screen.find(dialog, "执行中"));
        // Records how many requests were already sent, so only those after 确定 are read.
        int sent = backend.requests("/order/dye/dyeOrderRecords").size();
        Screen.tap(Screen.find(dialog, "确定"));
        // Confirming is expected to send at least two record requests, and the picks are searched
        // across both bodies, so it does not matter which body carries which field.
        Backend.waitFor(() -> backend.requests("/order/dye/dyeOrderRecords").size() >= sent + 2);
        String body = backend.requests("/order/dye/dyeOrderRecords").get(sent).body
                + backend.requests("/order/dye/dyeOrderRecords").get(sent + 1).body;
        // Expects craftsman e7, device D2 and 执行中 sent as status "12", plus start and end times
        // that begin with 20 rather than matching a fixed date.
        assertTrue(body, body.contains("\"e7\"") && body.contains("\"D2\"") && body.contains("\"status\":\"12\"")
                && body.contains("\"startTime\":\"20") && body.contains("\"endTime\":\"20"));
    }
}
