/*
 * Collects nine views of the order page into public final fields: an item type title, an item
 * list, a total price text, staff, info and repair containers, an info list, a pay amount text and
 * a percent button. Unlike the other bindings here, it has no inflate methods and no root field,
 * and it does not implement ViewBinding. Callers pass an already inflated view to bind, which
 * searches that view's whole subtree. Lookups follow a fixed order, and the first absent ID aborts
 * with a NullPointerException naming it, so a returned instance has all nine fields set.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds the order sections of R.layout.merchant_page (the services with their total, the payment info, the repair
 * bar), looked up in the page itself. Written from what its user reads (ui/order/view/oderoperation/CheckOrderDetailActivity.java
 * through MerchantPageBinding's bannerLayout, detailLayout and footerLayout).
 */
public final class MerchantPageSectionsBinding {

    @NonNull
    public final TextView itemTypeTitle;

    @NonNull
    public final RecyclerView itemRecyclerView;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final RelativeLayout staffLayout;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final RecyclerView infoRecyclerView;

    @NonNull
    public final TextView payAmountText;

    @NonNull
    public final RelativeLayout repairLayout;

    @NonNull
    public final TextView setPercentButton;

    /**
     * Private, so bind is the only way to build one, and only after every lookup succeeds; nothing
     * here keeps the root view, so callers that need it must hold it themselves.
     */
    private MerchantPageSectionsBinding(@NonNull TextView itemTypeTitle,
            @NonNull RecyclerView itemRecyclerView,
            @NonNull TextView totalPriceText,
            @NonNull RelativeLayout staffLayout,
            @NonNull RelativeLayout infoLayout,
            @NonNull RecyclerView infoRecyclerView,
            @NonNull TextView payAmountText,
            @NonNull RelativeLayout repairLayout,
            @NonNull TextView setPercentButton) {
        this.itemTypeTitle = itemTypeTitle;
        this.itemRecyclerView = itemRecyclerView;
        this.totalPriceText = totalPriceText;
        this.staffLayout = staffLayout;
        this.infoLayout = infoLayout;
        this.infoRecyclerView = infoRecyclerView;
        this.payAmountText = payAmountText;
        this.repairLayout = repairLayout;
        this.setPercentButton = setPercentButton;
    }

    /**
     * rootView can be any view whose descendants carry these IDs; it is never cast, so its own
     * class does not matter.
     */
    @NonNull
    public static MerchantPageSectionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // All these IDs share the nav_bar_ prefix but are resolved against whatever root is
            // passed, so that root must contain each of them.
            id = R.id.nav_bar_item_type_title;
            TextView itemTypeTitle = rootView.findViewById(id);
            if (itemTypeTitle == null) {
                break missingId;
            }

            // A second RecyclerView is looked up further down by its own ID; this binding sets no
            // adapter or layout manager on either list.
            id = R.id.nav_bar_item_recycler_view;
            RecyclerView itemRecyclerView = rootView.findViewById(id);
            if (itemRecyclerView == null) {
                break missingId;
            }

            id = R.id.nav_bar_total_price_text;
            TextView totalPriceText = rootView.findViewById(id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.nav_bar_staff_layout;
            RelativeLayout staffLayout = rootView.findViewById(id);
            if (staffLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_info_layout;
            RelativeLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_info_recycler_view;
            RecyclerView infoRecyclerView = rootView.findViewById(id);
            if (infoRecyclerView == null) {
                break missingId;
            }

            id = R.id.nav_bar_pay_amount_text;
            TextView payAmountText = rootView.findViewById(id);
            if (payAmountText == null) {
                break missingId;
            }

            id = R.id.nav_bar_repair_layout;
            RelativeLayout repairLayout = rootView.findViewById(id);
            if (repairLayout == null) {
                break missingId;
            }

            id = R.id.nav_bar_set_percent_button;
            TextView setPercentButton = rootView.findViewById(id);
            if (setPercentButton == null) {
                break missingId;
            }

            return new MerchantPageSectionsBinding(itemTypeTitle, itemRecyclerView, totalPriceText, staffLayout, infoLayout, infoRecyclerView, payAmountText, repairLayout, setPercentButton);
        }
        // Reached only through a break, with id still holding the failed lookup. Example: if
        // payAmountText is missing, the name of nav_bar_pay_amount_text is reported and the repair
        // and button lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
