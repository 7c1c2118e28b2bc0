/*
 * Binds the item_action_bar layout to typed fields, so callers reach its buttons and labels
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each view by id and stops at the first one that is absent; it builds the binding only once every
 * lookup has succeeded. getRoot then returns that root for the caller to show or attach.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class ActionBarBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. It is typed as RelativeLayout because bind
     * casts the root to that type before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button payButton;

    @NonNull
    public final TextView labelA;

    @NonNull
    public final TextView revisePriceText;

    @NonNull
    public final TextView payAmountText;

    // Views its screens read, looked up in bind like the others.
    public final TextView detailText;

    public final TextView payableText;

    public final Button submitButton;


    /**
     * Private, so an instance only comes from bind after all of its lookups succeeded. It only
     * stores the references it is given.
     */
    private ActionBarBinding(@NonNull RelativeLayout rootView, @NonNull Button payButton,
            @NonNull RelativeLayout rlLabelBar, @NonNull TextView labelA,
            @NonNull TextView revisePriceText, @NonNull TextView payAmountText,
            TextView detailText, TextView payableText, Button submitButton) {
        this.detailText = detailText;
        this.payableText = payableText;
        this.submitButton = submitButton;
        this.rootView = rootView;
        this.payButton = payButton;
        this.labelA = labelA;
        this.revisePriceText = revisePriceText;
        this.payAmountText = payAmountText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when the caller asks for it. The parent only
        // supplies the root's layout params, and addView below does the attaching. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        // Each lookup before a break sets this to the id being searched. A break therefore leaves
        // the missing view's id here, and the lines after the block use it for the error message.
        int id;
        // A normal pass ends in the return inside this block, so the lines after it run only on a
        // break.
        missingId: {
            id = R.id.button2;
            Button payButton = rootView.findViewById(id);
            if (payButton == null) {
                break missingId;
            }

            // The cast sits after the payButton lookup. A missing payButton throws
            // NullPointerException first; otherwise a non-RelativeLayout root throws
            // ClassCastException here, before any label is checked.
            RelativeLayout rlLabelBar = (RelativeLayout) rootView;

            id = R.id.textView7;
            TextView labelA = rootView.findViewById(id);
            if (labelA == null) {
                break missingId;
            }

            id = R.id.labelB;
            TextView revisePriceText = rootView.findViewById(id);
            if (revisePriceText == null) {
                break missingId;
            }

            id = R.id.labelC;
            TextView payAmountText = rootView.findViewById(id);
            if (payAmountText == null) {
                break missingId;
            }

            // These lookups leave id unchanged and throw on their own, each naming its own
            // resource. A missing detail_text gives a message that names detail_text.
            TextView detailText = rootView.findViewById(R.id.detail_text);
            if (detailText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.detail_text)));
            }
            TextView payableText = rootView.findViewById(R.id.payable_text);
            if (payableText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.payable_text)));
            }
            Button submitButton = rootView.findViewById(R.id.submit_button);
            if (submitButton == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.submit_button)));
            }
            // Reached only after all seven lookups succeed.
            return new ActionBarBinding((RelativeLayout) rootView, payButton, rlLabelBar, labelA,
                    revisePriceText, payAmountText, detailText, payableText, submitButton);
        }
        // getResourceName gives the full package:type/entry name, so a missing button2 produces a
        // message ending in id/button2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
