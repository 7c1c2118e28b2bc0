/*
 * Wraps an inflated list_item view tree and exposes its required child views as final fields, so
 * callers reach them without repeated findViewById calls. Either inflate overload builds the view
 * and hands it to bind, which resolves every child once and constructs the instance. bind can also
 * be called on a view inflated elsewhere. The nav bar inside the row gets its own NavBarBinding,
 * built from that subview. A missing child stops construction with a NullPointerException that
 * names the missing ID, so a binding that exists has every field set.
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
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

/**
 * Binds R.layout.list_item. Written from what its users read (ui/mine/view/StoreQrCodeActivity.java).
 */
public final class ListItemBinding implements ViewBinding {

    /**
     * Kept private and returned through getRoot; bind casts the view it receives to LinearLayout,
     * so the layout's top view must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RecyclableImageView image;

    /**
     * A nested binding that bind builds from the view with R.id.header, not from the row's root.
     */
    @NonNull
    public final NavBarBinding header;

    private ListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull TextView title,
            @NonNull TextView price,
            @NonNull TextView subtitle,
            @NonNull RecyclableImageView image,
            @NonNull NavBarBinding header) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.price = price;
        this.subtitle = subtitle;
        this.image = image;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so parent only supplies layout params; the view is
        // added separately below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first
        // missing view; with both title and price absent, the error names title.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.image;
            RecyclableImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            NavBarBinding header = NavBarBinding.bind(headerView);

            return new ListItemBinding((LinearLayout) rootView, container, title, price, subtitle, image, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
