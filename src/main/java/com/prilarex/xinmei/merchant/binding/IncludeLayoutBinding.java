/*
 * Binds the include layout's root and its single confirm button, found under
 * search_bar_inner_confirm_button. The inflate methods inflate the layout and pass the root to
 * bind. bind looks up the button, throws a NullPointerException naming the ID if it is absent, and
 * otherwise casts the root to LinearLayout and builds the holder.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.include_layout. Written from what its users read (the bindings that include it).
 */
public final class IncludeLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name differs from the ID it is read from; bind looks it up under
     * search_bar_inner_confirm_button.
     */
    @NonNull
    public final TextView confirmButton;

    private IncludeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the root gets layout params from the parent but is attached only by the
        // explicit addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.include_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean the confirm button is missing, and id holds
        // its ID.
        missingId: {
            id = R.id.search_bar_inner_confirm_button;
            // The type is inferred as TextView, so a view of another class under this ID throws
            // ClassCastException.
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            return new IncludeLayoutBinding((LinearLayout) rootView, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
