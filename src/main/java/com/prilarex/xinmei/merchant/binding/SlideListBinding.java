/*
 * Binds the slide_list layout: an included TabBarBinding title, a SlideRecyclerView and an
 * empty-state text view. inflate produces the root and passes it to bind, which can also be called
 * directly on an existing root. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SlideRecyclerView;

public final class SlideListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabBarBinding includedTitle;

    /**
     * Found under the recyclerView ID, like the plain RecyclerView in the other list bindings, but
     * assigned as a SlideRecyclerView.
     */
    @NonNull
    public final SlideRecyclerView slideRecyclerView;

    private SlideListBinding(@NonNull RelativeLayout rootView, @NonNull TabBarBinding includedTitle,
                             @NonNull SlideRecyclerView slideRecyclerView, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.includedTitle = includedTitle;
        this.slideRecyclerView = slideRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlideListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, and a true
        // attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.slide_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlideListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.included_title;
            View includedTitle = rootView.findViewById(id);
            if (includedTitle != null) {
                TabBarBinding binding_includedTitle = TabBarBinding.bind(includedTitle);

                id = R.id.recyclerView;
                // The assignment requires the view under recyclerView to be a SlideRecyclerView; a
                // plain RecyclerView there fails with a ClassCastException rather than the
                // missing-view error.
                SlideRecyclerView slideRecyclerView = rootView.findViewById(id);
                if (slideRecyclerView != null) {
                    // tv_empty is required for binding to succeed, even though no field exposes
                    // it.
                    id = R.id.tv_empty;
                    TextView tvEmpty = rootView.findViewById(id);
                    if (tvEmpty != null) {
                        return new SlideListBinding((RelativeLayout) rootView, binding_includedTitle, slideRecyclerView,
                                tvEmpty);
                    }
                }
            }
        }
        // id holds the failing lookup's ID; for example, an absent tv_empty yields a message
        // naming R.id.tv_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
