/*
 * Binds the item_pair_text layout, a LinearLayout root with four text views. inflate builds it and
 * passes the root to bind. bind requires all four views, throws a NullPointerException naming the
 * first missing id, and otherwise returns the binding.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilarex.xinmei.merchant.R;

import androidx.viewbinding.ViewBinding;

public final class PairTextBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView50;

    @NonNull
    public final TextView tvUnusual;

    // Views its screens read, looked up in bind like the others.
    public final TextView doneText;

    /**
     * doneText comes from id first_text and viewOrderText from id second_text.
     */
    public final TextView viewOrderText;


    /**
     * Private; only bind calls it, after every lookup succeeded.
     */
    private PairTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView50,
            @NonNull TextView tvUnusual,
            TextView doneText, TextView viewOrderText) {
        this.doneText = doneText;
        this.viewOrderText = viewOrderText;
        this.rootView = rootView;
        this.textView50 = textView50;
        this.tvUnusual = tvUnusual;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true, addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_pair_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairTextBinding bind(@NonNull View rootView) {
        // Each break leaves the id of the missing view here.
        int id;
        // Success returns inside this block, so the lines after it run only on a break.
        missingId: {
            id = R.id.textView50;
            TextView textView50 = rootView.findViewById(id);
            if (textView50 == null) {
                break missingId;
            }

            id = R.id.tv_unusual;
            TextView tvUnusual = rootView.findViewById(id);
            if (tvUnusual == null) {
                break missingId;
            }

            // These two lookups throw with their own ids and leave id unchanged.
            TextView doneText = rootView.findViewById(R.id.first_text);
            if (doneText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.first_text)));
            }
            TextView viewOrderText = rootView.findViewById(R.id.second_text);
            if (viewOrderText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.second_text)));
            }
            // The root is cast to LinearLayout only after all four views are found.
            return new PairTextBinding((LinearLayout) rootView, textView50, tvUnusual, doneText, viewOrderText);
        }
        // A missing tv_unusual, for example, gives a message ending in id/tv_unusual.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
