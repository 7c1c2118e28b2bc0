package com.prilarex.xinmei.merchant.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口，交给 Glide 完成
 */
public class GlideFacade {

    private final RequestManager requestManager;

    private GlideFacade(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static GlideFacade with(Context context) {
        return new GlideFacade(Glide.with(context));
    }

    public static GlideFacade with(Fragment fragment) {
        return new GlideFacade(Glide.with(fragment));
    }

    public RequestBuilder<Drawable> load(Object model) {
        return requestManager.load(model);
    }

    public RequestBuilder<Drawable> loadResource(int resId) {
        return requestManager.load(resId);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return requestManager.asBitmap();
    }

    public void clear(View view) {
        requestManager.clear(view);
    }
}
