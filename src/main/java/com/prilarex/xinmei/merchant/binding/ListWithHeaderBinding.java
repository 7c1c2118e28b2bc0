/*
 * Binds the list_with_header layout: two included sub-layouts bound through SwipeListBinding and
 * TabToolbarBinding, a recycler list, and two includes bound through NavBarBinding. inflate builds
 * the tree and passes its root to bind. bind looks each view up in order and converts each include
 * as soon as its root is found. It throws a NullPointerException naming the first missing id, or
 * otherwise returns the filled binding.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by SwipeListBinding.bind from the view with id layout_report_head.
     */
    @NonNull
    public final SwipeListBinding layoutReportHead;

    @NonNull
    public final TabToolbarBinding layoutTopTitle;

    /**
     * Holds the view with id rv_report, not recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    // Views its screens read, looked up in bind like the others.
    public final NavBarBinding includeHeader;

    /**
     * include_header and include_toolbar are two separate includes, each converted through
     * NavBarBinding.bind, and both are required.
     */
    public final NavBarBinding includeToolbar;


    /**
     * Private; bind is its only caller, and it stores what it receives.
     */
    private ListWithHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull SwipeListBinding layoutReportHead, @NonNull TabToolbarBinding layoutTopTitle,
            @NonNull RecyclerView recyclerView,
            NavBarBinding includeHeader, NavBarBinding includeToolbar) {
        this.includeHeader = includeHeader;
        this.includeToolbar = includeToolbar;
        this.rootView = rootView;
        this.layoutReportHead = layoutReportHead;
        this.layoutTopTitle = layoutTopTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout without a parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true, addView requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithHeaderBinding bind(@NonNull View rootView) {
        // Each break leaves here the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.layout_report_head;
            View layoutReportHead = rootView.findViewById(id);
            if (layoutReportHead == null) {
                break missingId;
            }
            // Converted right away, so errors from the nested bind come before layout_top_title is
            // checked.
            SwipeListBinding binding_layoutReportHead = SwipeListBinding.bind(layoutReportHead);

            id = R.id.layout_top_title;
            View layoutTopTitle = rootView.findViewById(id);
            if (layoutTopTitle == null) {
                break missingId;
            }
            // Also converted immediately, before rv_report is looked up.
            TabToolbarBinding binding_layoutTopTitle = TabToolbarBinding.bind(layoutTopTitle);

            id = R.id.rv_report;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // From here id is no longer set. Each missing include throws with its own name.
            View includeHeaderView = rootView.findViewById(R.id.include_header);
            if (includeHeaderView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.include_header)));
            }
            NavBarBinding includeHeader = NavBarBinding.bind(includeHeaderView);
            View includeToolbarView = rootView.findViewById(R.id.include_toolbar);
            if (includeToolbarView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.include_toolbar)));
            }
            // Converted only after include_header has been found and bound.
            NavBarBinding includeToolbar = NavBarBinding.bind(includeToolbarView);
            // The cast to RelativeLayout happens only after every lookup and nested bind has
            // succeeded.
            return new ListWithHeaderBinding((RelativeLayout) rootView, binding_layoutReportHead,
                    binding_layoutTopTitle, recyclerView, includeHeader, includeToolbar);
        }
        // A missing rv_report, for example, yields a message ending in id/rv_report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
