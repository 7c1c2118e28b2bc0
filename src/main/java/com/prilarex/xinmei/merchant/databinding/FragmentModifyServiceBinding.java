/*
 * Holds the modify-service fragment's views: one RecyclerView and an included section bound
 * through SearchBarInnerBinding. inflate builds R.layout.fragment_modify_service and hands the
 * root to bind. bind looks up both IDs in order and throws, naming the first one it fails to find.
 */
package com.prilarex.xinmei.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SearchBarInnerBinding;

/**
 * Binds R.layout.fragment_modify_service. Written from what its users read (ui/order/view/modifyservice/ModifyServiceFragment.java).
 */
public final class FragmentModifyServiceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from the view under empty_include, so its own lookups search only that subtree.
     */
    @NonNull
    public final SearchBarInnerBinding emptyInclude;

    private FragmentModifyServiceBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SearchBarInnerBinding emptyInclude) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyInclude = emptyInclude;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModifyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so the returned view is the layout root. Attaching is
        // done below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_modify_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModifyServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_include;
            View emptyIncludeView = rootView.findViewById(id);
            if (emptyIncludeView == null) {
                break missingId;
            }
            // A view missing inside the included layout makes this nested bind throw with that
            // inner ID, not empty_include.
            SearchBarInnerBinding emptyInclude = SearchBarInnerBinding.bind(emptyIncludeView);

            // Reached only after both lookups succeed. The root must be a LinearLayout for this
            // cast.
            return new FragmentModifyServiceBinding((LinearLayout) rootView, recyclerView, emptyInclude);
        }
        // The full resource name of the failed ID, of the form package:id/entry, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
