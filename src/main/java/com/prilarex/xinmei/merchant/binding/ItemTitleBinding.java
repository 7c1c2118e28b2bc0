package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.item_title. The RelativeLayout root is exposed both through getRoot and as
 * layoutItemTitle.
 */
public final class ItemTitleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutItemTitle;

    @NonNull
    public final TextView title;

    private ItemTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutItemTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.layoutItemTitle = layoutItemTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup. A root of another type fails with
            // ClassCastException before title is checked, and this applies to every include bound
            // through this class.
            RelativeLayout layoutItemTitle = (RelativeLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Only title is looked up, so the sole missing-view message this bind can raise names
            // R.id.title.
            return new ItemTitleBinding((RelativeLayout) rootView, layoutItemTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
