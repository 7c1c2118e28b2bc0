/*
 * Wraps the coupon dispatch fragment's layout, R.layout.fragment_dispatch_coupon, in typed fields:
 * count and coupon text views, clickable row containers, two range views, and a bottom section
 * bound through NavBarBinding. inflate creates the tree and always delegates to bind. bind checks
 * the IDs one by one in a fixed order and stops at the first absence, reporting that ID in a
 * NullPointerException. Once built, the binding only holds references, and getRoot returns the
 * LinearLayout that was bound.
 */
package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.NavBarBinding;

/**
 * Binds R.layout.fragment_dispatch_coupon. Written from what its users read (ui/workbench/view/coupon/activity/DispatchCouponFragment.java).
 */
public final class FragmentDispatchCouponBinding implements ViewBinding {

    /**
     * Root passed to bind. It must be a LinearLayout, since bind casts it before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvUserNum;

    @NonNull
    public final TextView tvUserCoupon;

    @NonNull
    public final RelativeLayout lytUseRange;

    @NonNull
    public final RelativeLayout llytQuick;

    @NonNull
    public final RelativeLayout relevanceUserClick;

    @NonNull
    public final RelativeLayout serviceProjectsClick;

    @NonNull
    public final TextView tvCrowdCoupon;

    @NonNull
    public final TextView tvCrowdNum;

    /**
     * Declared as plain View, so only View methods such as visibility are available without a
     * cast.
     */
    @NonNull
    public final View llUseRangeView;

    @NonNull
    public final View llUserRangeView;

    /**
     * Bound by NavBarBinding.bind on the view under include_bottom, so its lookups stay inside
     * that included subtree.
     */
    @NonNull
    public final NavBarBinding includeBottom;

    /**
     * Private. bind is the only route in and has already checked each argument for null, so fields
     * never hold null.
     */
    private FragmentDispatchCouponBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvUserNum,
            @NonNull TextView tvUserCoupon,
            @NonNull RelativeLayout lytUseRange,
            @NonNull RelativeLayout llytQuick,
            @NonNull RelativeLayout relevanceUserClick,
            @NonNull RelativeLayout serviceProjectsClick,
            @NonNull TextView tvCrowdCoupon,
            @NonNull TextView tvCrowdNum,
            @NonNull View llUseRangeView,
            @NonNull View llUserRangeView,
            @NonNull NavBarBinding includeBottom) {
        this.rootView = rootView;
        this.tvUserNum = tvUserNum;
        this.tvUserCoupon = tvUserCoupon;
        this.lytUseRange = lytUseRange;
        this.llytQuick = llytQuick;
        this.relevanceUserClick = relevanceUserClick;
        this.serviceProjectsClick = serviceProjectsClick;
        this.tvCrowdCoupon = tvCrowdCoupon;
        this.tvCrowdNum = tvCrowdNum;
        this.llUseRangeView = llUseRangeView;
        this.llUserRangeView = llUserRangeView;
        this.includeBottom = includeBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static FragmentDispatchCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDispatchCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so the inflater returns the layout root. attachToParent is applied by
        // hand below, keeping the returned binding rooted at the layout and not at the parent.
        View root = inflater.inflate(R.layout.fragment_dispatch_coupon, parent, false);
        // A true attachToParent with a null parent fails on addView. Because attachment comes
        // first, a later bind failure leaves the view already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDispatchCouponBinding bind(@NonNull View rootView) {
        // Updated before each search, so the error path knows which lookup failed.
        int id;
        // Labeled block: the first null ends the lookups and jumps past the return.
        missingId: {
            id = R.id.tv_user_num;
            // Searches rootView and all its descendants. A view of a different class under this ID
            // fails with ClassCastException at this assignment, not with the missing-view error.
            TextView tvUserNum = rootView.findViewById(id);
            if (tvUserNum == null) {
                break missingId;
            }

            id = R.id.tv_user_coupon;
            TextView tvUserCoupon = rootView.findViewById(id);
            if (tvUserCoupon == null) {
                break missingId;
            }

            id = R.id.lyt_use_range;
            RelativeLayout lytUseRange = rootView.findViewById(id);
            if (lytUseRange == null) {
                break missingId;
            }

            id = R.id.llyt_quick;
            RelativeLayout llytQuick = rootView.findViewById(id);
            if (llytQuick == null) {
                break missingId;
            }

            id = R.id.relevance_user_click;
            RelativeLayout relevanceUserClick = rootView.findViewById(id);
            if (relevanceUserClick == null) {
                break missingId;
            }

            id = R.id.service_projects_click;
            RelativeLayout serviceProjectsClick = rootView.findViewById(id);
            if (serviceProjectsClick == null) {
                break missingId;
            }

            id = R.id.tv_crowd_coupon;
            TextView tvCrowdCoupon = rootView.findViewById(id);
            if (tvCrowdCoupon == null) {
                break missingId;
            }

            id = R.id.tv_crowd_num;
            TextView tvCrowdNum = rootView.findViewById(id);
            if (tvCrowdNum == null) {
                break missingId;
            }

            id = R.id.ll_use_range_view;
            View llUseRangeView = rootView.findViewById(id);
            if (llUseRangeView == null) {
                break missingId;
            }

            id = R.id.ll_user_range_view;
            View llUserRangeView = rootView.findViewById(id);
            if (llUserRangeView == null) {
                break missingId;
            }

            // Included layouts are found by the ID on the include element. That ID must be present
            // on the included root for this lookup to succeed.
            id = R.id.include_bottom;
            View includeBottomView = rootView.findViewById(id);
            if (includeBottomView == null) {
                break missingId;
            }
            NavBarBinding includeBottom = NavBarBinding.bind(includeBottomView);

            // Constructor arguments are positional. Several pairs share a type (TextView,
            // RelativeLayout, View), so reordering would compile yet cross-wire fields.
            return new FragmentDispatchCouponBinding((LinearLayout) rootView, tvUserNum, tvUserCoupon, lytUseRange, llytQuick, relevanceUserClick, serviceProjectsClick, tvCrowdCoupon, tvCrowdNum, llUseRangeView, llUserRangeView, includeBottom);
        }
        // Example: if every view up to tv_crowd_num exists but ll_use_range_view does not, id
        // holds ll_use_range_view and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
