/*
 * Binds the page_header layout's root LinearLayout and a single required TextView. bind fails at
 * once when that view is absent instead of returning a binding with a null field.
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
 * Binds R.layout.page_header. Written from what its users read (the bindings that include it).
 */
public final class PageHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView relateCouponButton;

    private PageHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView relateCouponButton) {
        this.rootView = rootView;
        this.relateCouponButton = relateCouponButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no parent layout params and stays
        // detached, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so that after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.page_header_relate_coupon_button;
            TextView relateCouponButton = rootView.findViewById(id);
            if (relateCouponButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new PageHeaderBinding((LinearLayout) rootView, relateCouponButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
