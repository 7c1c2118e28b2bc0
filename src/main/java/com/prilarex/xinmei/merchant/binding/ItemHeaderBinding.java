/*
 * Binds the item_header layout, whose root must be a LinearLayout, and is also reused by
 * ListPanelBinding for a view nested in another layout. bind finds image_view, text_view and
 * item_title_tv inside a labeled block; a null there breaks to a shared throw naming that id. It
 * then needs 12 more views, throwing as soon as one is missing. The private constructor stores the
 * root and every looked-up view in public final fields. The root also appears as the field view,
 * so both fields name the same object.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Every field points into one tree and is assigned once; nothing is created or changed after bind
 * returns.
 */
public final class ItemHeaderBinding implements ViewBinding {
    /**
     * Same object as the public view field, since bind passes the root for both parameters.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Identical to getRoot(); changes made through either reference affect the one root layout.
     */
    @NonNull
    public final LinearLayout view;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView itemTitleTv;

    // Views its screens read, looked up in bind like the others.
    public final TextView addButton;

    public final ImageView emptyIcon;

    public final ImageView emptyImage;

    public final LinearLayout emptyLayout;

    public final TextView emptyText;

    public final ImageView iconView;

    public final ImageView ivEmpty;

    public final LinearLayout llEmpty;

    public final TextView tvEmpty;

    public final ImageView icon;

    public final TextView text;

    public final LinearLayout layout;


    /**
     * Takes 17 arguments and stores all 17; the first and third are the same root object when
     * called from bind.
     */
    private ItemHeaderBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull LinearLayout view,
                                @NonNull TextView textView,
                                @NonNull TextView itemTitleTv,
            TextView addButton, ImageView emptyIcon, ImageView emptyImage, LinearLayout emptyLayout, TextView emptyText, ImageView iconView, ImageView ivEmpty, LinearLayout llEmpty, TextView tvEmpty, ImageView icon, TextView text, LinearLayout layout) {
        // Assignment order does not matter; every field is set before bind returns the instance.
        this.addButton = addButton;
        this.emptyIcon = emptyIcon;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.iconView = iconView;
        this.ivEmpty = ivEmpty;
        this.llEmpty = llEmpty;
        this.tvEmpty = tvEmpty;
        this.icon = icon;
        this.text = text;
        this.layout = layout;
        this.rootView = rootView;
        this.imageView = imageView;
        this.view = view;
        this.textView = textView;
        this.itemTitleTv = itemTitleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as view.
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_* attributes produce no LayoutParams; use the
        // three-argument form for a known container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; the parent, if non-null, only
        // supplies LayoutParams before the explicit addView.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        // attachToParent true with a null parent fails on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // Only the first three lookups assign id, so only a miss among them reaches the shared
        // throw below; image_view is checked first.
        missingId: {
            // Searches the root and its descendants; when ListPanelBinding passes a nested view,
            // only that subtree is searched, not the whole screen.
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root layout itself is exposed as "view".
            LinearLayout view = (LinearLayout) rootView;

            // By this point the root cast has succeeded; a non-LinearLayout root throws
            // ClassCastException after image_view was found and before text_view is looked up.
            id = R.id.text_view;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.item_title_tv;
            TextView itemTitleTv = rootView.findViewById(id);
            if (itemTitleTv == null) {
                break missingId;
            }

            // From here each missing view throws directly with a message built from its own id
            // constant; the first absent one in this order is reported.
            TextView addButton = rootView.findViewById(R.id.add_button);
            if (addButton == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.add_button)));
            }
            ImageView emptyIcon = rootView.findViewById(R.id.empty_icon);
            if (emptyIcon == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.empty_icon)));
            }
            ImageView emptyImage = rootView.findViewById(R.id.empty_image);
            if (emptyImage == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.empty_image)));
            }
            LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
            if (emptyLayout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.empty_layout)));
            }
            TextView emptyText = rootView.findViewById(R.id.empty_text);
            if (emptyText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.empty_text)));
            }
            ImageView iconView = rootView.findViewById(R.id.icon_view);
            if (iconView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.icon_view)));
            }
            ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
            if (ivEmpty == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.iv_empty)));
            }
            LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
            if (llEmpty == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.ll_empty)));
            }
            TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
            if (tvEmpty == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tv_empty)));
            }
            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.icon)));
            }
            TextView text = rootView.findViewById(R.id.text);
            if (text == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.text)));
            }
            // An id named layout exists inside this tree in addition to the root, so layout and
            // view are separate fields even though both are LinearLayouts.
            LinearLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.layout)));
            }
            // view fills both the root and view parameters, which is how getRoot and the view
            // field come to return the same object.
            return new ItemHeaderBinding(
                    view,
                    imageView,
                    view,
                    textView,
                    itemTitleTv, addButton, emptyIcon, emptyImage, emptyLayout, emptyText, iconView, ivEmpty, llEmpty, tvEmpty, icon, text, layout);
        }
        // Reached only via a break, so the message names image_view, text_view or item_title_tv.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
