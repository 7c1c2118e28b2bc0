/*
 * Wraps the content-panel layout in a binding that exposes only its root, cast to LinearLayout.
 * The inflate methods inflate the layout and pass the result to bind. bind does no child lookups,
 * so the only way it can fail is through the cast.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.content_panel. Written from what its users read (the bindings that include it).
 */
public final class ContentPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ContentPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, shapes the root's layout params. The root is attached only by the
        // addView step below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPanelBinding bind(@NonNull View rootView) {
        return new ContentPanelBinding((LinearLayout) rootView);
    }
}
