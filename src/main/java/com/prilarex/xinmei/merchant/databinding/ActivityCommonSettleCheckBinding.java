/*
 * View binding for the settle-check layout, holding typed references to the root LinearLayout, the
 * ViewPager and the nested toolbar binding. inflate inflates the layout and passes the root to
 * bind. bind looks up each required child by id and throws if one is absent.
 */
package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.activity_common_settle_check. Written from what its users read (ui/order/view/opensingle/CommonSettleCheckActivity.java).
 */
public final class ActivityCommonSettleCheckBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager vpContainer;

    @NonNull
    public final LayoutSettleToolbarBinding clToolbar;

    private ActivityCommonSettleCheckBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager vpContainer,
            @NonNull LayoutSettleToolbarBinding clToolbar) {
        this.rootView = rootView;
        this.vpContainer = vpContainer;
        this.clToolbar = clToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonSettleCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonSettleCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_common_settle_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonSettleCheckBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing view breaks out while id still holds the id that failed. For
        // example, a layout without cl_toolbar exits at the second check, and the message names
        // cl_toolbar.
        missingId: {
            id = R.id.vp_container;
            ViewPager vpContainer = rootView.findViewById(id);
            if (vpContainer == null) {
                break missingId;
            }

            id = R.id.cl_toolbar;
            View clToolbarView = rootView.findViewById(id);
            if (clToolbarView == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its own binding is built from the found view.
            LayoutSettleToolbarBinding clToolbar = LayoutSettleToolbarBinding.bind(clToolbarView);

            // The root is cast to LinearLayout, so bind expects a LinearLayout root.
            return new ActivityCommonSettleCheckBinding((LinearLayout) rootView, vpContainer, clToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
