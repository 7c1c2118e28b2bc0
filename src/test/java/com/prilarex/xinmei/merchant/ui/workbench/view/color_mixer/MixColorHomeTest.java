/*
 * Opens the colour-mix home screen with a device_count extra of 0 and checks that tapping the
 * hair-dye card shows a dialog saying no device is bound.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Colour mixing: a store with no mixer bound is told so instead of opening the mixing set-up. */
@RunWith(RobolectricTestRunner.class)
public class MixColorHomeTest {

    /**
     * The rule is in place although this test registers no answers.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void withoutAMixerTheCardExplainsHowToGetOne() throws Exception {
        // A device count of 0 is the case under test; the order and user ids are only passed
        // along.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixColorHomeActivity.class)
                .putExtra("orderId", "o1").putExtra("uid", "u1").putExtra("device_count", 0);
        Activity activity = Robolectric.buildActivity(MixColorHomeActivity.class, intent).setup().get();
        assertTrue(Screen.shows(activity.getWindow().getDecorView(), "色卡")); // the palette button carries its word

        Screen.tap((View) Screen.find(activity.getWindow().getDecorView(), "染发调色").getParent()); // the card around its word
        // The newest dialog is the one the card tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's own window is searched, since it is not part of the activity's view tree.
        assertTrue(Screen.shows(dialog.getWindow().getDecorView(), "还未绑定设备"));
    }
}
