/*
 * Wraps an inflated page_footer layout and keeps its root LinearLayout and one required TextView
 * in final fields. Both inflate overloads end in bind, and the constructor is private, so every
 * instance comes from bind after its lookup has succeeded.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.page_footer. Written from what its users read (the bindings that include it).
 */
public final class PageFooterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dataEntry;

    private PageFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dataEntry) {
        this.rootView = rootView;
        this.dataEntry = dataEntry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // for it, and the add is done on the next line. With attachToParent true, a null parent
        // fails there with NullPointerException.
        View root = inflater.inflate(R.layout.page_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.page_footer_data_entry;
            TextView dataEntry = rootView.findViewById(id);
            // A missing view leaves the labeled block, skips construction and falls through to the
            // throw below.
            if (dataEntry == null) {
                break missingId;
            }

            return new PageFooterBinding((LinearLayout) rootView, dataEntry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
