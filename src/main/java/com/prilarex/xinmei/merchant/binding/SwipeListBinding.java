/*
 * Binds the swipe_list layout, rooted in a RelativeLayout, to a tab-bar binding, a LinearLayout
 * container, a RecyclerView, a SwipeRefreshLayout, two text views and a second tab-bar binding.
 * bind runs a nested chain of lookups sharing one id for its final error, then requires
 * R.id.empty_view with its own check and wraps it with TabBarBinding.bind. The inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeListBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by TabBarBinding.bind from R.id.filter_bar; emptyView comes from a separate
     * TabBarBinding.bind call on R.id.empty_view.
     */
    @NonNull
    public final TabBarBinding headerBinding;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Filled from R.id.countText; emptyText comes from R.id.empty_text_0a35.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    // Views its screens read, looked up in bind like the others.
    public final TabBarBinding emptyView;


    /**
     * Several parameters share the TextView type, so swapping arguments in bind would compile and
     * put the wrong views in fields; keep the call and this list in step.
     */
    private SwipeListBinding(@NonNull RelativeLayout rootView, @NonNull TabBarBinding headerBinding,
            @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView subtitleText,
            @NonNull TextView countText, @NonNull TextView emptyText,
            TabBarBinding emptyView) {
        this.emptyView = emptyView;
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
        this.emptyText = emptyText;
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        // id always holds the latest id tried in the chain, so a null result falls through to the
        // single throw at the end naming that id.
        int id = R.id.filter_bar;
        View headerView = rootView.findViewById(id);
        if (headerView != null) {
            TabBarBinding headerBinding = TabBarBinding.bind(headerView);
            id = R.id.container_0330;
            LinearLayout container = rootView.findViewById(id);
            if (container != null) {
                id = R.id.recycler_view_0451;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.refresh_layout_064e;
                    SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        id = R.id.text_view2;
                        TextView subtitleText = rootView.findViewById(id);
                        if (subtitleText != null) {
                            id = R.id.countText;
                            TextView countText = rootView.findViewById(id);
                            if (countText != null) {
                                id = R.id.empty_text_0a35;
                                TextView emptyText = rootView.findViewById(id);
                                if (emptyText != null) {
                                    // Reached only when every view in the chain exists; this check
                                    // throws with R.id.empty_view itself rather than through the
                                    // shared id.
                                    View emptyViewView = rootView.findViewById(R.id.empty_view);
                                    if (emptyViewView == null) {
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(rootView.getResources().getResourceName(R.id.empty_view)));
                                    }
                                    TabBarBinding emptyView = TabBarBinding.bind(emptyViewView);
                                    // The cast throws ClassCastException if the layout root is not
                                    // a RelativeLayout.
                                    return new SwipeListBinding((RelativeLayout) rootView, headerBinding, container, recyclerView, refreshLayout, subtitleText, countText, emptyText, emptyView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with filter_bar and container_0330 present but recycler_view_0451 missing,
        // id is R.id.recycler_view_0451 and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root, which bind casts, while parent
        // still supplies layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.swipe_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
