/*
 * Maps the list_edit layout onto typed fields: an input, an included title bar, an included
 * navigation bar, two rows, a list and two text views. inflate builds the tree and hands its root
 * to bind. bind checks each required ID in a fixed order and throws on the first one missing. Each
 * included part is wrapped in its own binding, built from the view found for its ID. The back
 * button, action text, divider and the view with ID view_0b5e must exist for bind to succeed, but
 * they are not kept as fields.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * View binding for a list layout with an input field, an included header and navigation bar.
 */
public final class ListEditBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts it to LinearLayout as its last step, so a layout with
     * another root type fails with a ClassCastException only after every lookup has passed.
     */
    private final LinearLayout root;

    public final EditText input;

    public final SearchBarInnerBinding titleBar;

    public final NavBarBinding navBar;

    /**
     * Takes the view with ID right_ll, while rowTwo takes left_ll. Keep this pairing in mind when
     * changing the layout.
     */
    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    /**
     * The list found by ID recycler_05c9. bind only finds it and sets no adapter or layout
     * manager.
     */
    public final RecyclerView recycler;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The parameter order must match the call at the end of bind. backButton, actionText, divider
     * and emptyView are checked by bind and are not assigned here.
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

    /**
     * With a null parent, the root gets no layout parameters from a container and stays detached.
     */
    public static ListEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent can still shape
        // the layout parameters. Attaching is done below and needs a non-null parent when the flag
        // is true.
        View root = inflater.inflate(R.layout.list_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListEditBinding bind(View rootView) {
        int id;
        EditText input = rootView.findViewById(R.id.input);
        if (input == null) {
            id = R.id.input;
            return missingId(rootView, id);
        }
        View headerView = rootView.findViewById(R.id.titleBar);
        if (headerView == null) {
            id = R.id.titleBar;
            return missingId(rootView, id);
        }
        // The title bar and nav bar bindings are created as soon as their views are found, before
        // any of the later lookups run.
        SearchBarInnerBinding titleBar = SearchBarInnerBinding.bind(headerView);
        View navBarView = rootView.findViewById(R.id.actions);
        if (navBarView == null) {
            id = R.id.actions;
            return missingId(rootView, id);
        }
        NavBarBinding navBar = NavBarBinding.bind(navBarView);
        LinearLayout rowOne = rootView.findViewById(R.id.right_ll);
        if (rowOne == null) {
            id = R.id.right_ll;
            return missingId(rootView, id);
        }
        LinearLayout rowTwo = rootView.findViewById(R.id.left_ll);
        if (rowTwo == null) {
            id = R.id.left_ll;
            return missingId(rootView, id);
        }
        RecyclerView recycler = rootView.findViewById(R.id.recycler_05c9);
        if (recycler == null) {
            id = R.id.recycler_05c9;
            return missingId(rootView, id);
        }
        // Each remaining lookup is still required, even for views the binding does not keep.
        TextView backButton = rootView.findViewById(R.id.back_button_0776);
        if (backButton == null) {
            id = R.id.back_button_0776;
            return missingId(rootView, id);
        }
        TextView titleText = rootView.findViewById(R.id.title_text_0819);
        if (titleText == null) {
            id = R.id.title_text_0819;
            return missingId(rootView, id);
        }
        TextView subtitleText = rootView.findViewById(R.id.subtitle_text_0a4a);
        if (subtitleText == null) {
            id = R.id.subtitle_text_0a4a;
            return missingId(rootView, id);
        }
        TextView actionText = rootView.findViewById(R.id.action_text_0aa0);
        if (actionText == null) {
            id = R.id.action_text_0aa0;
            return missingId(rootView, id);
        }
        View divider = rootView.findViewById(R.id.divider_0b59);
        if (divider == null) {
            id = R.id.divider_0b59;
            return missingId(rootView, id);
        }
        View emptyView = rootView.findViewById(R.id.view_0b5e);
        if (emptyView == null) {
            id = R.id.view_0b5e;
            return missingId(rootView, id);
        }
        // The cast succeeds only for a LinearLayout root, which matches the return type of
        // getRoot.
        return new ListEditBinding((LinearLayout) rootView, input, titleBar, navBar, rowOne, rowTwo, recycler, backButton, titleText, subtitleText, actionText, divider, emptyView);
    }

    /**
     * Always throws. Declaring the binding type as its return type lets each failing branch in
     * bind be written as a return, and the message carries the full resource name from
     * getResourceName.
     */
    private static ListEditBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
