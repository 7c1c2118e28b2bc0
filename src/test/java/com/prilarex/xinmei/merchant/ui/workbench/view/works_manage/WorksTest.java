/*
 * Covers the works screens for craftsman e1 of store s1: the list in WorksManageActivity, the
 * detail in WorksDetailActivity and the editor in EditWorksActivity. The list test follows a
 * tapped row to the detail intent and the add button to the editor, then builds the editor from
 * that same intent. The detail test switches the work's display and deletes the work through a
 * confirm dialog. The last test hands a zero-length video back from the gallery pick and expects a
 * refusal toast, with the file left in place.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Works: the craftsman's list opens a work's detail; the add buttons open the editor for pictures or video.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        // removeAll runs before the puts so each test starts from exactly these two ids and
        // nothing else.
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
    }

    @Test
    public void listedWorkOpensItsDetail() throws Exception {
        backend.answer("/base/employee/opus/getOpusListByEmpId", "[{\"id\":\"w1\",\"opusTitle\":\"空气刘海\","
                + "\"opusType\":0,\"opusTag\":\"短发\",\"isShow\":1}]");
        WorksManageActivity activity = Robolectric.buildActivity(WorksManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Screen.waitShows(list, "空气刘海");
        // The list must request its first page with a page size of 8.
        assertTrue(backend.requests("/base/employee/opus/getOpusListByEmpId").get(0).query.contains("pageSize=8"));

        Screen.tapRow(list, "空气刘海");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("w1", detail.getStringExtra("id"));

        // second_button, tapped after the row, must start the editor with type 1.
        tap(activity.findViewById(R.id.second_button));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditWorksActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1, editor.getIntExtra("type", 0));

        // The editor is built from the intent the list started, so it receives the same extras the
        // list passed.
        EditWorksActivity form = Robolectric.buildActivity(EditWorksActivity.class, editor).setup().get();
        // On a phone-sized screen the form starts with its title input, under the title bar with 发布 at its end.
        assertTrue(Screen.onScreen(form.findViewById(R.id.third_edit_text)));
        assertTrue(Screen.atTitleBarEnd(Screen.find(form.getWindow().getDecorView(), "发布")));
        TextView agree = Screen.find(form.getWindow().getDecorView(), "我已阅读并同意");
        // The state is read first, so the check holds whichever way the toggle starts.
        boolean agreed = agree.isSelected();
        tap(agree); // the agreement toggle carries its word
        assertEquals(!agreed, agree.isSelected());
    }

    @Test
    public void detailShowsTheWorkSwitchesAndDeletesIt() throws Exception {
        backend.answer("/base/employee/opus/getOpusDetail", "{\"id\":\"w1\",\"opusTitle\":\"空气刘海\",\"opusType\":1,"
                + "\"opusDesc\":\"轻薄自然\",\"opusContent\":\"a.mp4\",\"opusCover\":\"a.jpg\",\"opusTag\":\"短发\",\"isShow\":1}");
        // setIsDisplay answers "0" and removeOpus an empty string; only the requests sent to them
        // are inspected.
        backend.answer("/base/employee/opus/setIsDisplay", "\"0\"");
        backend.answer("/base/employee/opus/removeOpus", "\"\"");
        WorksDetailActivity activity = Robolectric.buildActivity(WorksDetailActivity.class,
                new Intent().putExtra("id", "w1")).setup().get();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "空气刘海");
        assertTrue(Screen.shows(root, "轻薄自然"));

        // opusType is 1 with content a.mp4, so tapping the cover must start a player whose "path"
        // extra is that content.
        tap(activity.findViewById(R.id.avatar)); // a video work plays from the cover's button
        assertEquals("a.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
        // The work starts with isShow 1, so the switch turns display off and the request must
        // carry isDisplay=0.
        tap(activity.findViewById(R.id.switch_button));
        Backend.waitFor(() -> !backend.requests("/base/employee/opus/setIsDisplay").isEmpty());
        String query = backend.requests("/base/employee/opus/setIsDisplay").get(0).query;
        assertTrue(query, query.contains("isDisplay=0"));

        tap(Screen.find(root, "删除作品"));
        // Deleting goes through a SweetAlertDialog; only its confirm button sends the removal with
        // opusId w1.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog);
        tap(dialog.findViewById(R.id.confirm_button));
        Backend.waitFor(() -> !backend.requests("/base/employee/opus/removeOpus").isEmpty());
        assertTrue(backend.requests("/base/employee/opus/removeOpus").get(0).query.contains("opusId=w1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked file is decoded to tell a picture from a video
    public void aPickedVideoOfNoLengthIsRefusedAndStaysOnThePhone() throws Exception {
        // A tiny file in the app's external files directory; the shadow retriever is told its
        // duration is "0", so the editor is given a video of no length.
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "recorded.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        EditWorksActivity form = Robolectric.buildActivity(EditWorksActivity.class,
                new Intent().putExtra("type", 1)).setup().get();

        // With type 1, cover_image starts the gallery for a result; the picked file's URI is
        // handed back as that result's data.
        tap(form.findViewById(R.id.cover_image)); // the video tile opens the gallery
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        // The toast "文件异常" marks the refusal, and the picked file must still exist afterwards.
        assertTrue(ShadowToast.showedToast("文件异常"));
        assertTrue(video.exists());
    }
}
