package com.prilarex.xinmei.merchant.ui.workbench.view.staff;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.testsupport.Backend;

import java.time.Duration;

/** Reads the shown texts of the workbench store screens, as a user sees them. */
public final class ScreenTexts {

    /** A tall screen, so that list rows are laid out at once. */
    public static final String TALL = "w400dp-h4000dp";

    private ScreenTexts() {
    }

    /** Waits (moving the clock a frame at a time) until a visible TextView under root contains text. */
    public static void waitShows(View root, String text) {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return find(root, text, false) != null;
        });
    }

    public static boolean shows(View root, String text) {
        return find(root, text, false) != null;
    }

    /** The first visible TextView whose text is exactly text (or contains it, when exact is false), or null. */
    public static TextView find(View root, String text, boolean exact) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps view after the screens' guard against double taps has passed. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(500);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows text. */
    public static void tapRow(View root, String text) throws InterruptedException {
        View view = find(root, text, true);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
