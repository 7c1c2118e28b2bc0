/*
 * Maps the image_text_pair layout's image, two text views and tip area onto typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up each required ID in turn and throws a
 * NullPointerException naming the first ID that is absent. The container field is not looked up at
 * all: it is the root itself, so container and getRoot return the same object.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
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
    /**
     * Root of the tree. The same instance is stored in container, so a change made through one is
     * seen through the other.
     */
    private final RelativeLayout root;

    public final ImageView image;

    public final RelativeLayout container;

    public final TextView title;

    public final TextView subtitle;

    // Views its screens read, looked up in bind like the others.
    public final ImageView tipCloseIcon;

    /**
     * Holds the view with ID tip_layout. tipCloseIcon, tipLine1 and tipLine2 are found by
     * searching the whole tree, so bind does not require them to sit inside this layout.
     */
    public final RelativeLayout tipLayout;

    public final TextView tipLine1;

    public final TextView tipLine2;


    /**
     * The tip fields are assigned first, but every parameter is simply stored, so the order of
     * assignment has no effect.
     */
    private ImageTextPairBinding(RelativeLayout root, ImageView image,
            RelativeLayout container, TextView title, TextView subtitle,
            ImageView tipCloseIcon, RelativeLayout tipLayout, TextView tipLine1, TextView tipLine2) {
        this.tipCloseIcon = tipCloseIcon;
        this.tipLayout = tipLayout;
        this.tipLine1 = tipLine1;
        this.tipLine2 = tipLine2;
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
        // Inflates without attaching, so a given parent only supplies layout parameters. Attaching
        // happens below, and a true flag with a null parent throws when addView is reached.
        View root = inflater.inflate(R.layout.image_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextPairBinding bind(View rootView) {
        int id;
        ImageView image = rootView.findViewById(R.id.image_028a);
        if (image == null) {
            id = R.id.image_028a;
            return missingId(rootView, id);
        }
        // Cast rather than looked up, so container has no missing-view check. A root that is not a
        // RelativeLayout throws a ClassCastException here, before the title lookup runs.
        RelativeLayout container = (RelativeLayout) rootView;
        TextView title = rootView.findViewById(R.id.title_0879);
        if (title == null) {
            id = R.id.title_0879;
            return missingId(rootView, id);
        }
        TextView subtitle = rootView.findViewById(R.id.subtitle_087a);
        if (subtitle == null) {
            id = R.id.subtitle_087a;
            return missingId(rootView, id);
        }
        // The four tip views throw directly instead of going through missingId. The message has
        // the same form, naming the full resource name of the missing ID.
        ImageView tipCloseIcon = rootView.findViewById(R.id.tip_close_icon);
        if (tipCloseIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tip_close_icon)));
        }
        RelativeLayout tipLayout = rootView.findViewById(R.id.tip_layout);
        if (tipLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tip_layout)));
        }
        TextView tipLine1 = rootView.findViewById(R.id.tip_line1);
        if (tipLine1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tip_line1)));
        }
        TextView tipLine2 = rootView.findViewById(R.id.tip_line2);
        if (tipLine2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tip_line2)));
        }
        // Reached only when all seven lookups succeeded. The root is cast again here, which cannot
        // fail once the cast above has passed.
        return new ImageTextPairBinding((RelativeLayout) rootView, image,  container, title, subtitle, tipCloseIcon, tipLayout, tipLine1, tipLine2);
    }

    /**
     * Never returns normally. The binding return type lets bind end each failing branch with a
     * return, and getResourceName supplies the ID's full name for the message.
     */
    private static ImageTextPairBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
