/*
 * Wraps the views of R.layout.staff_list_dialog as final fields: a LinearLayout root, a date
 * TextView, a RecyclerView and a close TextView. Both inflate overloads end in bind, which looks
 * the three views up in order and throws NullPointerException naming the first missing id, so an
 * instance exists only when all three were found.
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
 * Binds R.layout.staff_list_dialog. Written from what its users read (ui/workbench/view/staffdialog/StaffListDialog.java).
 */
public final class StaffListDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final RecyclerView rvStaff;

    @NonNull
    public final TextView btnClose;

    /**
     * Private, so every instance comes from bind with each view argument already null-checked.
     */
    private StaffListDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDate,
            @NonNull RecyclerView rvStaff,
            @NonNull TextView btnClose) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.rvStaff = rvStaff;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the layout root is returned rather than the parent,
        // with the parent still supplying layout params; attaching is left to addView, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.staff_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffListDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it holds the id that came back null,
        // e.g. R.id.rv_staff when tv_date was found but rv_staff was not.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.rv_staff;
            RecyclerView rvStaff = rootView.findViewById(id);
            if (rvStaff == null) {
                break missingId;
            }

            id = R.id.btn_close;
            TextView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, so a root that is not a
            // LinearLayout fails with ClassCastException instead of the missing-view message.
            return new StaffListDialogBinding((LinearLayout) rootView, tvDate, rvStaff, btnClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
