/*
 * Maps the search_list layout onto typed fields: two custom edit fields, two lists and two text
 * views. inflate builds the tree and passes its root to bind. bind checks each required ID in
 * order and throws on the first one missing. The first four lookups report through missingId, and
 * the last three throw the same message inline. The divider is required but not kept as a field.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.customview.MyEditText;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a search field, a list, a text view and a divider.
 */
public final class SearchListBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Found by ID search_input_0151. nameEdit is a separate view, with ID name_edit.
     */
    public final MyEditText searchInput;

    public final RecyclerView recycler;

    /**
     * Takes the view with ID label_text.
     */
    public final TextView emptyText;


    // Views its screens read, looked up in bind like the others.
    public final MyEditText nameEdit;

    /**
     * Found by ID tag_list, so it is a different list from recycler.
     */
    public final RecyclerView tagList;

    public final TextView titleText;

    /**
     * divider is checked by bind and then dropped here. The parameter order must match the call at
     * the end of bind.
     */
    private SearchListBinding(RelativeLayout root, MyEditText searchInput,
            RecyclerView recycler, TextView emptyText,
            View divider,
            MyEditText nameEdit, RecyclerView tagList, TextView titleText) {
        this.nameEdit = nameEdit;
        this.tagList = tagList;
        this.titleText = titleText;
        this.root = root;
        this.searchInput = searchInput;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, the inflater uses a non-null parent only for layout
        // parameters. Attaching is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchListBinding bind(View rootView) {
        int id;
        MyEditText searchInput = rootView.findViewById(R.id.search_input_0151);
        if (searchInput == null) {
            id = R.id.search_input_0151;
            return missingId(rootView, id);
        }
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        if (recycler == null) {
            id = R.id.recycler;
            return missingId(rootView, id);
        }
        TextView emptyText = rootView.findViewById(R.id.label_text);
        if (emptyText == null) {
            id = R.id.label_text;
            return missingId(rootView, id);
        }
        // Required for bind to succeed, even though the binding keeps no reference to it.
        View divider = rootView.findViewById(R.id.divider_view_0b52);
        if (divider == null) {
            id = R.id.divider_view_0b52;
            return missingId(rootView, id);
        }
        // From here on, missing views are reported inline, with the same message text as
        // missingId.
        MyEditText nameEdit = rootView.findViewById(R.id.name_edit);
        if (nameEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.name_edit)));
        }
        RecyclerView tagList = rootView.findViewById(R.id.tag_list);
        if (tagList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tag_list)));
        }
        TextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.title_text)));
        }
        // The root cast throws a ClassCastException for a root that is not a RelativeLayout, after
        // all lookups have run.
        return new SearchListBinding((RelativeLayout) rootView, searchInput, recycler, emptyText, divider, nameEdit, tagList, titleText);
    }

    /**
     * Always throws. bind uses return missingId(...) so that each failing branch ends there.
     */
    private static SearchListBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
