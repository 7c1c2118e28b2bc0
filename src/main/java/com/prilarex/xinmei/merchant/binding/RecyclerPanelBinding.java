/*
 * Gives typed access to a LinearLayout-rooted panel. bind requires a header container, from which
 * it builds a HeaderBinding, and a RecyclerView, but only the RecyclerView is exposed as a field.
 * Both inflate paths end in bind, and a missing child makes bind throw with that child's resource
 * name.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class RecyclerPanelBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final RecyclerView listView;

    private RecyclerPanelBinding(LinearLayout rootView, HeaderBinding headerBinding,
            RecyclerView listView) {
        this.rootLayout = rootView;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPanelBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so if header_view_0241 is missing, the message names it
        // and list_view_05e1 is never searched.
        id = R.id.header_view_0241;
        View headerView = rootView.findViewById(R.id.header_view_0241);
        if (headerView != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
            id = R.id.list_view_05e1;
            RecyclerView listView = rootView.findViewById(R.id.list_view_05e1);
            if (listView != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new RecyclerPanelBinding((LinearLayout) rootView, headerBinding,
                        listView);
            }
        }
        String resourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
