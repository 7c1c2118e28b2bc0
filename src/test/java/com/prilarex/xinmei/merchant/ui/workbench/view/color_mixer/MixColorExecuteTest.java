/*
 * Checks the colour-mix execution screen of order o1 against canned answers for the order colour,
 * the colour records with their status, and the execute call. One test renders a record and taps
 * its execute control, checking that the record id is sent as the colorRecordId query parameter.
 * The other renders a record whose answer has no progressRate field at all. Both end the activity
 * through pause, stop and destroy once their checks pass.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;

/** Colour mixing of an order: the records show with their device; executing one sends it to the machine. */
@RunWith(RobolectricTestRunner.class)
public class MixColorExecuteTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void executesARecord() throws Exception {
        // An empty object is enough for the order colour; only the records are looked at.
        backend.answer("/order/dye/getUserOrderColor", "{}");
        // One record r1, not yet executed, carrying the device name and colour the rows must show.
        backend.answer("/order/dye/getDyeColorRecordsStatus", "{\"status\":1,\"records\":[{\"id\":\"r1\",\"tag\":0,\"isExecute\":0,"
                + "\"showStatus\":1,\"progressRate\":0,\"colorName\":\"亚麻棕\",\"weight\":30,\"deviceName\":\"调色机A\"}]}");
        backend.answer("/order/dye/executeColorRecord", "\"ok\"");
        // The screen is built directly from these two extras, with no launcher helper.
        Intent intent = new Intent().putExtra("orderId", "o1").putExtra("uid", "u1");
        ActivityController<MixColorExecuteActivity> screen =
                Robolectric.buildActivity(MixColorExecuteActivity.class, intent).setup();
        Activity activity = screen.get();
        View root = activity.getWindow().getDecorView();

        // The device name is waited for because the records arrive after setup returns.
        Screen.waitShows(root, "调色机A");
        assertTrue(Screen.shows(root, "亚麻棕"));

        // tv_xpf_cut is the control that executes the shown record.
        Screen.tap(root.findViewById(R.id.tv_xpf_cut));
        Backend.waitFor(() -> !backend.requests("/order/dye/executeColorRecord").isEmpty());
        // The record id travels in the query string, not the body.
        String query = backend.requests("/order/dye/executeColorRecord").get(0).query;
        assertTrue(query, query.contains("colorRecordId=r1"));
        // Ending the lifecycle here keeps this screen from outliving the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void showsARecordNotYetStarted() throws Exception {
        // Only the records are of interest, so the order colour gets an empty object.
        backend.answer("/order/dye/getUserOrderColor", "{}");
        // A record not yet started comes without a progress rate.
        backend.answer("/order/dye/getDyeColorRecordsStatus", "{\"status\":1,\"records\":[{\"id\":\"r1\",\"tag\":0,\"isExecute\":0,"
                + "\"showStatus\":1,\"colorName\":\"亚麻棕\",\"weight\":30,\"deviceName\":\"调色机A\"}]}");
        ActivityController<MixColorExecuteActivity> screen = Robolectric.buildActivity(MixColorExecuteActivity.class,
                new Intent().putExtra("orderId", "o1").putExtra("uid", "u1")).setup();
        View root = screen.get().getWindow().getDecorView();
        Screen.waitShows(root, "调色机A");
        // The colour name must render even though progressRate is absent.
        Screen.waitShows(root, "亚麻棕");
        screen.pause().stop().destroy();
    }
}
