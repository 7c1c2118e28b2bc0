/*
 * Binds the pager_screen_bottom_bar layout: bind looks up five required child views under the root
 * LinearLayout and stores them in final fields, and both inflate overloads go through bind. A
 * missing view stops the lookups and throws NullPointerException naming its id.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.BadgeView;

/**
 * Binds R.layout.pager_screen_bottom_bar. Written from what its users read (ui/order/view/modifyservice/ModifyServiceActivity.java).
 */
public final class PagerScreenBottomBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView saveView;

    /**
     * BadgeView is a project view class. The view at this id must be that class or a subclass, or
     * the lookup throws ClassCastException.
     */
    @NonNull
    public final BadgeView cartBadge;

    @NonNull
    public final TextView priceText;

    /**
     * Typed as Button, so a plain TextView at this id fails the cast even though Button extends
     * TextView.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final RelativeLayout bottomLayout;

    private PagerScreenBottomBarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView saveView,
            @NonNull BadgeView cartBadge,
            @NonNull TextView priceText,
            @NonNull Button submitButton,
            @NonNull RelativeLayout bottomLayout) {
        this.rootView = rootView;
        this.saveView = saveView;
        this.cartBadge = cartBadge;
        this.priceText = priceText;
        this.submitButton = submitButton;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerScreenBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerScreenBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pager_screen_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerScreenBottomBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. The first null among the five is the one reported, and
            // the views after it are never searched.
            id = R.id.pager_screen_bottom_bar_save_view;
            ImageView saveView = rootView.findViewById(id);
            if (saveView == null) {
                break missingId;
            }

            id = R.id.pager_screen_bottom_bar_cart_badge;
            BadgeView cartBadge = rootView.findViewById(id);
            if (cartBadge == null) {
                break missingId;
            }

            id = R.id.pager_screen_bottom_bar_price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.pager_screen_bottom_bar_submit_button;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.pager_screen_bottom_bar_bottom_layout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout shows up as
            // ClassCastException only after all five views were found.
            return new PagerScreenBottomBarBinding((LinearLayout) rootView, saveView, cartBadge, priceText, submitButton, bottomLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // concat joins the fixed text with the resource name. The thrown NullPointerException is
        // the only failure signal, since bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
