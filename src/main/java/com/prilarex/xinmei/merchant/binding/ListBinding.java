/*
 * Binds the list layout that many screens share: a RecyclerView, an empty-state text and three
 * included blocks, bound as a SearchBarInnerBinding header, a TabBarBinding filter and a
 * NavBarBinding toolbar. bind looks up each view in order and throws a NullPointerException naming
 * the first missing ID. Along the way it also changes two view IDs inside the header. The holder
 * exposes the toolbar under two fields, toolbar and row, which refer to one object.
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
 * Binds R.layout.list. Written from what its users read (ui/workbench/view/customer/MemberMangmentActivity.java, ui/workbench/view/notification/RelevanceCouponActivity.java, ui/workbench/view/staff/v/WorkClassesListActivity.java, ui/workbench/view/staff/v/StaffMangmentActivity.java, ui/workbench/view/staff/v/SelectStaffKindActivity.java, ui/workbench/view/project_management/view/SelectedCraftsmanActivity.java, ui/workbench/view/store_setting/StoreAlbumActivity.java, ui/order/view/oderoperation/ChangeBarberActivity.java, ui/order/view/checkout/SelectGrouponListActivity.java, ui/order/view/cusfile/CustomerRemarkActivity.java, ui/mine/view/storeinfo/MineStoreDetailsActivity.java, ui/mine/view/mineInfo/MineAddressActivity.java).
 */
public final class ListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    /**
     * Built from the view under R.id.header. By the time bind returns, its confirmText and
     * confirmButton views carry the IDs save_tv and confirmButton.
     */
    @NonNull
    public final SearchBarInnerBinding header;

    @NonNull
    public final TabBarBinding filter;

    @NonNull
    public final NavBarBinding toolbar;

    /**
     * row holds the same NavBarBinding instance as toolbar, so changes made through one are seen
     * through the other.
     */
    @NonNull
    public final NavBarBinding row;

    private ListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView list,
            @NonNull TextView emptyText,
            @NonNull SearchBarInnerBinding header,
            @NonNull TabBarBinding filter,
            @NonNull NavBarBinding toolbar,
            @NonNull NavBarBinding row) {
        this.rootView = rootView;
        this.list = list;
        this.emptyText = emptyText;
        this.header = header;
        this.filter = filter;
        this.toolbar = toolbar;
        this.row = row;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The root is attached by the addView below when
        // attachToParent is true, and a null parent then fails.
        View root = inflater.inflate(R.layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the first missing ID. The order is list,
        // empty_text, header, filter, toolbar.
        missingId: {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            // The header is bound and its IDs are changed before filter and toolbar are looked up.
            SearchBarInnerBinding header = SearchBarInnerBinding.bind(headerView);
            // The screens on this layout compare save_tv for the header's confirm text (job
            // picker) and confirmButton for its confirm button (customer remarks).
            header.confirmText.setId(R.id.save_tv);
            // setId replaces the views' previous IDs. Because this runs before the later lookups,
            // a bind that then throws on filter or toolbar still leaves these header views with
            // their new IDs.
            header.confirmButton.setId(R.id.confirmButton);

            id = R.id.filter;
            View filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }
            // Wrapped only after the null check, so TabBarBinding.bind never receives null from
            // this method.
            TabBarBinding filter = TabBarBinding.bind(filterView);

            id = R.id.toolbar;
            View toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            NavBarBinding toolbar = NavBarBinding.bind(toolbarView);

            // The buttons a screen reads from row sit in its one nav bar.
            NavBarBinding row = toolbar;

            // toolbar is passed twice, once for toolbar and once through row, so both fields point
            // to one binding. The root cast to LinearLayout is the last check.
            return new ListBinding((LinearLayout) rootView, list, emptyText, header, filter, toolbar, row);
        }
        // Reached only through a break, with id naming the view that was not found.
        // getResourceName makes that ID readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
