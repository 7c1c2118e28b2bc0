/*
 * Taps three rows of the developer menu's simple_list in turn on one activity: an alert dialog, a
 * popup menu and the image gallery launch. Each row's effect is checked before the next row is
 * tapped. The checks read Robolectric's records of the latest dialog, the latest popup, the latest
 * toast and the next started activity. Because each check reads the most recent entry, the order
 * of the taps matters.
 */
package com.prilarex.xinmei.merchant.ui.test;

import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The developer menu opened from Settings: each row does what its label says.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void rowsOpenTheirDemos() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();

        tapRow(activity.findViewById(R.id.simple_list), "弹出提示框");
        Dialog alert = ShadowDialog.getLatestDialog();
        // The instanceof test comes first, so any other kind of dialog fails here rather than at
        // the content lookup.
        assertTrue(alert instanceof SweetAlertDialog && alert.isShowing());
        assertEquals("提示内容？", ((TextView) alert.findViewById(R.id.content_text)).getText().toString());
        tap(alert.findViewById(R.id.confirm_button));
        // The main looper is moved one second ahead so any delayed dismissal has run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!alert.isShowing());

        tapRow(activity.findViewById(R.id.simple_list), "PopupWindow");
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 1 of the popup's content view is the entry under test; tapping it must show a
        // toast with the same label.
        assertEquals("离职", ((TextView) menu.getChildAt(1)).getText().toString());
        tap(menu.getChildAt(1));
        assertEquals("离职", ShadowToast.getTextOfLatestToast());

        tapRow(activity.findViewById(R.id.simple_list), "调用查看大图示例");
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), gallery.getComponent().getClassName());
        // list_tag carries a JSON array that must hold three entries, and type must be 2; the
        // default of 0 would fail if the extra were missing.
        assertEquals(3, JSON.parseArray(gallery.getStringExtra("list_tag")).size());
        assertEquals(2, gallery.getIntExtra("type", 0));
    }
}
