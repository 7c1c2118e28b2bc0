/*
 * Applies a blur to each bitmap Glide loads, handing it to BlurUtils with the requested output
 * size. The supplied Context is kept for that blur call, and the bitmap pool is not used.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class ContextBitmapTransformation extends BitmapTransformation {
    private Context context;

    public ContextBitmapTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BlurUtils.getInstance().blurBitmap(context, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key is the class name alone, so every instance writes the same key
        // whatever Context it holds.
        messageDigest.update(ContextBitmapTransformation.class.getName().getBytes(CHARSET));
    }
}
