/*
 * Holds typed references to eight child views of an inflated tab_bar2 layout whose root is a
 * LinearLayout. bind looks up each id in order and stops at the first null, reporting that id's
 * resource name in a NullPointerException. Otherwise it casts the root and passes everything
 * positionally to the private constructor.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.tab_bar2. Written from what its users read (the bindings that include it).
 */
public final class TabBarBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A RelativeLayout, unlike the LinearLayout root. The id must name a RelativeLayout or
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView ivBanner;

    /**
     * Typed ImageView, so the view under tab_bar2_layout_banner must be an ImageView or subclass
     * even though a layout-like word appears in its name.
     */
    @NonNull
    public final ImageView layoutBanner;

    @NonNull
    public final TextView rightActionView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Several parameters share the TextView type, so the order here must match both the
     * assignments and the call in bind; a swap compiles unnoticed.
     */
    private TabBarBinding2(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout headerLayout,
            @NonNull ImageView ivBanner,
            @NonNull ImageView layoutBanner,
            @NonNull TextView rightActionView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.ivBanner = ivBanner;
        this.layoutBanner = layoutBanner;
        this.rightActionView = rightActionView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabBarBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, is what bind receives. The
        // manual addView below does the attaching.
        View root = inflater.inflate(R.layout.tab_bar2, parent, false);
        // A true flag with a null parent fails at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabBarBinding2 bind(@NonNull View rootView) {
        // Kept outside the labelled block so the error path still knows which lookup failed.
        int id;
        // Any break jumps past the return to the error path. Example: if tab_bar2_tv_desc is
        // absent, its id is the one whose name is thrown.
        missingId: {
            id = R.id.tab_bar2_header_layout;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tab_bar2_iv_banner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.tab_bar2_layout_banner;
            ImageView layoutBanner = rootView.findViewById(id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.tab_bar2_right_action_view;
            TextView rightActionView = rootView.findViewById(id);
            if (rightActionView == null) {
                break missingId;
            }

            id = R.id.tab_bar2_subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tab_bar2_title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tab_bar2_tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tab_bar2_tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. A root that is not a LinearLayout
            // fails only at this cast.
            return new TabBarBinding2((LinearLayout) rootView, headerLayout, ivBanner, layoutBanner, rightActionView, subtitleText, titleText, tvDesc, tvTitle);
        }
        // The first absent id in lookup order is the only one named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
