/*
 * Binds R.layout.summary, whose LinearLayout root holds two TextViews and an included layout
 * wrapped as NavBarBinding. bind looks the three up in order, throws NullPointerException naming
 * the first missing id, and only then builds the nested binding's owner and casts the root.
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
 * Binds R.layout.summary. Written from what its users read (ui/order/view/opensingle/OpenSingleActivity.java).
 */
public final class SummaryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.dot_view2, while titleText is filled from R.id.dot_view1, so neither field
     * name matches its id.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView titleText;

    /**
     * Built by bind from the included view with id header_row, using the same NavBarBinding class
     * that StoreSettingBinding uses for layout_titlebar.
     */
    @NonNull
    public final NavBarBinding headerRow;

    private SummaryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView valueText,
            @NonNull TextView titleText,
            @NonNull NavBarBinding headerRow) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.titleText = titleText;
        this.headerRow = headerRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // dot_view2 is checked before dot_view1, so when both are missing the message names
            // dot_view2.
            id = R.id.dot_view2;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.dot_view1;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.header_row;
            View headerRowView = rootView.findViewById(id);
            if (headerRowView == null) {
                break missingId;
            }
            // Runs only after header_row's null test; anything NavBarBinding.bind throws passes
            // straight out of this method.
            NavBarBinding headerRow = NavBarBinding.bind(headerRowView);

            // The cast comes after all lookups, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view message.
            return new SummaryBinding((LinearLayout) rootView, valueText, titleText, headerRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
