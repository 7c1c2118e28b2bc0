/*
 * Starts a MerchantBackend on a data folder, stores a login in preferences and launches the app's
 * launcher activity under Robolectric. It then keeps advancing the main looper and starting each
 * activity the app asks for, until three seconds of wall-clock time pass with no new start or
 * sixty seconds pass in all. Only the last activity started is printed and drawn. The backend is
 * stopped in a finally block whether or not any of this succeeds.
 */
package com.prilarex.xinmei.merchant.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.MerchantBackend;

/**
 * The start command (README): starts the backend stand-in on the data folder -Dbackend.data (default
 * stubs/backend-data), starts the app from the manifest's launcher activity, follows the activities it starts,
 * then prints the texts of the screen that shows and writes its screenshot to target/start-screen.png.
 * A saved login (-Dlogin=mobile:password, default that of the example data) lets the login screen sign in
 * as it does for a returning user. Not a test: Surefire's default includes don't match its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A relative path such as the default resolves against the working directory the run is
        // started from.
        File data = new File(System.getProperty("backend.data", "stubs/backend-data"));
        MerchantBackend backend = new MerchantBackend(data, new File("target/backend-requests.log"));
        // The backend is up before the app starts, so the app's first requests find it listening.
        backend.start(Backend.port());
        try {
            // The limit of 2 keeps any further colons in the password: "a:b:c" stores "a" and
            // "b:c". With no colon at all, the password is stored as empty.
            String[] login = System.getProperty("login", "13800000000:123456").split(":", 2);
            PreferenceUtils.put("username", login[0]);
            PreferenceUtils.put("password", login.length > 1 ? login[1] : "");
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = start(intent);
            // quietSince is reset on each new start. A splash that starts a login screen at 1 s,
            // which starts a main screen at 2.5 s, keeps the loop going until about 5.5 s.
            long quietSince = System.currentTimeMillis();
            long deadline = quietSince + 60_000;
            while (System.currentTimeMillis() - quietSince < 3_000 && System.currentTimeMillis() < deadline) {
                // idleFor moves Robolectric's clock 200 ms and runs the tasks due by then. The
                // sleep gives the backend's threads real time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
                // Each pass takes at most one queued intent. Intents with no component are
                // skipped.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    screen = start(next);
                    quietSince = System.currentTimeMillis();
                }
            }
            // Screens started earlier are not destroyed, so the one reported is simply the latest
            // started.
            View decor = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            printTexts(decor);
            // The decor view has been laid out by setup(), so its size is non-zero here.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the tree depth-first in child order, skipping whole subtrees that are not shown and
     * printing only non-empty texts.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
