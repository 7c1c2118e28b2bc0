/*
 * Robolectric tests of the work class editor and the class list, run against canned Backend
 * answers. The edit helper opens EditWorkClassesActivity on class k1 with given start and end
 * times. The save test checks layout and the time picker, then the saved body, finish and result
 * code. A class under an hour must be refused before any request. The list tests check that the
 * empty text is hidden while a class exists and shows after a long-press delete of the last one.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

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
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.EditWorkClassesActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.WorkClassesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Work classes: the list shows the store's classes; editing a class saves its name, times and colour; a class shorter than an hour is refused. */
@RunWith(RobolectricTestRunner.class)
public class WorkClassesTest {

    private static final String ADD = "/op/employe/schedule/addStoreEmployeeClasses";

    @Rule
    public Backend backend = new Backend();

    /**
     * Opens the editor on class k1, named 早班 with colour 2, with the given times; the craftsmanId
     * preference is set first.
     */
    private Activity edit(String start, String end) {
        PreferenceUtils.put("craftsmanId", "c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWorkClassesActivity.class)
                .putExtra("storeId", "s1").putExtra("id", "k1").putExtra("name", "早班")
                .putExtra("startTime", start).putExtra("endTime", end).putExtra("color", 2);
        return Robolectric.buildActivity(EditWorkClassesActivity.class, intent).setup().get();
    }

    @Test
    public void savesAnEditedClass() throws Exception {
        backend.answer(ADD, "null");
        Activity activity = edit("09:00", "18:00");
        View root = activity.getWindow().getDecorView();
        assertTrue(Screen.shows(root, "蓝色")); // the class colours are listed
        assertEquals(0, activity.findViewById(R.id.actions).getTop()); // the title bar on top, no blank row above it
        assertTrue(Screen.captioned(root, "班次名称", "早班") && Screen.captioned(root, "开始时间", "09:00")
                && Screen.captioned(root, "结束时间", "18:00")); // each value stands beside its caption
        // The start time row holds its time: a finger on the time opens the time picker.
        Screen.touch(Screen.find(root, "09:00"));
        // The picker dialog is closed again so it does not cover the save tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(Screen.atTitleBarEnd(activity.findViewById(R.id.save_tv))); // 保存
        Screen.tap(activity.findViewById(R.id.save_tv));
        // Exactly one save is expected; the body must carry the unchanged name, times and colour
        // together with the class id k1.
        Backend.waitFor(() -> backend.requests(ADD).size() == 1);
        String body = backend.requests(ADD).get(0).body;
        assertTrue(body, body.contains("\"name\":\"早班\"") && body.contains("\"startTime\":\"09:00\"")
                && body.contains("\"endTime\":\"18:00\"") && body.contains("\"color\":2") && body.contains("\"id\":\"k1\""));
        Backend.waitFor(activity::isFinishing);
        // A saved class finishes with result code 101.
        assertEquals(101, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesAClassShorterThanAnHour() throws Exception {
        // 09:00 to 09:30 is 30 minutes, under the 60-minute minimum, so saving toasts and no
        // request is sent.
        Activity activity = edit("09:00", "09:30");

        Screen.tap(activity.findViewById(R.id.save_tv));
        assertTrue(ShadowToast.showedToast("班次结束时间和开始时间间隔不能小于一小时"));
        assertTrue(backend.requests(ADD).isEmpty());
    }

    @Test
    public void listsTheStoresClassesWithoutTheEmptyText() throws Exception {
        // One class, so the list must show it and hide the empty text.
        backend.answer("/op/employe/schedule/getStoreEmployeeClassesList",
                "[{\"id\":\"k1\",\"name\":\"早班\",\"startTime\":\"09:00\",\"endTime\":\"18:00\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkClassesListActivity.class)
                .putExtra("storeId", "s1");
        View root = Robolectric.buildActivity(WorkClassesListActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        Screen.waitShows(root, "早班");
        assertFalse(Screen.shows(root, "暂无班次"));
    }

    @Test
    public void deletingTheLastClassShowsTheEmptyText() throws Exception {
        backend.answer("/op/employe/schedule/getStoreEmployeeClassesList",
                "[{\"id\":\"k1\",\"name\":\"早班\",\"startTime\":\"09:00\",\"endTime\":\"18:00\"}]");
        // The delete path is used exactly as spelled.
        backend.answer("/op/employe/schedule/daleteClasses", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkClassesListActivity.class)
                .putExtra("storeId", "s1");
        View root = Robolectric.buildActivity(WorkClassesListActivity.class, intent).setup().get()
                .getWindow().getDecorView();
        Screen.waitShows(root, "早班");
        Screen.row(root, "早班").performLongClick(); // a long press asks before deleting
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        Backend.waitFor(() -> ShadowToast.showedToast("删除成功"));
        // With its only class deleted, the list must switch to the empty text.
        Screen.waitShows(root, "暂无班次");
    }
}
