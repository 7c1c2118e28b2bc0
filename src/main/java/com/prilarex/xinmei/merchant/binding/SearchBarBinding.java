/*
 * Binds the search_bar layout, whose root is a LinearLayout, exposing a search input, an included
 * SearchBarInnerBinding and a clear icon. bind checks these three IDs and throws a
 * NullPointerException naming the first one missing. The constructor then looks up three more
 * views on its own: a submit bar, a confirm button and a price text.
 */
package com.prilarex.xinmei.merchant.binding;

import android.widget.TextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Comes from et_keyword.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final SearchBarInnerBinding includedBar;

    /**
     * Comes from iv_del.
     */
    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final RelativeLayout submitBar;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView priceText;

    private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
                             @NonNull SearchBarInnerBinding includedBar, @NonNull ImageView clearButton) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.includedBar = includedBar;
        this.clearButton = clearButton;
        // These three lookups run on the root inside the constructor, outside bind's missing-view
        // check, so when an ID is absent, findViewById's null is stored in the field.
        this.submitBar = rootView.findViewById(R.id.rl_submit_bar);
        this.confirmButton = rootView.findViewById(R.id.btn_confirm);
        this.priceText = rootView.findViewById(R.id.tv_total_price);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The root is returned unattached so bind receives the layout root; attaching it
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.et_keyword;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch != null) {
                id = R.id.included_bar;
                View includedBar = rootView.findViewById(id);
                if (includedBar != null) {
                    SearchBarInnerBinding binding_includedBar = SearchBarInnerBinding.bind(includedBar);

                    id = R.id.iv_del;
                    ImageView ivDel = rootView.findViewById(id);
                    if (ivDel != null) {
                        // The cast requires the root to be a LinearLayout, unlike the
                        // RelativeLayout roots of the other bindings.
                        return new SearchBarBinding((LinearLayout) rootView, etSearch, binding_includedBar, ivDel);
                    }
                }
            }
        }
        // For example, a layout without iv_del reaches here with id equal to R.id.iv_del, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
