/*
 * Holds the views of the management evaluation screen: a footer text, a list, and two nested
 * bindings for a nav bar and a tab bar. inflate creates the view tree from the layout and passes
 * it to bind. bind looks up each required child in a fixed order and builds the instance, or
 * throws a NullPointerException naming the first ID it could not find. Callers read the public
 * final fields after construction, and getRoot gives the top LinearLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.management_evaluation. Written from what its users read (ui/workbench/view/management_evaluation/ManagementEvaluationActivity.java).
 */
public final class ManagementEvaluationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView footer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NavBarBinding header;

    @NonNull
    public final TabBarBinding banner;

    private ManagementEvaluationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView footer,
            @NonNull RecyclerView recyclerView,
            @NonNull NavBarBinding header,
            @NonNull TabBarBinding banner) {
        this.rootView = rootView;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.header = header;
        this.banner = banner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManagementEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManagementEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true the view is
        // added with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.management_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManagementEvaluationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.footer;
            TextView footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // header and banner are each found as a single subview and wrapped by their own
            // binding's bind, so those bindings search only under that subview.
            id = R.id.header;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            NavBarBinding header = NavBarBinding.bind(headerView);

            id = R.id.banner;
            View bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }
            TabBarBinding banner = TabBarBinding.bind(bannerView);

            return new ManagementEvaluationBinding((LinearLayout) rootView, footer, recyclerView, header, banner);
        }
        // Reached only through a break, with id set to the lookup that returned null; the resource
        // name turns that id into readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
