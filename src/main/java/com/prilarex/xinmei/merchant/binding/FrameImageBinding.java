/*
 * Binds the frame_image layout, whose root must be a LinearLayout, to typed fields: one image
 * FrameLayout and three tab rows, each with an icon ImageView, a LinearLayout row and a TextView.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each view by
 * id in a fixed nested order and throws NullPointerException naming the first id it cannot find.
 * The fields are final and set once in the private constructor, so they keep the views found at
 * bind time.
 */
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

public final class FrameImageBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final ImageView orderTabIcon;

    @NonNull
    public final ImageView workbenchTabIcon;

    @NonNull
    public final ImageView mineTabIcon;

    @NonNull
    public final LinearLayout orderTab;

    @NonNull
    public final LinearLayout workbenchTab;

    @NonNull
    public final LinearLayout mineTab;

    /**
     * Filled from R.id.price_view; workbenchTabText and mineTabText come from R.id.badge_view2 and
     * R.id.title_view_0b1e.
     */
    @NonNull
    public final TextView orderTabText;

    @NonNull
    public final TextView workbenchTabText;

    @NonNull
    public final TextView mineTabText;

    private FrameImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageFrame,
            @NonNull ImageView orderTabIcon, @NonNull ImageView workbenchTabIcon,
            @NonNull ImageView mineTabIcon, @NonNull LinearLayout orderTab,
            @NonNull LinearLayout workbenchTab, @NonNull LinearLayout mineTab,
            @NonNull TextView orderTabText, @NonNull TextView workbenchTabText,
            @NonNull TextView mineTabText) {
        this.rootView = rootView;
        this.imageFrame = imageFrame;
        this.orderTabIcon = orderTabIcon;
        this.workbenchTabIcon = workbenchTabIcon;
        this.mineTabIcon = mineTabIcon;
        this.orderTab = orderTab;
        this.workbenchTab = workbenchTab;
        this.mineTab = mineTab;
        this.orderTabText = orderTabText;
        this.workbenchTabText = workbenchTabText;
        this.mineTabText = mineTabText;
    }

    @NonNull
    public static FrameImageBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so a null result falls out of the nested
        // ifs to the single throw below with the id that was missing. findViewById is generic, so
        // a view with the right id but another class throws ClassCastException at its assignment
        // instead.
        int id = R.id.imageFrame;
        FrameLayout imageFrame = rootView.findViewById(id);
        if (imageFrame != null) {
            id = R.id.icon_view1;
            ImageView orderTabIcon = rootView.findViewById(id);
            if (orderTabIcon != null) {
                id = R.id.icon_view2;
                ImageView workbenchTabIcon = rootView.findViewById(id);
                if (workbenchTabIcon != null) {
                    id = R.id.icon_view3;
                    ImageView mineTabIcon = rootView.findViewById(id);
                    if (mineTabIcon != null) {
                        id = R.id.row1;
                        LinearLayout orderTab = rootView.findViewById(id);
                        if (orderTab != null) {
                            id = R.id.row2;
                            LinearLayout workbenchTab = rootView.findViewById(id);
                            if (workbenchTab != null) {
                                id = R.id.row3;
                                LinearLayout mineTab = rootView.findViewById(id);
                                if (mineTab != null) {
                                    id = R.id.price_view;
                                    TextView orderTabText = rootView.findViewById(id);
                                    if (orderTabText != null) {
                                        id = R.id.badge_view2;
                                        TextView workbenchTabText = rootView.findViewById(id);
                                        if (workbenchTabText != null) {
                                            id = R.id.title_view_0b1e;
                                            TextView mineTabText = rootView.findViewById(id);
                                            if (mineTabText != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // cast throws ClassCastException if the layout root
                                                // is not a LinearLayout.
                                                return new FrameImageBinding((LinearLayout) rootView,
                                                        imageFrame, orderTabIcon,
                                                        workbenchTabIcon, mineTabIcon, orderTab,
                                                        workbenchTab, mineTab,
                                                        orderTabText, workbenchTabText,
                                                        mineTabText);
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
        // For example, with imageFrame and icon_view1 found but icon_view2 missing, id is
        // R.id.icon_view2 and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params have no parent to be resolved
        // against; use the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the return value the layout's own root, which bind expects,
        // while parent still supplies layout params; when attachToParent is true, parent must be
        // non-null.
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
