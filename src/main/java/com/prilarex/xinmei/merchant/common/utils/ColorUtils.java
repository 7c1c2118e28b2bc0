/*
 * Resolves a color resource to its ARGB value through ContextCompat, which works across API
 * levels.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
