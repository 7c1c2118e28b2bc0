/*
 * Binds the card-order list page, which holds a RecyclerView, a tip text, a RelativeLayout content
 * area and two included blocks, one bound as a TabBarBinding and one as a NavBarBinding. Both
 * inflate methods inflate the layout and hand the root to bind. bind looks up every view in turn
 * and stops at the first one that is missing, throwing a NullPointerException that names its
 * resource ID. Only when every view is found does it build the holder, whose fields are all final
 * and non-null.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.card_order_list. Written from what its users read (ui/workbench/view/card_order/page/CardOrderListFragment.java).
 */
public final class CardOrderListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * The included block under empty_state is held through TabBarBinding, so its own views are
     * reached through this object.
     */
    @NonNull
    public final TabBarBinding emptyState;

    /**
     * The block under search_bar is typed as NavBarBinding even though the field is named for a
     * search bar.
     */
    @NonNull
    public final NavBarBinding searchBar;

    private CardOrderListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tipText,
            @NonNull RelativeLayout contentLayout,
            @NonNull TabBarBinding emptyState,
            @NonNull NavBarBinding searchBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tipText = tipText;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and does not attach, so the root's layout params are unset
        // until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false at this step and is applied by hand below, so a true flag with a
        // null parent fails in addView.
        View root = inflater.inflate(R.layout.card_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardOrderListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first, so breaking out of this block leaves the failing ID in id.
        // The lookups run as recycler_view, tip_text, content_layout, empty_state, search_bar.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.empty_state;
            View emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The empty_state view is wrapped only after its null check, so a missing include is
            // reported by its ID instead of failing inside TabBarBinding.bind.
            TabBarBinding emptyState = TabBarBinding.bind(emptyStateView);

            id = R.id.search_bar;
            View searchBarView = rootView.findViewById(id);
            if (searchBarView == null) {
                break missingId;
            }
            // search_bar is looked up and wrapped last, so an earlier missing view is reported
            // before this one is tried.
            NavBarBinding searchBar = NavBarBinding.bind(searchBarView);

            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException even when all children exist.
            return new CardOrderListBinding((LinearLayout) rootView, recyclerView, tipText, contentLayout, emptyState, searchBar);
        }
        // This line runs only when the block was left by a break, and id names the first view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
