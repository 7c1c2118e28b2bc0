/*
 * Binds the delivery-order screen's ViewPager and its included bar, so the screen can reach both
 * through final fields. inflate inflates the layout and delegates to bind. bind finds view_pager,
 * then search_bar, wraps the latter with NavBarBinding.bind, and casts the root to LinearLayout. A
 * missing view stops it with a NullPointerException naming that view's resource ID.
 */
package com.prilarex.xinmei.merchant.binding;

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
 * Binds R.layout.delivery_order. Written from what its users read (ui/workbench/view/project_management/DeliveryOrderActivity.java).
 */
public final class DeliveryOrderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the androidx ViewPager, so the view found under view_pager must be of that class or
     * the lookup fails with a ClassCastException.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * This is the NavBarBinding built from the view under search_bar, not the raw view.
     */
    @NonNull
    public final NavBarBinding searchBar;

    private DeliveryOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager viewPager,
            @NonNull NavBarBinding searchBar) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached; attachToParent is honoured by the addView that
        // follows, so it needs a real parent.
        View root = inflater.inflate(R.layout.delivery_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each findViewById so that a break leaves the missing ID behind. For
        // example, if view_pager is absent, id still holds R.id.view_pager when the exception is
        // built.
        missingId: {
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.search_bar;
            View searchBarView = rootView.findViewById(id);
            if (searchBarView == null) {
                break missingId;
            }
            // The bar is wrapped only after it is known to be non-null.
            NavBarBinding searchBar = NavBarBinding.bind(searchBarView);

            return new DeliveryOrderBinding((LinearLayout) rootView, viewPager, searchBar);
        }
        // The resource name is looked up only on the failure path, so successful binds never touch
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
