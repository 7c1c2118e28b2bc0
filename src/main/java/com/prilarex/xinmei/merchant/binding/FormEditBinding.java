/*
 * Maps the views of the form_edit layout onto typed fields, so screens can reach them without
 * looking up IDs themselves. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required ID in a fixed order and throws on the first one that is
 * absent. The included header gets its own binding, and its right-hand text is given a new ID
 * before the object is built. Only some of the views found are kept as fields, but every one must
 * exist for bind to succeed.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

/**
 * View binding for a layout with two input fields, an included header and navigation bar.
 */
public final class FormEditBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the root to RelativeLayout, so a
     * layout with another root type fails with a ClassCastException once every lookup has passed.
     */
    private final RelativeLayout root;

    public final EditText firstInput;

    public final EditText secondInput;

    /**
     * Binding for the included view with ID titleBar. After bind runs, its rightText carries the
     * save_button ID.
     */
    public final SearchBarInnerBinding header;

    /**
     * Found by ID container, so it is a child view and not the root itself.
     */
    public final RelativeLayout container;

    public final TextView label;

    public final TextView hint;

    private FormEditBinding(RelativeLayout root, EditText firstInput,
            EditText secondInput, SearchBarInnerBinding header,
            NavBarBinding navBar, RelativeLayout container, TextView label,
            TextView subtitle, TextView hint, TextView counter,
            TextView action, View line2, View line1) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.header = header;
        this.container = container;
        this.label = label;
        this.hint = hint;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static FormEditBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout parameters from, and the
        // root is left detached.
        return inflate(inflater, null, false);
    }

    public static FormEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false while still handing over the parent lets a non-null parent supply layout
        // parameters suited to it. The attaching is then done separately below.
        View root = inflater.inflate(R.layout.form_edit, parent, false);
        // A true flag with a null parent reaches addView on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormEditBinding bind(View rootView) {
        // Set just before each missingId call, so the failure message names the view that was not
        // found.
        int id;
        EditText firstInput = rootView.findViewById(R.id.first_input);
        if (firstInput == null) {
            id = R.id.first_input;
            return missingId(rootView, id);
        }
        EditText secondInput = rootView.findViewById(R.id.second_input);
        if (secondInput == null) {
            id = R.id.second_input;
            return missingId(rootView, id);
        }
        View headerView = rootView.findViewById(R.id.titleBar);
        if (headerView == null) {
            id = R.id.titleBar;
            return missingId(rootView, id);
        }
        // The ID change below can only happen after this binding exists, because header.rightText
        // is read from it.
        SearchBarInnerBinding header = SearchBarInnerBinding.bind(headerView);
        // The service item form compares save_button for the header's save text.
        header.rightText.setId(R.id.save_button);
        // From here on, lookups by save_button reach the header's right-hand text, and any ID it
        // had before no longer finds it.
        View navBarView = rootView.findViewById(R.id.actions);
        if (navBarView == null) {
            id = R.id.actions;
            return missingId(rootView, id);
        }
        NavBarBinding navBar = NavBarBinding.bind(navBarView);
        RelativeLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            id = R.id.container;
            return missingId(rootView, id);
        }
        TextView label = rootView.findViewById(R.id.label);
        if (label == null) {
            id = R.id.label;
            return missingId(rootView, id);
        }
        // Every remaining lookup is required. A missing subtitle, counter, action or line view
        // aborts bind just as a stored field would.
        TextView subtitle = rootView.findViewById(R.id.subtitle_0929);
        if (subtitle == null) {
            id = R.id.subtitle_0929;
            return missingId(rootView, id);
        }
        TextView hint = rootView.findViewById(R.id.hint);
        if (hint == null) {
            id = R.id.hint;
            return missingId(rootView, id);
        }
        TextView counter = rootView.findViewById(R.id.counter);
        if (counter == null) {
            id = R.id.counter;
            return missingId(rootView, id);
        }
        TextView action = rootView.findViewById(R.id.action_096f);
        if (action == null) {
            id = R.id.action_096f;
            return missingId(rootView, id);
        }
        View line2 = rootView.findViewById(R.id.line2);
        if (line2 == null) {
            id = R.id.line2;
            return missingId(rootView, id);
        }
        View line1 = rootView.findViewById(R.id.line1);
        if (line1 == null) {
            id = R.id.line1;
            return missingId(rootView, id);
        }
        // Reached only when every lookup above returned a view. The arguments must follow the
        // constructor's parameter order.
        return new FormEditBinding((RelativeLayout) rootView, firstInput, secondInput, header, navBar, container, label, subtitle, hint, counter, action, line2, line1);
    }

    /**
     * Declared to return the binding type but always throws, so bind can write return
     * missingId(...) and the compiler treats the branch as finished. getResourceName turns the
     * numeric ID into its full resource name for the message, and it throws
     * Resources.NotFoundException itself if the ID is unknown.
     */
    private static FormEditBinding missingId(View view, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
