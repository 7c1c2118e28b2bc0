/*
 * Wraps an inflated two_text_row layout whose root must be a LinearLayout, and exposes only that
 * root. bind does no child lookups, so every path through inflate or bind either returns a binding
 * or fails the root cast.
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
 * Binds R.layout.two_text_row. Written from what its users read (the bindings that include it).
 */
public final class TwoTextRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private TwoTextRowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes produce no layout params, and the
        // caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.two_text_row, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly before bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextRowBinding bind(@NonNull View rootView) {
        // The cast is the only check, so any LinearLayout root is accepted whatever its children.
        return new TwoTextRowBinding((LinearLayout) rootView);
    }
}
