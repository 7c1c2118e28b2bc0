package com.prilarex.xinmei.merchant.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;

import java.time.Duration;
import java.util.ArrayList;

/**
 * What a user does on a screen at the default size (a phone): reads the texts he can see, scrolling a page to them
 * as he does, taps as a person does (the screens drop a tap that comes within 450 ms, wall clock, of the last one)
 * and scrolls lists to their rows. A view counts as seen when, scrolled into view through its scrolling parents, it
 * is at least 1 px in each direction and its centre lies inside its window.
 */
public final class Screen {

    private Screen() {
    }

    /** Whether a TextView under root that a user can see contains text. */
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

    /** The first TextView under root that a user can see whose text is exactly text (a button, a tab), or null. */
    public static TextView find(View root, String text) {
        return find(root, text, true);
    }

    private static TextView find(View root, String text, boolean exact) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if ((exact ? shown.equals(text) : shown.contains(text)) && seen(root)) {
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

    /** Scrolls view into view through its scrolling parents, as a finger would; whether a user then sees it. */
    private static boolean seen(View view) {
        if (!view.isShown()) {
            return false;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getWidth() >= 1 && view.getHeight() >= 1 && view.getGlobalVisibleRect(shown)
                && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** Fails the test, naming view and where it lies, unless a user sees it once it is scrolled into view. */
    private static void assertSeen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!seen(view)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View window = view.getRootView();
            Rect shown = new Rect();
            fail(name(view) + " can't be touched: " + view.getWidth() + "x" + view.getHeight() + " px at (" + at[0] + ","
                    + at[1] + ") in a " + window.getWidth() + "x" + window.getHeight() + " px window"
                    + (!view.isShown() ? ", not shown" : view.getGlobalVisibleRect(shown) ? ", seen part " + shown
                    : ", no part seen"));
        }
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** Taps view, scrolled into view, after the screens' guard against double taps (450 ms) has passed. */
    public static void tap(View view) throws InterruptedException {
        waitOutGuard();
        assertSeen(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list row that a user sees showing text (exactly), or null. Under a list itself, scrolls the list a row at
     * a time until a row shows it.
     */
    public static View row(View root, String text) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                View row = scrollTo(list, position);
                if (row != null && find(row, text) != null) {
                    return row;
                }
            }
            return null;
        }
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
     * Taps view with a finger at its centre, once scrolled into view, through its list (lists take taps through a
     * touch listener) or, outside a list, through the window.
     */
    public static void touch(View view) throws InterruptedException {
        waitOutGuard();
        assertSeen(view);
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

    /** Waits out the tap guard (CommonUtils.isButtonFastDoubleClick drops a tap 450 ms after the last). */
    private static void waitOutGuard() throws InterruptedException {
        Thread.sleep(460);
    }

    /** Whether a user sees view: after the next frame's layout, a part of it lies inside the window. */
    public static boolean inSight(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Scrolls list to the row at position as a user does (and the row into view through the list's scrolling
     * parents); the row, or null where the list has none there.
     */
    public static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        seen(holder.itemView);
        return holder.itemView;
    }

    /** Scrolls list a row at a time to its last row and back to its first, as a user does: every row's view is reused. */
    public static void scrollThrough(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        for (int position = 1; position <= last; position++) {
            scrollTo(list, position);
        }
        for (int position = last - 1; position >= 0; position--) {
            scrollTo(list, position);
        }
    }

    /**
     * Draws root's window a frame at a time for a second, as a device does: a pager slides to a tapped tab's page only
     * as its frames are drawn, which Robolectric doesn't do by itself.
     */
    public static void drawFrames(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    /** Fails, naming the word, unless a user sees each of words whole, on one line, once root's frames are drawn (a
     * test in native graphics mode, where a text wraps by its width). */
    public static void onOneLine(View root, String... words) {
        drawFrames(root);
        for (String word : words) {
            TextView shown = find(root, word);
            if (shown == null || !onScreen(shown) || shown.getLineCount() != 1) {
                fail(word + " is not seen on one line");
            }
        }
    }

    /** The one view under root that a user who hears the screen hears say word (its content description). */
    public static View heard(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    /** What view draws, as pixels: a control's states are told apart by comparing two of these. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixels between the foot of above and the top of below in their window: 0 where below starts right under it. */
    public static int gap(View above, View below) {
        int[] a = new int[2];
        int[] b = new int[2];
        above.getLocationInWindow(a);
        below.getLocationInWindow(b);
        return b[1] - a[1] - above.getHeight();
    }

    /**
     * Whether the text caption is seen right above the text figure, in its column, or just before it on its line (as
     * a user reads a figure's caption).
     */
    public static boolean captioned(View root, String caption, String figure) {
        TextView c = find(root, caption);
        TextView f = find(root, figure);
        if (c == null || f == null || !onScreen(c)) {
            return false;
        }
        int[] a = new int[2];
        int[] b = new int[2];
        c.getLocationInWindow(a);
        f.getLocationInWindow(b);
        int below = gap(c, f);
        int after = b[0] - a[0] - c.getWidth();
        boolean column = a[0] < b[0] + f.getWidth() && b[0] < a[0] + c.getWidth();
        boolean line = a[1] < b[1] + f.getHeight() && b[1] < a[1] + c.getHeight();
        return column && below >= 0 && below < 20 || line && after >= 0 && after < 20;
    }

    /** Whether a user sees view inside the title bar of its screen (tv_title's bar), at the bar's end. */
    public static boolean atTitleBarEnd(View view) {
        View bar = (View) view.getRootView().findViewById(R.id.tv_title).getParent();
        int[] b = new int[2];
        int[] v = new int[2];
        bar.getLocationInWindow(b);
        view.getLocationInWindow(v);
        int middle = v[1] + view.getHeight() / 2;
        return inSight(view) && view.getWidth() > 0 && middle > b[1] && middle < b[1] + bar.getHeight()
                && v[0] > b[0] + bar.getWidth() / 2 && v[0] + view.getWidth() <= b[0] + bar.getWidth();
    }

    /** The number of rows a list has data for. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Whether the words of text stand at a contrast of 4.5:1 or more on the placeholder background of ground. */
    public static boolean readable(View ground, TextView text) {
        return readable(((BitmapDrawable) ground.getBackground()).getBitmap().getPixel(0, 0), text);
    }

    /** Whether the words of text stand at a contrast of 4.5:1 or more on the colour under. */
    public static boolean readable(int under, TextView text) {
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), under) >= 4.5;
    }
}
