package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.refresh_list under a RelativeLayout root. bind requires nine views, checked from
 * layout_title to tv_count_title.
 */
public final class RefreshListBinding2 implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ItemHeaderBinding layoutTitle;

    @NonNull
    public final ImageView choose;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView search;

    @NonNull
    public final SpringView springView;

    @NonNull
    public final RelativeLayout homeContent;

    @NonNull
    public final RecyclerView recycler;

    private RefreshListBinding2(@NonNull RelativeLayout rootView, @NonNull ItemHeaderBinding layoutTitle,
            @NonNull ImageView choose, @NonNull ImageView exportButton, @NonNull ImageView menu,
            @NonNull ImageView search, @NonNull SpringView springView, @NonNull RelativeLayout homeContent,
            @NonNull RecyclerView recycler, @NonNull TextView tvCountTitle) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.choose = choose;
        this.menu = menu;
        this.search = search;
        this.springView = springView;
        this.homeContent = homeContent;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the layout root while still using the parent for layout
        // params. addView attaches it, needing a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        int id;
        // The first null lookup ends the block. id then names that view, and the views after it
        // are not checked.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // ItemHeaderBinding.bind gets the included view only after it was found.
            ItemHeaderBinding binding_layoutTitle = ItemHeaderBinding.bind(layoutTitle);

            id = R.id.choose;
            ImageView choose = rootView.findViewById(id);
            if (choose == null) {
                break missingId;
            }

            id = R.id.export_button;
            ImageView exportButton = rootView.findViewById(id);
            if (exportButton == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            // findViewById casts to SpringView. Another class under this id throws
            // ClassCastException instead of the missing-view error.
            id = R.id.springView;
            SpringView springView = rootView.findViewById(id);
            if (springView == null) {
                break missingId;
            }

            id = R.id.home_content;
            RelativeLayout homeContent = rootView.findViewById(id);
            if (homeContent == null) {
                break missingId;
            }

            // The recycler field comes from R.id.rv_list, so a missing list is reported under that
            // id.
            id = R.id.rv_list;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_count_title;
            TextView tvCountTitle = rootView.findViewById(id);
            if (tvCountTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all nine lookups.
            return new RefreshListBinding2((RelativeLayout) rootView, binding_layoutTitle, choose,
                    exportButton, menu, search, springView, homeContent, recycler, tvCountTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
