/*
 * Binds the customer list page: a RelativeLayout container, a RecyclerView, a count text, a filter
 * text button and two included blocks wrapped as TabBarBinding and NavBarBinding. Both inflate
 * methods inflate the layout and hand the root to bind. bind looks up each view in order, wraps
 * the included ones once they are found, and casts the root to LinearLayout. The first missing
 * view ends binding with a NullPointerException carrying its resource name.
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
 * Binds R.layout.fragment_customer. Written from what its users read (ui/workbench/view/customer/CustomerFragment.java).
 */
public final class FragmentCustomerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The RelativeLayout found under R.id.container, separate from the LinearLayout root.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView countText;

    /**
     * Looked up by R.id.filterButton, the one camel-case ID in this layout, so renaming it in the
     * layout means changing it here too.
     */
    @NonNull
    public final TextView filterButton;

    /**
     * The TabBarBinding built from the included view under empty_view.
     */
    @NonNull
    public final TabBarBinding emptyView;

    /**
     * The NavBarBinding built from the included view under search_view.
     */
    @NonNull
    public final NavBarBinding searchView;

    private FragmentCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout container,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView countText,
            @NonNull TextView filterButton,
            @NonNull TabBarBinding emptyView,
            @NonNull NavBarBinding searchView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.filterButton = filterButton;
        this.emptyView = emptyView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller gets a detached root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to the addView below, and that addView needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break leaves the failing ID. The lookups run as
        // container, recycler_view, count_text, filterButton, empty_view, search_view, and only
        // the first gap is reported.
        missingId: {
            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.filterButton;
            TextView filterButton = rootView.findViewById(id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyViewView = rootView.findViewById(id);
            if (emptyViewView == null) {
                break missingId;
            }
            // The include is wrapped only after its null check, so TabBarBinding.bind is never
            // handed null by this method.
            TabBarBinding emptyView = TabBarBinding.bind(emptyViewView);

            id = R.id.search_view;
            View searchViewView = rootView.findViewById(id);
            if (searchViewView == null) {
                break missingId;
            }
            // search_view is checked last, so when several views are missing, the exception names
            // whichever of the earlier ones comes first.
            NavBarBinding searchView = NavBarBinding.bind(searchViewView);

            // The cast to LinearLayout is the last check; it fails with ClassCastException if the
            // root is another type.
            return new FragmentCustomerBinding((LinearLayout) rootView, container, recyclerView, countText, filterButton, emptyView, searchView);
        }
        // getResourceName maps the int in id to its readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
