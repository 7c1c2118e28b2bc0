/*
 * Opens CommonWebViewActivity with type and url extras and reads the URL last loaded into the
 * android WebView behind the smtt WebView. One test checks the title and that the page sits right
 * under the title bar. The other serves a zip at a download path, waits for it to be unpacked
 * under files/h5_file, then opens the screen again and expects a file URL.
 */
package com.prilarex.xinmei.merchant.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The web page screen: its title by page type, the page it loads, and H5 bundles fetched once and then opened locally.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static CommonWebViewActivity open(String type, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("type", type).putExtra("url", url);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    private static String loadedUrl(CommonWebViewActivity activity) {
        com.tencent.smtt.sdk.WebView webView = activity.findViewById(R.id.webview_main);
        // The cast takes getView() as an android.webkit.WebView, whose Robolectric shadow records
        // the last URL passed to loadUrl.
        return shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
    }

    @Test
    public void helpPageShowsItsTitleAndLoadsTheUrl() {
        CommonWebViewActivity activity = open("question_help", "http://127.0.0.1/help.html");
        assertEquals("常见问题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://127.0.0.1/help.html", loadedUrl(activity));
        View bar = activity.findViewById(R.id.nav_bar_title_bar);
        assertEquals(0, Screen.gap(bar, activity.findViewById(R.id.progress))); // the page right under the title bar
    }

    @Test
    public void bundleIsFetchedOnceThenOpenedFromTheDevice() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream writes the archive's directory, so toByteArray returns a
        // complete zip.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("commission_plan/index.html"));
            out.write("<html>plan</html>".getBytes(StandardCharsets.UTF_8));
        }
        backend.serve("/html5/root/common/down/commission_plan.zip", zip.toByteArray());
        File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "h5_file/commission_plan/index.html");

        open("commission_plan", "http://127.0.0.1/plan#/list");
        // The first open only triggers the download. The test waits until the unpacked index.html
        // exists.
        Backend.waitFor(page::exists);

        CommonWebViewActivity again = open("commission_plan", "http://127.0.0.1/plan#/list");
        // Once the bundle is on the device, the URL's host and path are dropped and its fragment
        // "#/list" is kept after the local file path.
        assertEquals("file://" + page.getAbsolutePath() + "#/list", loadedUrl(again));
    }
}
