/*
 * Binds the settle toolbar layout to typed fields. inflate() builds the view tree from the layout
 * resource, bind() looks up the payment-method TabLayout and the right-hand TextView by id, and
 * the private constructor stores both with the root. Both inflate overloads end in bind(), so the
 * lookups and the missing-view check run on every path. The layout's root must be a LinearLayout,
 * because bind() casts it to one before constructing the binding.
 */
package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.layout_settle_toolbar. Written from what its users read (ui/order/view/opensingle/CommonSettleCheckActivity.java).
 */
public final class LayoutSettleToolbarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tlPaymentMethod;

    @NonNull
    public final TextView tvRight;

    private LayoutSettleToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tlPaymentMethod,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.tlPaymentMethod = tlPaymentMethod;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettleToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching and added afterwards, so bind() receives
        // the layout's own root rather than the parent. attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_settle_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettleToolbarBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so when the labelled block is left the
        // exception below names the first view the layout lacks. Reaching the return means both
        // views were found.
        missingId: {
            id = R.id.layout_settle_toolbar_tl_payment_method;
            TabLayout tlPaymentMethod = rootView.findViewById(id);
            if (tlPaymentMethod == null) {
                break missingId;
            }

            id = R.id.layout_settle_toolbar_tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            return new LayoutSettleToolbarBinding((LinearLayout) rootView, tlPaymentMethod, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
