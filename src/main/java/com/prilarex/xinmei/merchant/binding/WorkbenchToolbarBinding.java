package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.workbench_toolbar. Written from what its users read (ui/workbench/view/WorkbenchFragment.java).
 */
public final class WorkbenchToolbarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ViewStubCompat c;

    @NonNull
    public final RelativeLayout d;

    @NonNull
    public final TabLayout e;

    @NonNull
    public final Toolbar f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final ViewStubCompat n;

    private WorkbenchToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView b,
            @NonNull ViewStubCompat c,
            @NonNull RelativeLayout d,
            @NonNull TabLayout e,
            @NonNull Toolbar f,
            @NonNull ImageView g,
            @NonNull TextView h,
            @NonNull TextView i,
            @NonNull TextView k,
            @NonNull TextView l,
            @NonNull ViewStubCompat n) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.k = k;
        this.l = l;
        this.n = n;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkbenchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkbenchToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.workbench_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkbenchToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.workbench_toolbar_b;
            ImageView b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_c;
            ViewStubCompat c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_d;
            RelativeLayout d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_e;
            TabLayout e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_f;
            Toolbar f = rootView.findViewById(id);
            if (f == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_g;
            ImageView g = rootView.findViewById(id);
            if (g == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_h;
            TextView h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_i;
            TextView i = rootView.findViewById(id);
            if (i == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_k;
            TextView k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }

            id = R.id.store_name;
            TextView l = rootView.findViewById(id);
            if (l == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_n;
            ViewStubCompat n = rootView.findViewById(id);
            if (n == null) {
                break missingId;
            }

            return new WorkbenchToolbarBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, k, l, n);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
