/*
 * Gives the works-manage screen typed, final references to its views so they are looked up once
 * rather than on every use. Both inflate methods inflate the layout and pass its root to bind;
 * bind finds two text buttons, a RecyclerView and an included block in a fixed order, and then
 * builds the holder. If any view is missing, binding stops with a NullPointerException that names
 * that view's resource ID. A root that is not a LinearLayout fails the cast in bind.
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
 * Binds R.layout.activity_works_manage. Written from what its users read (ui/workbench/view/works_manage/WorksManageActivity.java).
 */
public final class ActivityWorksManageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstButton;

    @NonNull
    public final TextView secondButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Unlike the other fields, this is not a raw View: it is whatever TabBarBinding.bind returned
     * for the view found under include_empty.
     */
    @NonNull
    public final TabBarBinding includeEmpty;

    private ActivityWorksManageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstButton,
            @NonNull TextView secondButton,
            @NonNull RecyclerView recyclerView,
            @NonNull TabBarBinding includeEmpty) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.includeEmpty = includeEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorksManageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give the root no parent layout params and leave it detached, so
        // the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorksManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater uses it only to work out the root's
        // layout params. The next step attaches the root by hand, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_works_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorksManageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the first missing ID. The checks
        // run in the order first_button, second_button, recycler_view, include_empty, and only the
        // first missing one is reported.
        missingId: {
            id = R.id.first_button;
            // findViewById infers its type from the variable, so a view with this ID that is not a
            // TextView throws ClassCastException here rather than returning null.
            TextView firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            TextView secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.include_empty;
            View includeEmptyView = rootView.findViewById(id);
            if (includeEmptyView == null) {
                break missingId;
            }
            // The included view is bound only after the null check, so TabBarBinding.bind never
            // receives null from this method.
            TabBarBinding includeEmpty = TabBarBinding.bind(includeEmptyView);

            // The cast is the only type check on the root itself; every child has already been
            // found by this point.
            return new ActivityWorksManageBinding((LinearLayout) rootView, firstButton, secondButton, recyclerView, includeEmpty);
        }
        // getResourceName turns the int ID into its package:type/entry name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
