/*
 * Holds the coupon list fragment's views: a RecyclerView and an included section bound through
 * TabBarBinding. inflate builds R.layout.fragment_coupon_list and passes the root to bind. bind
 * looks up the list, then the include, and throws with the name of the first ID it cannot find.
 */
package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.TabBarBinding;

/**
 * Binds R.layout.fragment_coupon_list. Written from what its users read (ui/workbench/view/coupon/activity/CouponListFragment.java).
 */
public final class FragmentCouponListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCouponList;

    /**
     * Bound by TabBarBinding.bind on the view found under include_no_data, so its views are
     * searched only inside that subtree.
     */
    @NonNull
    public final TabBarBinding includeNoData;

    private FragmentCouponListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCouponList,
            @NonNull TabBarBinding includeNoData) {
        this.rootView = rootView;
        this.rvCouponList = rvCouponList;
        this.includeNoData = includeNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching happens separately below, so that
        // the returned root is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_coupon_list;
            RecyclerView rvCouponList = rootView.findViewById(id);
            if (rvCouponList == null) {
                break missingId;
            }

            // The include's root is looked up by the ID set on the include element. If
            // TabBarBinding.bind then finds a view missing, it throws naming its own ID.
            id = R.id.include_no_data;
            View includeNoDataView = rootView.findViewById(id);
            if (includeNoDataView == null) {
                break missingId;
            }
            TabBarBinding includeNoData = TabBarBinding.bind(includeNoDataView);

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentCouponListBinding((LinearLayout) rootView, rvCouponList, includeNoData);
        }
        // id still holds the ID of the lookup that failed, so the message names rv_coupon_list or
        // include_no_data.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
