package com.prilarex.xinmei.merchant.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

/** What a user does on the order screens: taps spaced like a person's, rows of a laid-out list. */
final class UserActions {

    private UserActions() {
    }

    /**
     * Taps a view half a second after the previous tap, and lets half a second pass after it: the
     * screens drop a tap that comes within 450 ms (wall clock) of the one before, in this test or
     * the next.
     */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(460);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(460);
    }

    /** The row at position of a list, after laying the list out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
