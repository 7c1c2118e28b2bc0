package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a list layout with an input field, an included header and navigation bar.
 */
public final class ListEditBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, unlike most bindings here; bind casts to that type and fails if
     * the layout root changes.
     */
    private final LinearLayout root;

    public final EditText input;

    public final SearchBarInnerBinding titleBar;

    public final NavBarBinding navBar;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final RecyclerView recycler;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Positional parameters with four TextViews and two plain Views in a row; swapping arguments
     * in bind compiles but misassigns them.
     */
    private ListEditBinding(LinearLayout root, EditText input,
            SearchBarInnerBinding titleBar, NavBarBinding navBar,
            LinearLayout rowOne, LinearLayout rowTwo,
            RecyclerView recycler, TextView backButton,
            TextView titleText, TextView subtitleText,
            TextView actionText, View divider,
            View emptyView) {
        this.root = root;
        this.input = input;
        this.titleBar = titleBar;
        this.navBar = navBar;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached so the layout root is returned; the parent then receives it
     * through addView when attachToParent is true, which needs a non-null parent.
     */
    public static ListEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492927, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked in order, and the first missing one ends binding with a
     * NullPointerException naming its resource.
     */
    public static ListEditBinding bind(View rootView) {
        int id;
        EditText input = rootView.findViewById(2131296625);
        if (input == null) {
            id = 2131296625;
            return missingId(rootView, id);
        }
        View headerView = rootView.findViewById(2131296827);
        if (headerView == null) {
            id = 2131296827;
            return missingId(rootView, id);
        }
        // Nested layouts are bound through their own classes, which apply their own checks before
        // the lookups here continue.
        SearchBarInnerBinding titleBar = SearchBarInnerBinding.bind(headerView);
        View navBarView = rootView.findViewById(2131296852);
        if (navBarView == null) {
            id = 2131296852;
            return missingId(rootView, id);
        }
        NavBarBinding navBar = NavBarBinding.bind(navBarView);
        LinearLayout rowOne = rootView.findViewById(2131297086);
        if (rowOne == null) {
            id = 2131297086;
            return missingId(rootView, id);
        }
        LinearLayout rowTwo = rootView.findViewById(2131297150);
        if (rowTwo == null) {
            id = 2131297150;
            return missingId(rootView, id);
        }
        RecyclerView recycler = rootView.findViewById(2131297737);
        if (recycler == null) {
            id = 2131297737;
            return missingId(rootView, id);
        }
        TextView backButton = rootView.findViewById(2131298166);
        if (backButton == null) {
            id = 2131298166;
            return missingId(rootView, id);
        }
        TextView titleText = rootView.findViewById(2131298329);
        if (titleText == null) {
            id = 2131298329;
            return missingId(rootView, id);
        }
        TextView subtitleText = rootView.findViewById(2131298890);
        if (subtitleText == null) {
            id = 2131298890;
            return missingId(rootView, id);
        }
        TextView actionText = rootView.findViewById(2131298976);
        if (actionText == null) {
            id = 2131298976;
            return missingId(rootView, id);
        }
        View divider = rootView.findViewById(2131299161);
        if (divider == null) {
            id = 2131299161;
            return missingId(rootView, id);
        }
        View emptyView = rootView.findViewById(2131299166);
        if (emptyView == null) {
            id = 2131299166;
            return missingId(rootView, id);
        }
        // The cast runs last, so a wrong root type surfaces only once every child was found.
        return new ListEditBinding((LinearLayout) rootView, input, titleBar, navBar, rowOne, rowTwo, recycler, backButton, titleText, subtitleText, actionText, divider, emptyView);
    }

    private static ListEditBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
