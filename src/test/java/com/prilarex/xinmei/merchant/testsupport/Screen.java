package com.prilarex.xinmei.merchant.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;

/**
 * What a user does on a screen: reads the texts of its shown views, taps as a person does (the screens drop a tap
 * that comes within 450 ms, wall clock, of the last one) and finds the rows of its lists.
 */
public final class Screen {

    /** A tall screen, so that every bar of a screen and its list rows are laid out at once. */
    public static final String TALL = "w400dp-h4000dp";

    private Screen() {
    }

    /** Whether a visible TextView under root contains text. */
    public static boolean shows(View root, String text) {
        return find(root, text, false) != null;
    }

    /** Whether view is shown whole within the window (as laid out on the screen the test runs on). */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight()
                && view.getHeight() > 0;
    }

    /**
     * Waits until root shows text. The clock moves a frame at a time, so lists that got their
     * data lay their rows out as they do on a device.
     */
    public static void waitShows(View root, String text) {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shows(root, text);
        });
    }

    /** The first visible TextView whose text is exactly text (a button, a tab), or null. */
    public static TextView find(View root, String text) {
        return find(root, text, true);
    }

    private static TextView find(View root, String text, boolean exact) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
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

    /** Taps view after the screens' guard against double taps (450 ms) has passed. */
    public static void tap(View view) throws InterruptedException {
        waitOutGuard();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows text (exactly), or null. */
    public static View row(View root, String text) {
        View view = find(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the list row that shows text. */
    public static void tapRow(View root, String text) throws InterruptedException {
        tap(row(root, text));
    }

    /**
     * Taps view with a finger at its centre, through its list (lists take taps through a touch listener) or, outside
     * a list, through the window.
     */
    public static void touch(View view) throws InterruptedException {
        waitOutGuard();
        View list = view;
        while (!(list instanceof RecyclerView) && list.getParent() instanceof View) {
            list = (View) list.getParent();
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits out the tap guard, then for the next millisecond to begin: some handlers ask the guard twice, and a
     * millisecond that turns between the two asks drops the tap.
     */
    private static void waitOutGuard() throws InterruptedException {
        Thread.sleep(460);
        long now = System.currentTimeMillis();
        while (System.currentTimeMillis() == now) {
            Thread.onSpinWait();
        }
    }

    /** Whether a user sees view: after the next frame's layout, a part of it lies inside the window. */
    public static boolean inSight(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The row at position of a list, after laying the list out as a tall screen shows it, or null. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The number of rows a list has data for. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The list laid out tall enough that each of its rows has a view. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }
}
