/*
 * Maps the status_row layout onto typed fields: four text views and three plain views, with an
 * included navigation bar found first. inflate builds the tree and hands its root to bind. bind
 * checks each required ID in order and throws on the first one absent. The navigation bar binding
 * is built and passed to the constructor, but it is not stored.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * View binding for a layout with a navigation bar, four text views and three dividers.
 */
public final class StatusRowBinding implements ViewBinding {
    private final RelativeLayout root;

    public final TextView statusText;

    public final TextView detailText;

    public final TextView valueText;

    public final TextView extraText;

    /**
     * A plain View taken from ID view_0b7a. The field name and the ID differ, so a layout change
     * must keep the ID for bind to fill this field.
     */
    public final View applyPassLayout;

    /**
     * Taken from ID separator_i. changeBarberLayout comes from separator_j.
     */
    public final View queueOpenLayout;

    public final View changeBarberLayout;

    /**
     * navBar is accepted here but not assigned to any field. The other parameters are stored as
     * given.
     */
    private StatusRowBinding(RelativeLayout root, NavBarBinding navBar,
            TextView statusText, TextView detailText,
            TextView valueText, TextView extraText,
            View applyPassLayout, View queueOpenLayout,
            View changeBarberLayout) {
        this.root = root;
        this.statusText = statusText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.applyPassLayout = applyPassLayout;
        this.queueOpenLayout = queueOpenLayout;
        this.changeBarberLayout = changeBarberLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static StatusRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatusRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so a non-null parent only supplies layout parameters. A true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.status_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatusRowBinding bind(View rootView) {
        int id;
        // The nav bar is looked up before any text view, so a layout lacking it fails naming the
        // actions ID even if other views are also missing.
        View navBarView = rootView.findViewById(R.id.actions);
        if (navBarView == null) {
            id = R.id.actions;
            return missingId(rootView, id);
        }
        NavBarBinding navBar = NavBarBinding.bind(navBarView);
        TextView statusText = rootView.findViewById(R.id.status_text_0756);
        if (statusText == null) {
            id = R.id.status_text_0756;
            return missingId(rootView, id);
        }
        TextView detailText = rootView.findViewById(R.id.detail_text_075f);
        if (detailText == null) {
            id = R.id.detail_text_075f;
            return missingId(rootView, id);
        }
        TextView valueText = rootView.findViewById(R.id.value_text_0953);
        if (valueText == null) {
            id = R.id.value_text_0953;
            return missingId(rootView, id);
        }
        TextView extraText = rootView.findViewById(R.id.extra_text);
        if (extraText == null) {
            id = R.id.extra_text;
            return missingId(rootView, id);
        }
        // These three are typed as plain View, so any view type at their IDs is accepted without a
        // cast failure.
        View applyPassLayout = rootView.findViewById(R.id.view_0b7a);
        if (applyPassLayout == null) {
            id = R.id.view_0b7a;
            return missingId(rootView, id);
        }
        View queueOpenLayout = rootView.findViewById(R.id.separator_i);
        if (queueOpenLayout == null) {
            id = R.id.separator_i;
            return missingId(rootView, id);
        }
        View changeBarberLayout = rootView.findViewById(R.id.separator_j);
        if (changeBarberLayout == null) {
            id = R.id.separator_j;
            return missingId(rootView, id);
        }
        // The root is cast to RelativeLayout only here, after every lookup has passed.
        return new StatusRowBinding((RelativeLayout) rootView, navBar, statusText, detailText, valueText, extraText, applyPassLayout, queueOpenLayout, changeBarberLayout);
    }

    /**
     * Always throws. The return type lets bind end each failing branch with return missingId(...),
     * and the message carries the full resource name.
     */
    private static StatusRowBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
