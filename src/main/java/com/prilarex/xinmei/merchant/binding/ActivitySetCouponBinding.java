/*
 * bind looks up twenty views below the root by id and then the title view, which it wraps in a
 * SearchBarInnerBinding. The lookups go in a fixed order: views named first, then views named
 * second, then the title. The first miss throws a NullPointerException naming that id, so if
 * tv_first_select and include_title are both absent, only tv_first_select is reported.
 */
package com.prilarex.xinmei.merchant.binding;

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

/**
 * Binds R.layout.activity_set_coupon. Written from what its users read (ui/workbench/view/invite/SetCouponActivity.java).
 */
public final class ActivitySetCouponBinding implements ViewBinding {

    /**
     * The root of the inflated layout; bind casts the given view to LinearLayout, and getRoot
     * returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ten views named "first", eight TextViews and two RelativeLayouts. bind looks them up in
     * the order they are declared here.
     */
    @NonNull
    public final TextView tvAddFirstCoupon;

    @NonNull
    public final RelativeLayout rlFirstEmpty;

    @NonNull
    public final TextView tvFirstFullDiscount;

    @NonNull
    public final TextView tvFirstLimitedDiscount;

    @NonNull
    public final TextView tvFirstDiscount;

    @NonNull
    public final TextView tvFirstSelect;

    @NonNull
    public final TextView tvFirstCouponName;

    @NonNull
    public final TextView tvFirstValidDay;

    @NonNull
    public final TextView tvFirstItems;

    @NonNull
    public final RelativeLayout rlFirstCoupon;

    /**
     * The ten views named "second", declared in the order bind looks them up. This differs from
     * the first group's order: items, valid day and rlSecondCoupon come before discount, select
     * and name.
     */
    @NonNull
    public final TextView tvAddSecondCoupon;

    @NonNull
    public final RelativeLayout rlSecondEmpty;

    @NonNull
    public final TextView tvSecondFullDiscount;

    @NonNull
    public final TextView tvSecondLimitedDiscount;

    @NonNull
    public final TextView tvSecondItems;

    @NonNull
    public final TextView tvSecondValidDay;

    @NonNull
    public final RelativeLayout rlSecondCoupon;

    @NonNull
    public final TextView tvSecondDiscount;

    @NonNull
    public final TextView tvSecondSelect;

    @NonNull
    public final TextView tvSecondCouponName;

    /**
     * The nested binding built by SearchBarInnerBinding.bind from the title view. Only this
     * binding is kept, not the view itself.
     */
    @NonNull
    public final SearchBarInnerBinding includeTitle;

