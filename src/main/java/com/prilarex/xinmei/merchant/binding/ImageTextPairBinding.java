package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with an image and two text views; the root layout doubles as the container.
 */
public final class ImageTextPairBinding implements ViewBinding {
    private final RelativeLayout root;

    public final ImageView image;

    /**
     * Refers to the same object as the root, because bind casts the root view into it instead of
     * looking up a child.
     */
    public final RelativeLayout container;

    public final TextView title;

    public final TextView subtitle;

    private ImageTextPairBinding(RelativeLayout root, ImageView image,
            RelativeLayout container, TextView title, TextView subtitle) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ImageTextPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the call returns the layout's own root, not the parent;
        // the parent only supplies layout params, and attaching happens below.
        View root = inflater.inflate(2131493114, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextPairBinding bind(View rootView) {
        int id;
        ImageView image = rootView.findViewById(2131296906);
        if (image == null) {
            id = 2131296906;
            return missingId(rootView, id);
        }
        // This cast throws ClassCastException if the root is not a RelativeLayout, before the
        // remaining lookups run.
        RelativeLayout container = (RelativeLayout) rootView;
        TextView title = rootView.findViewById(2131298425);
        if (title == null) {
            id = 2131298425;
            return missingId(rootView, id);
        }
        TextView subtitle = rootView.findViewById(2131298426);
        if (subtitle == null) {
            id = 2131298426;
            return missingId(rootView, id);
        }
        return new ImageTextPairBinding((RelativeLayout) rootView, image,  container, title, subtitle);
    }

    /**
     * Declared with a return type so callers can write return missingId(...); it never returns
     * normally.
     */
    private static ImageTextPairBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
