/*
 * Binds the page_list2 layout: an included header, a recycler list, a text view and an included
 * tab bar. inflate builds the tree and passes its root to bind. bind finds each view in a fixed
 * order, wraps the two includes in their own binding classes, and throws a NullPointerException
 * naming the first missing id. Otherwise it returns the binding.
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

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class ListPageBinding2 implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built by ItemHeaderBinding.bind from the view with id layout_title.
     */
    @NonNull
    public final ItemHeaderBinding layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    // Views its screens read, looked up in bind like the others.
    public final TabBarBinding includeTitleBar;


    /**
     * Private; bind passes tv_recommend here along with the views it stores.
     */
    private ListPageBinding2(@NonNull RelativeLayout rootView, @NonNull ItemHeaderBinding layoutTitle,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvRecommend,
            TabBarBinding includeTitleBar) {
        this.includeTitleBar = includeTitleBar;
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.page_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding2 bind(@NonNull View rootView) {
        // Left at the missing view's id by each break.
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested bind runs before recycler_view is looked up, so its own failures surface
            // first.
            ItemHeaderBinding binding_layoutTitle = ItemHeaderBinding.bind(layoutTitle);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // tv_recommend must be present for bind to succeed.
            id = R.id.tv_recommend;
            TextView tvRecommend = rootView.findViewById(id);
            if (tvRecommend == null) {
                break missingId;
            }

            // This lookup does not set id; it throws naming include_title_bar directly.
            View includeTitleBarView = rootView.findViewById(R.id.include_title_bar);
            if (includeTitleBarView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.include_title_bar)));
            }
            TabBarBinding includeTitleBar = TabBarBinding.bind(includeTitleBarView);
            // The root is cast to RelativeLayout only after all four lookups succeed.
            return new ListPageBinding2((RelativeLayout) rootView, binding_layoutTitle, recyclerView,
                    tvRecommend, includeTitleBar);
        }
        // A missing recycler_view, for example, gives a message ending in id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
