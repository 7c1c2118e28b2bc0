/*
 * A static wrapper that forwards to AnimationUtils.loadAnimation, which inflates the animation
 * resource id against the given context.
 */
package com.prilarex.xinmei.merchant.customview.sweetdialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads the dialog's animations from res/anim.
 */
public class AnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