    /**
     * Private, so instances come only from bind, which supplies every argument non-null and in the
     * order the fields are declared.
     */
    private ActivitySetCouponBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAddFirstCoupon,
            @NonNull RelativeLayout rlFirstEmpty,
            @NonNull TextView tvFirstFullDiscount,
            @NonNull TextView tvFirstLimitedDiscount,
            @NonNull TextView tvFirstDiscount,
            @NonNull TextView tvFirstSelect,
            @NonNull TextView tvFirstCouponName,
            @NonNull TextView tvFirstValidDay,
            @NonNull TextView tvFirstItems,
            @NonNull RelativeLayout rlFirstCoupon,
            @NonNull TextView tvAddSecondCoupon,
            @NonNull RelativeLayout rlSecondEmpty,
            @NonNull TextView tvSecondFullDiscount,
            @NonNull TextView tvSecondLimitedDiscount,
            @NonNull TextView tvSecondItems,
            @NonNull TextView tvSecondValidDay,
            @NonNull RelativeLayout rlSecondCoupon,
            @NonNull TextView tvSecondDiscount,
            @NonNull TextView tvSecondSelect,
            @NonNull TextView tvSecondCouponName,
            @NonNull SearchBarInnerBinding includeTitle) {
        this.rootView = rootView;
        this.tvAddFirstCoupon = tvAddFirstCoupon;
        this.rlFirstEmpty = rlFirstEmpty;
        this.tvFirstFullDiscount = tvFirstFullDiscount;
        this.tvFirstLimitedDiscount = tvFirstLimitedDiscount;
        this.tvFirstDiscount = tvFirstDiscount;
        this.tvFirstSelect = tvFirstSelect;
        this.tvFirstCouponName = tvFirstCouponName;
        this.tvFirstValidDay = tvFirstValidDay;
        this.tvFirstItems = tvFirstItems;
        this.rlFirstCoupon = rlFirstCoupon;
        this.tvAddSecondCoupon = tvAddSecondCoupon;
        this.rlSecondEmpty = rlSecondEmpty;
        this.tvSecondFullDiscount = tvSecondFullDiscount;
        this.tvSecondLimitedDiscount = tvSecondLimitedDiscount;
        this.tvSecondItems = tvSecondItems;
        this.tvSecondValidDay = tvSecondValidDay;
        this.rlSecondCoupon = rlSecondCoupon;
        this.tvSecondDiscount = tvSecondDiscount;
        this.tvSecondSelect = tvSecondSelect;
        this.tvSecondCouponName = tvSecondCouponName;
        this.includeTitle = includeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflated root; attaching happens afterward
        // through addView, so attachToParent true needs a non-null parent. bind runs on the root
        // in either case.
        View root = inflater.inflate(R.layout.activity_set_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing from the freshly inflated layout, bind throws here, so a layout
        // edit that drops or renames an id fails at inflate time.
        return bind(root);
    }

    @NonNull
    public static ActivitySetCouponBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing view's
        // id, which the code after the block reports, and no binding is built.
        missingId: {
            id = R.id.tv_add_first_coupon;
            // findViewById searches the root and its descendants. A view that has this id but
            // another class makes the assignment throw ClassCastException instead of counting as
            // missing.
            TextView tvAddFirstCoupon = rootView.findViewById(id);
            if (tvAddFirstCoupon == null) {
                break missingId;
            }

            id = R.id.rl_first_empty;
            RelativeLayout rlFirstEmpty = rootView.findViewById(id);
            if (rlFirstEmpty == null) {
                break missingId;
            }

            id = R.id.tv_first_full_discount;
            TextView tvFirstFullDiscount = rootView.findViewById(id);
            if (tvFirstFullDiscount == null) {
                break missingId;
            }

            id = R.id.tv_first_limited_discount;
            TextView tvFirstLimitedDiscount = rootView.findViewById(id);
            if (tvFirstLimitedDiscount == null) {
                break missingId;
            }

            id = R.id.tv_first_discount;
            TextView tvFirstDiscount = rootView.findViewById(id);
            if (tvFirstDiscount == null) {
                break missingId;
            }

            id = R.id.tv_first_select;
            TextView tvFirstSelect = rootView.findViewById(id);
            if (tvFirstSelect == null) {
                break missingId;
            }

            id = R.id.tv_first_coupon_name;
            TextView tvFirstCouponName = rootView.findViewById(id);
            if (tvFirstCouponName == null) {
                break missingId;
            }

            id = R.id.tv_first_valid_day;
            TextView tvFirstValidDay = rootView.findViewById(id);
            if (tvFirstValidDay == null) {
                break missingId;
            }

            id = R.id.tv_first_items;
            TextView tvFirstItems = rootView.findViewById(id);
            if (tvFirstItems == null) {
                break missingId;
            }

            id = R.id.rl_first_coupon;
            RelativeLayout rlFirstCoupon = rootView.findViewById(id);
            if (rlFirstCoupon == null) {
                break missingId;
            }

            id = R.id.tv_add_second_coupon;
            TextView tvAddSecondCoupon = rootView.findViewById(id);
            if (tvAddSecondCoupon == null) {
                break missingId;
            }

            id = R.id.rl_second_empty;
            RelativeLayout rlSecondEmpty = rootView.findViewById(id);
            if (rlSecondEmpty == null) {
                break missingId;
            }

            id = R.id.tv_second_full_discount;
            TextView tvSecondFullDiscount = rootView.findViewById(id);
            if (tvSecondFullDiscount == null) {
                break missingId;
            }

            id = R.id.tv_second_limited_discount;
            TextView tvSecondLimitedDiscount = rootView.findViewById(id);
            if (tvSecondLimitedDiscount == null) {
                break missingId;
            }

            id = R.id.tv_second_items;
            TextView tvSecondItems = rootView.findViewById(id);
            if (tvSecondItems == null) {
                break missingId;
            }

            id = R.id.tv_second_valid_day;
            TextView tvSecondValidDay = rootView.findViewById(id);
            if (tvSecondValidDay == null) {
                break missingId;
            }

            id = R.id.rl_second_coupon;
            RelativeLayout rlSecondCoupon = rootView.findViewById(id);
            if (rlSecondCoupon == null) {
                break missingId;
            }

            id = R.id.tv_second_discount;
            TextView tvSecondDiscount = rootView.findViewById(id);
            if (tvSecondDiscount == null) {
                break missingId;
            }

            id = R.id.tv_second_select;
            TextView tvSecondSelect = rootView.findViewById(id);
            if (tvSecondSelect == null) {
                break missingId;
            }

            id = R.id.tv_second_coupon_name;
            TextView tvSecondCouponName = rootView.findViewById(id);
            if (tvSecondCouponName == null) {
                break missingId;
            }

            id = R.id.include_title;
            // Looked up as a plain View and handed to SearchBarInnerBinding.bind, which builds the
            // nested binding from it. A miss here stops the lookups in the same way as for the
            // other views.
            View includeTitleView = rootView.findViewById(id);
            if (includeTitleView == null) {
                break missingId;
            }
            SearchBarInnerBinding includeTitle = SearchBarInnerBinding.bind(includeTitleView);

            // Reached only when all twenty-one lookups succeed. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivitySetCouponBinding((LinearLayout) rootView, tvAddFirstCoupon, rlFirstEmpty, tvFirstFullDiscount, tvFirstLimitedDiscount, tvFirstDiscount, tvFirstSelect, tvFirstCouponName, tvFirstValidDay, tvFirstItems, rlFirstCoupon, tvAddSecondCoupon, rlSecondEmpty, tvSecondFullDiscount, tvSecondLimitedDiscount, tvSecondItems, tvSecondValidDay, rlSecondCoupon, tvSecondDiscount, tvSecondSelect, tvSecondCouponName, includeTitle);
        }
        // getResourceName gives the full name in the form package:id/name, ending in
        // id/include_title when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
