/*
 * Binds the search_toolbar layout: a search field, back and close icons, a tab layout, a toolbar,
 * title texts, and a set of search and filter controls. The inflate overloads inflate the layout
 * and hand its root to bind, which can also be called directly on an existing root. bind first
 * checks nine IDs through nested null checks that share one id variable and one throw at the end.
 * Inside the innermost branch, it then checks six more views, each throwing its own
 * NullPointerException. Only when all fifteen lookups succeed does it call the private
 * constructor.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root itself, since bind casts the root and passes it for this argument.
     */
    @NonNull
    public final RelativeLayout bodyContainer;

    @NonNull
    public final EditText searchInput;

    /**
     * Comes from iv_back, and searchContainer below comes from the view under rl.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Comes from tv_more and is an ImageView, despite the ID's prefix.
     */
    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextView titleText;

    /**
     * Comes from tv_title_flag.
     */
    @NonNull
    public final TextView subtitleText;

    // Views its screens read, looked up in bind like the others.
    public final ImageView clearButton;

    public final TextView filterButton;

    public final RelativeLayout filterContainer;

    public final ImageView filterIcon;

    public final TextView searchButton;

    public final RelativeLayout searchLayout;


    /**
     * The first eleven arguments come from the nested lookups and the last six from the separate
     * checks. iv_close and tool_bar arrive as cancelButton and toolbar but are not kept in fields.
     */
    private SearchToolbarBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
                                 @NonNull ImageView backButton, @NonNull ImageView cancelButton,
                                 @NonNull RelativeLayout searchContainer, @NonNull RelativeLayout bodyContainer,
                                 @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
                                 @NonNull ImageView moreButton, @NonNull TextView titleText,
                                 @NonNull TextView subtitleText,
            ImageView clearButton, TextView filterButton, RelativeLayout filterContainer, ImageView filterIcon, TextView searchButton, RelativeLayout searchLayout) {
        this.clearButton = clearButton;
        this.filterButton = filterButton;
        this.filterContainer = filterContainer;
        this.filterIcon = filterIcon;
        this.searchButton = searchButton;
        this.searchLayout = searchLayout;
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.searchContainer = searchContainer;
        this.bodyContainer = bodyContainer;
        this.tabLayout = tabLayout;
        this.moreButton = moreButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating without attaching returns the layout root that bind expects; the manual
        // addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.search_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Leaving this block means one of the nine nested lookups returned null, and id holds its
        // ID.
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch != null) {
                id = R.id.iv_back;
                ImageView ivBack = rootView.findViewById(id);
                if (ivBack != null) {
                    // iv_close is required for binding even though no field stores it.
                    id = R.id.iv_close;
                    ImageView ivClose = rootView.findViewById(id);
                    if (ivClose != null) {
                        id = R.id.rl;
                        RelativeLayout rl = rootView.findViewById(id);
                        if (rl != null) {
                            // The cast happens after rl is found and before the tab layout lookup,
                            // so a root that is not a RelativeLayout fails here with a
                            // ClassCastException.
                            RelativeLayout rlBody = (RelativeLayout) rootView;

                            id = R.id.tab_layout;
                            TabLayout tabLayout = rootView.findViewById(id);
                            if (tabLayout != null) {
                                // The Toolbar under tool_bar must be present, and a view of
                                // another type under that ID would fail the assignment.
                                id = R.id.tool_bar;
                                Toolbar toolBar = rootView.findViewById(id);
                                if (toolBar != null) {
                                    id = R.id.tv_more;
                                    ImageView tvMore = rootView.findViewById(id);
                                    if (tvMore != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = rootView.findViewById(id);
                                        if (tvTitle != null) {
                                            id = R.id.tv_title_flag;
                                            TextView tvTitleFlag = rootView.findViewById(id);
                                            if (tvTitleFlag != null) {
                                                // These six checks do not update id. Each builds its
                                                // message from its own constant, so a missing
                                                // filter_icon is reported by name even though id
                                                // still holds R.id.tv_title_flag.
                                                ImageView clearButton = rootView.findViewById(R.id.clear_button);
                                                if (clearButton == null) {
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(R.id.clear_button)));
                                                }
                                                TextView filterButton = rootView.findViewById(R.id.filter_button);
                                                if (filterButton == null) {
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(R.id.filter_button)));
                                                }
                                                RelativeLayout filterContainer = rootView.findViewById(R.id.filter_container);
                                                if (filterContainer == null) {
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(R.id.filter_container)));
                                                }
                                                ImageView filterIcon = rootView.findViewById(R.id.filter_icon);
                                                if (filterIcon == null) {
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(R.id.filter_icon)));
                                                }
                                                // search_button is bound as a TextView and
                                                // search_layout below as a RelativeLayout, so views
                                                // of other types under these IDs fail on assignment.
                                                TextView searchButton = rootView.findViewById(R.id.search_button);
                                                if (searchButton == null) {
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(R.id.search_button)));
                                                }
                                                RelativeLayout searchLayout = rootView.findViewById(R.id.search_layout);
                                                if (searchLayout == null) {
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(R.id.search_layout)));
                                                }
                                                // Reached only after all fifteen lookups return a
                                                // view; the root is passed both as the root and as
                                                // bodyContainer.
                                                return new SearchToolbarBinding((RelativeLayout) rootView, etSearch,
                                                        ivBack, ivClose, rl, rlBody, tabLayout, toolBar, tvMore,
                                                        tvTitle, tvTitleFlag, clearButton, filterButton, filterContainer, filterIcon, searchButton, searchLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers only the nested lookups; for example, a missing tab_layout leaves id equal to
        // R.id.tab_layout, and that is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
