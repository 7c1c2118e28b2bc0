/*
 * Maps the recyclable_image layout, a RelativeLayout root holding one custom image view, onto a
 * typed field. inflate builds the tree and passes its root to bind. bind throws a
 * NullPointerException naming the ID if the image view is absent.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout holding a single recyclable image view.
 */
public final class RecyclableImageBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Found by ID divider_layout. If that view is not a RecyclableImageView, the assignment in
     * bind throws a ClassCastException.
     */
    public final RecyclableImageView image;

    private RecyclableImageBinding(RelativeLayout root, RecyclableImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RecyclableImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclableImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so a non-null parent only supplies layout parameters. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.recyclable_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclableImageBinding bind(View rootView) {
        int id;
        RecyclableImageView image = rootView.findViewById(R.id.divider_layout);
        if (image == null) {
            id = R.id.divider_layout;
            return missingId(rootView, id);
        }
        return new RecyclableImageBinding((RelativeLayout) rootView, image);
    }

    /**
     * Always throws. The binding return type lets bind write the failure as a return.
     */
    private static RecyclableImageBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
