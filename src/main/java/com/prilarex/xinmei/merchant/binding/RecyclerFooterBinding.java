/*
 * Binds the recycler_footer layout: a RecyclerView, two text views and a divider under a
 * RelativeLayout root. The inflate overloads inflate the layout and call bind, which can also be
 * called directly on an existing root. bind checks rv_footer, tv_left, tv_right and view_line in
 * that order. It throws a NullPointerException naming the first missing ID; otherwise it builds
 * the binding.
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
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;

public final class RecyclerFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Refers to the same RelativeLayout as the root, because bind passes the root for both
     * arguments.
     */
    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    private RecyclerFooterBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
                                  @NonNull RelativeLayout rootView2, @NonNull TextView leftText,
                                  @NonNull TextView rightText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.footerContainer = rootView2;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The root is inflated without attaching and added on the next step, so the return value
        // is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.recycler_footer, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFooterBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.rv_footer;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // The cast runs only after rv_footer is found, so a root that is not a
                // RelativeLayout fails with a ClassCastException at this point.
                RelativeLayout root = (RelativeLayout) rootView;

                id = R.id.tv_left;
                TextView tvLeft = rootView.findViewById(id);
                if (tvLeft != null) {
                    id = R.id.tv_right;
                    TextView tvRight = rootView.findViewById(id);
                    if (tvRight != null) {
                        id = R.id.view_line;
                        View viewDivider = rootView.findViewById(id);
                        // The divider under view_line is required, like the other three views.
                        if (viewDivider != null) {
                            return new RecyclerFooterBinding(root, recyclerView, root, tvLeft, tvRight, viewDivider);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, so the message names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
