/*
 * Holds typed references to the views of the workbench toolbar layout so callers can use them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id in a fixed order and fails fast, naming the first id it cannot find. The
 * object owns nothing beyond these references: getRoot returns the LinearLayout root, and every
 * public field is final and set once in the private constructor.
 */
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

    /**
     * Root of the inflated layout; bind casts the view it is given to LinearLayout, so the layout
     * root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView toolbarRightIcon;

    /**
     * A placeholder that can be replaced by a real view later; once a ViewStubCompat is inflated
     * it removes itself from its parent, so this field then refers to a detached stub.
     */
    @NonNull
    public final ViewStubCompat rightViewStub;

    @NonNull
    public final RelativeLayout storeSwitchLayout;

    @NonNull
    public final TabLayout toolbarTabView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarLeftIcon;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView rightTabText;

    /**
     * Looked up by R.id.store_name rather than by a workbench_toolbar id like the other fields.
     */
    @NonNull
    public final TextView switchStoreButton;

    @NonNull
    public final ViewStubCompat topViewStub;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private WorkbenchToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView toolbarRightIcon,
            @NonNull ViewStubCompat rightViewStub,
            @NonNull RelativeLayout storeSwitchLayout,
            @NonNull TabLayout toolbarTabView,
            @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarLeftIcon,
            @NonNull TextView storeNameText,
            @NonNull TextView toolbarTitle,
            @NonNull TextView rightTabText,
            @NonNull TextView switchStoreButton,
            @NonNull ViewStubCompat topViewStub) {
        this.rootView = rootView;
        this.toolbarRightIcon = toolbarRightIcon;
        this.rightViewStub = rightViewStub;
        this.storeSwitchLayout = storeSwitchLayout;
        this.toolbarTabView = toolbarTabView;
        this.toolbar = toolbar;
        this.toolbarLeftIcon = toolbarLeftIcon;
        this.storeNameText = storeNameText;
        this.toolbarTitle = toolbarTitle;
        this.rightTabText = rightTabText;
        this.switchStoreButton = switchStoreButton;
        this.topViewStub = topViewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkbenchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkbenchToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflater returns the layout root
        // itself rather than the parent; a given parent still supplies layout params, and
        // attaching is done by addView below.
        View root = inflater.inflate(R.layout.workbench_toolbar, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkbenchToolbarBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and reassigned before each lookup, so after any break
        // it still holds the id that failed.
        int id;
        // Each break jumps past the return to the error path; the block returns only when all
        // eleven lookups succeed.
        missingId: {
            id = R.id.workbench_toolbar_b;
            // findViewById searches rootView and its whole subtree and returns null when no view
            // has the id.
            ImageView toolbarRightIcon = rootView.findViewById(id);
            if (toolbarRightIcon == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_c;
            ViewStubCompat rightViewStub = rootView.findViewById(id);
            if (rightViewStub == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_d;
            RelativeLayout storeSwitchLayout = rootView.findViewById(id);
            if (storeSwitchLayout == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_e;
            TabLayout toolbarTabView = rootView.findViewById(id);
            if (toolbarTabView == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_f;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_g;
            ImageView toolbarLeftIcon = rootView.findViewById(id);
            if (toolbarLeftIcon == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_h;
            TextView storeNameText = rootView.findViewById(id);
            if (storeNameText == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_i;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_k;
            TextView rightTabText = rootView.findViewById(id);
            if (rightTabText == null) {
                break missingId;
            }

            id = R.id.store_name;
            TextView switchStoreButton = rootView.findViewById(id);
            if (switchStoreButton == null) {
                break missingId;
            }

            id = R.id.workbench_toolbar_n;
            ViewStubCompat topViewStub = rootView.findViewById(id);
            if (topViewStub == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when
            // every child was found.
            return new WorkbenchToolbarBinding((LinearLayout) rootView, toolbarRightIcon, rightViewStub, storeSwitchLayout, toolbarTabView, toolbar, toolbarLeftIcon, storeNameText, toolbarTitle, rightTabText, switchStoreButton, topViewStub);
        }
        // getResourceName gives the full package:type/entry name of the failing id, so the message
        // names the exact view to add to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
