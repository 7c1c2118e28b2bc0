/*
 * Blurs a bitmap cheaply: it shrinks the image to one eighth, runs three horizontal-then-vertical
 * box blur passes, and scales the result up to the requested size. Repeated box blurs approach a
 * Gaussian blur.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 高斯模糊的近似（缩小后做三次盒式模糊再放大），用作模糊背景图。
 */
public class BlurUtils {
    private static final int SCALE = 8;
    private static final int RADIUS = 3;
    private static final BlurUtils INSTANCE = new BlurUtils();

    public static BlurUtils getInstance() {
        return INSTANCE;
    }

    public Bitmap blurBitmap(Context context, Bitmap source, int outWidth, int outHeight) {
        // For a 1080x1920 output the blur works on 135x240 pixels; max(1) keeps sizes under 8 from
        // becoming zero.
        int w = Math.max(1, outWidth / SCALE);
        int h = Math.max(1, outHeight / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, true);
            pixels = boxBlur(pixels, w, h, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, outWidth, outHeight, true);
    }

    private static int[] boxBlur(int[] in, int w, int h, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // RADIUS 3 averages a 7-pixel window. Samples past the edge are skipped and n
                // counts only the ones used, so an edge pixel averages 4 samples and n is never
                // zero.
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int sx = horizontal ? x + k : x;
                    int sy = horizontal ? y : y + k;
                    if (sx < 0 || sy < 0 || sx >= w || sy >= h) {
                        continue;
                    }
                    int p = in[sy * w + sx];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending it.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
