package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
    /**
     * Binding for a LinearLayout root. The field view and getRoot() return the same object.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout view;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView item_title_tv;

    private ItemHeaderBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView imageView,
                                @NonNull LinearLayout view,
                                @NonNull TextView textView,
                                @NonNull TextView item_title_tv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.view = view;
        this.textView = textView;
        this.item_title_tv = item_title_tv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached so bind sees the layout root. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(2131493116, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // id keeps the latest lookup, so a break names the missing view.
        missingId: {
            id = 2131296955;
            // The image is looked up before the root is cast. A missing image is therefore
            // reported before a non-LinearLayout root throws ClassCastException.
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The root layout itself is exposed as "view".
            LinearLayout view = (LinearLayout) rootView;

            id = 2131298581;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = 2131299009;
            TextView item_title_tv = rootView.findViewById(id);
            if (item_title_tv == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as the field view.
            return new ItemHeaderBinding(
                    view,
                    imageView,
                    view,
                    textView,
                    item_title_tv);
        }
        // getResourceName gives the "package:type/entry" form used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
