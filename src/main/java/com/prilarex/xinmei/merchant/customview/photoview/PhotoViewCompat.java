/*
 * Thin static wrappers for posting a runnable on the next animation frame and for reading the
 * pointer index packed into a MotionEvent action.
 */
package com.prilarex.xinmei.merchant.customview.photoview;

import android.annotation.TargetApi;
import android.view.View;

public class PhotoViewCompat {

    @TargetApi(16)
    private static void postOnAnimationCompat(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    public static int getPointerIndex(int action) {
        return extractPointerIndex(action);
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        postOnAnimationCompat(view, runnable);
    }

    @TargetApi(11)
    private static int extractPointerIndex(int action) {
        // Keeps bits 8–15 of the action: action 0x0105 yields pointer index 1.
        return ((action & 0xff00) >> 8);
    }
}
