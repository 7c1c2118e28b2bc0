/*
 * Binds PreviewActivity's button field and three image fields to views found by id under a source
 * view, which is the window's decor view by default. The button's clicks reach the activity's
 * onClick through a debouncing listener. unbind clears those fields and the listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilarex.xinmei.merchant.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    private View btnBottomView;

    public PreviewActivity_ViewBinding(PreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's Utils throws when a required id is missing, naming the field and method,
        // so every bound view must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_btn_bottom, "field 'tvBtnBottom' and method 'onClick'");
        target.tvBtnBottom = Utils.castView(view, R.id.tv_btn_bottom, "field 'tvBtnBottom'", TextView.class);
        // Kept so unbind can detach the click listener later.
        btnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivAppletImg = Utils.findRequiredViewAsType(source, R.id.iv_applet_img, "field 'ivAppletImg'", ImageView.class);
        target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtnBottom = null;
        target.ivImg = null;
        target.ivAppletImg = null;
        target.ivStoreImg = null;

        // Removing the listener drops its reference to the activity.
        btnBottomView.setOnClickListener(null);
        btnBottomView = null;
    }
}
