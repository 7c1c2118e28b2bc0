/*
 * Binds the recycler_title layout: an included TabBarBinding title, a RecyclerView and an
 * empty-state text view. Both inflate overloads inflate the layout and delegate to bind, which can
 * also be called directly on an existing root. bind stops at the first missing ID and throws a
 * NullPointerException that names it.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RecyclerTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabBarBinding includedTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Comes from tv_no_data, not the tv_empty ID used by the similar list bindings.
     */
    @NonNull
    public final TextView emptyText;

    private RecyclerTitleBinding(@NonNull RelativeLayout rootView, @NonNull TabBarBinding includedTitle,
                                 @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.includedTitle = includedTitle;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, while parent still
        // supplies its layout params; a true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTitleBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.included_title;
            View includedTitle = rootView.findViewById(id);
            if (includedTitle != null) {
                // The view under included_title is wrapped as a TabBarBinding before the
                // RecyclerView lookup.
                TabBarBinding binding_includedTitle = TabBarBinding.bind(includedTitle);

                id = R.id.recyclerView;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.tv_no_data;
                    TextView tvEmpty = rootView.findViewById(id);
                    if (tvEmpty != null) {
                        // The cast requires the root to be a RelativeLayout.
                        return new RecyclerTitleBinding((RelativeLayout) rootView, binding_includedTitle, recyclerView,
                                tvEmpty);
                    }
                }
            }
        }
        // id holds the ID whose lookup returned null, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
