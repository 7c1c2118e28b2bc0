/*
 * Binds the recycler_layout layout: an included title bar wrapped as a TabBarBinding, a
 * RecyclerView and an empty-state text view. inflate produces the root and forwards it to bind,
 * which can also be called directly on an existing root. bind stops at the first missing ID and
 * throws a NullPointerException that names it.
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

public final class RecyclerLayoutBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Wraps the view under included_title.
     */
    @NonNull
    public final TabBarBinding includedTitle;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding2(@NonNull RelativeLayout rootView,
                                   @NonNull TabBarBinding includedTitle, @NonNull RelativeLayout rootView2,
                                   @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.includedTitle = includedTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root for bind;
        // attaching is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerLayoutBinding2 bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.included_title;
            View includedTitle = rootView.findViewById(id);
            if (includedTitle != null) {
                TabBarBinding binding_includedTitle = TabBarBinding.bind(includedTitle);
                // The root is cast once and passed to the constructor twice, as the root and as a
                // second RelativeLayout argument.
                RelativeLayout root = (RelativeLayout) rootView;

                id = R.id.recyclerView;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    // tv_empty must be present for binding to succeed, even though no field
                    // exposes it.
                    id = R.id.tv_empty;
                    TextView tvEmpty = rootView.findViewById(id);
                    if (tvEmpty != null) {
                        return new RecyclerLayoutBinding2(root, binding_includedTitle, root, recyclerView, tvEmpty);
                    }
                }
            }
        }
        // For example, if recyclerView is absent, id equals R.id.recyclerView when the block is
        // left, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
