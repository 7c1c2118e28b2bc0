/*
 * Holds typed references to an edit field, a clear icon, a RecyclerView and two included
 * sub-layouts bound through their own binding classes. bind finds each view under a LinearLayout
 * root in order and throws a NullPointerException naming the first missing id.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.search_list2. Written from what its users read (ui/workbench/view/coupon/activity/SearchUserActivity.java).
 */
public final class SearchListBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding for the view under include_toolbar; its own fields reach the views inside it.
     */
    @NonNull
    public final TabBarBinding includeToolbar;

    @NonNull
    public final NavBarBinding includeTitle;

    private SearchListBinding2(@NonNull LinearLayout rootView,
            @NonNull EditText searchEdit,
            @NonNull ImageView clearButton,
            @NonNull RecyclerView recyclerView,
            @NonNull TabBarBinding includeToolbar,
            @NonNull NavBarBinding includeTitle) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.includeToolbar = includeToolbar;
        this.includeTitle = includeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach; the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params. addView attaches, and a
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.search_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_edit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.clear_button;
            ImageView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // Fetched as a plain View because TabBarBinding.bind does the typed lookups inside it.
            View includeToolbarView = rootView.findViewById(id);
            if (includeToolbarView == null) {
                break missingId;
            }
            // If the nested bind finds a child missing, it throws its own NullPointerException
            // naming that inner id, and the id here goes unused.
            TabBarBinding includeToolbar = TabBarBinding.bind(includeToolbarView);

            id = R.id.include_title;
            View includeTitleView = rootView.findViewById(id);
            if (includeTitleView == null) {
                break missingId;
            }
            NavBarBinding includeTitle = NavBarBinding.bind(includeTitleView);

            // The cast requires the root to be a LinearLayout; otherwise ClassCastException
            // follows all five lookups.
            return new SearchListBinding2((LinearLayout) rootView, searchEdit, clearButton, recyclerView, includeToolbar, includeTitle);
        }
        // Reached only by break, with id holding the failed lookup, for example
        // <package>:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
