/*
 * Image view that loads its picture through Glide and crops it to a circle.
 */
package com.prilarex.xinmei.merchant.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prilarex.xinmei.merchant.R;

/**
 * 圆形头像：加载头像地址，地址为空或加载失败时显示默认头像。
 */
public class AvatarView extends AppCompatImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatarUrl(String url) {
        // The request is tied to this view's context; the default avatar shows while loading and
        // replaces a failed load.
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.ic_default_avatar)
                        .error(R.mipmap.ic_default_avatar))
                .into(this);
    }

    /**
     * 显示本地头像资源（如记账订单的固定头像）
     */
    public void setAvatarUrl(int resId) {
        // Only the circle crop is applied here; unlike the URL overload, no placeholder or error
        // image is set.
        Glide.with(getContext())
                .load(resId)
                .apply(RequestOptions.circleCropTransform())
                .into(this);
    }
}
