package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Holds typed references to the views of a layout with a LinearLayout root. bind only returns an
 * instance once every required view has been found, so all fields are non-null.
 */
public final class FrameImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final ImageView iconView1;

    @NonNull
    public final ImageView iconView2;

    @NonNull
    public final ImageView iconView3;

    @NonNull
    public final LinearLayout orderTab;

    @NonNull
    public final LinearLayout workbenchTab;

    @NonNull
    public final LinearLayout mineTab;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    private FrameImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout badgeView,
            @NonNull ImageView iconView1, @NonNull ImageView iconView2,
            @NonNull ImageView iconView3, @NonNull LinearLayout imageBox,
            @NonNull LinearLayout panelRight1, @NonNull LinearLayout panelRight2,
            @NonNull TextView priceView, @NonNull TextView badgeView2,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageFrame = badgeView;
        this.iconView1 = iconView1;
        this.iconView2 = iconView2;
        this.iconView3 = iconView3;
        this.orderTab = imageBox;
        this.workbenchTab = panelRight1;
        this.mineTab = panelRight2;
        this.textView1 = priceView;
        this.textView2 = badgeView2;
        this.textView3 = titleView;
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and reported by the final throw, so a failure names the
        // first view not found. A view of the wrong class under an id fails its cast with
        // ClassCastException.
        int id = R.id.imageFrame;
        FrameLayout badgeView = rootView.findViewById(id);
        if (badgeView != null) {
            id = R.id.icon_view1;
            ImageView iconView1 = rootView.findViewById(id);
            if (iconView1 != null) {
                id = R.id.icon_view2;
                ImageView iconView2 = rootView.findViewById(id);
                if (iconView2 != null) {
                    id = R.id.icon_view3;
                    ImageView iconView3 = rootView.findViewById(id);
                    if (iconView3 != null) {
                        id = R.id.row1;
                        LinearLayout imageBox = rootView.findViewById(id);
                        if (imageBox != null) {
                            id = R.id.row2;
                            LinearLayout panelRight1 = rootView.findViewById(id);
                            if (panelRight1 != null) {
                                id = R.id.row3;
                                LinearLayout panelRight2 = rootView.findViewById(id);
                                if (panelRight2 != null) {
                                    id = R.id.price_view;
                                    TextView priceView = rootView.findViewById(id);
                                    if (priceView != null) {
                                        id = R.id.badge_view2;
                                        TextView badgeView2 = rootView.findViewById(id);
                                        if (badgeView2 != null) {
                                            id = R.id.title_view_0b1e;
                                            TextView titleView = rootView.findViewById(id);
                                            if (titleView != null) {
                                                // The root cast runs only after all ten lookups
                                                // succeed, so a root that is not a LinearLayout
                                                // gives ClassCastException here. Argument order must
                                                // match the constructor. ImageView, LinearLayout and
                                                // TextView each appear more than once, so a swap
                                                // would compile and bind the wrong view.
                                                return new FrameImageBinding((LinearLayout) rootView,
                                                        badgeView, iconView1,
                                                        iconView2, iconView3, imageBox,
                                                        panelRight1, panelRight2,
                                                        priceView, badgeView2,
                                                        titleView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName builds a readable name for the missing id. It throws
        // Resources.NotFoundException instead if the id is unknown to these Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the inflated root is returned and not parent.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.frame_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
