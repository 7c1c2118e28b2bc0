/*
 * Binds eighteen required children of merchant_page_title_layout to public final fields: a gift
 * section container, six gift texts, eight gift containers and rows, and three dividers. inflate
 * creates the view tree from the layout and passes it to bind. bind resolves each ID with
 * findViewById in a fixed sequence, then builds the binding through its private constructor. The
 * first ID not found ends the sequence and raises a NullPointerException carrying that ID's
 * resource name, so callers get either every field set or no binding at all. The fields never
 * change after construction, and getRoot returns the top LinearLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.merchant_page_title_layout. Written from what its users read (ui/order/view/oderoperation/CheckOrderDetailActivity.java).
 */
public final class MerchantPageTitleLayoutBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot; bind casts the root it receives to LinearLayout,
     * so any other top view throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout giftSectionLayout;

    @NonNull
    public final TextView giftItemText;

    @NonNull
    public final TextView giftProductText;

    @NonNull
    public final TextView giftServiceText;

    @NonNull
    public final TextView giftCouponText;

    @NonNull
    public final TextView giftCollectionText;

    @NonNull
    public final TextView giftOtherText;

    @NonNull
    public final RelativeLayout giftItemLayout;

    @NonNull
    public final RelativeLayout giftProductLayout;

    @NonNull
    public final RelativeLayout giftServiceLayout;

    @NonNull
    public final RelativeLayout giftOtherLayout;

    @NonNull
    public final RelativeLayout giftCouponLayout;

    /**
     * The three dividers are typed as plain View, so only View operations such as setVisibility
     * apply to them; they are stored in the order 3, 1, 2.
     */
    @NonNull
    public final View giftDivider3;

    @NonNull
    public final View giftDivider1;

    @NonNull
    public final View giftDivider2;

    @NonNull
    public final RelativeLayout giftCollectionLayout;

    @NonNull
    public final RelativeLayout giftCouponRow;

    @NonNull
    public final RelativeLayout giftCardRow;

    /**
     * Private, so only bind creates instances. Its eighteen child arguments follow the lookup
     * order in bind, and since many share the RelativeLayout or TextView type, a swapped argument
     * would compile and bind the wrong view.
     */
    private MerchantPageTitleLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout giftSectionLayout,
            @NonNull TextView giftItemText,
            @NonNull TextView giftProductText,
            @NonNull TextView giftServiceText,
            @NonNull TextView giftCouponText,
            @NonNull TextView giftCollectionText,
            @NonNull TextView giftOtherText,
            @NonNull RelativeLayout giftItemLayout,
            @NonNull RelativeLayout giftProductLayout,
            @NonNull RelativeLayout giftServiceLayout,
            @NonNull RelativeLayout giftOtherLayout,
            @NonNull RelativeLayout giftCouponLayout,
            @NonNull View giftDivider3,
            @NonNull View giftDivider1,
            @NonNull View giftDivider2,
            @NonNull RelativeLayout giftCollectionLayout,
            @NonNull RelativeLayout giftCouponRow,
            @NonNull RelativeLayout giftCardRow) {
        this.rootView = rootView;
        this.giftSectionLayout = giftSectionLayout;
        this.giftItemText = giftItemText;
        this.giftProductText = giftProductText;
        this.giftServiceText = giftServiceText;
        this.giftCouponText = giftCouponText;
        this.giftCollectionText = giftCollectionText;
        this.giftOtherText = giftOtherText;
        this.giftItemLayout = giftItemLayout;
        this.giftProductLayout = giftProductLayout;
        this.giftServiceLayout = giftServiceLayout;
        this.giftOtherLayout = giftOtherLayout;
        this.giftCouponLayout = giftCouponLayout;
        this.giftDivider3 = giftDivider3;
        this.giftDivider1 = giftDivider1;
        this.giftDivider2 = giftDivider2;
        this.giftCollectionLayout = giftCollectionLayout;
        this.giftCouponRow = giftCouponRow;
        this.giftCardRow = giftCardRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This form creates a detached view with no parent, so no layout params come from a parent at
     * inflation.
     */
    @NonNull
    public static MerchantPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MerchantPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only provides layout params; when attachToParent
        // is true, addView follows and parent must not be null.
        View root = inflater.inflate(R.layout.merchant_page_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MerchantPageTitleLayoutBinding bind(@NonNull View rootView) {
        // Set before every lookup; after a break it still names the view that was not found.
        int id;
        missingId: {
            // The section container is checked first, so if the layout lacks it, the error names
            // it even when later children are also missing.
            id = R.id.merchant_page_title_layout_gift_section_layout;
            RelativeLayout giftSectionLayout = rootView.findViewById(id);
            if (giftSectionLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_item_text;
            TextView giftItemText = rootView.findViewById(id);
            if (giftItemText == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_product_text;
            TextView giftProductText = rootView.findViewById(id);
            if (giftProductText == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_service_text;
            TextView giftServiceText = rootView.findViewById(id);
            if (giftServiceText == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_coupon_text;
            TextView giftCouponText = rootView.findViewById(id);
            if (giftCouponText == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_collection_text;
            TextView giftCollectionText = rootView.findViewById(id);
            if (giftCollectionText == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_other_text;
            TextView giftOtherText = rootView.findViewById(id);
            if (giftOtherText == null) {
                break missingId;
            }

            // The gift containers are looked up only after all six texts, so a missing text is
            // reported before any missing container.
            id = R.id.merchant_page_title_layout_gift_item_layout;
            RelativeLayout giftItemLayout = rootView.findViewById(id);
            if (giftItemLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_product_layout;
            RelativeLayout giftProductLayout = rootView.findViewById(id);
            if (giftProductLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_service_layout;
            RelativeLayout giftServiceLayout = rootView.findViewById(id);
            if (giftServiceLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_other_layout;
            RelativeLayout giftOtherLayout = rootView.findViewById(id);
            if (giftOtherLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_coupon_layout;
            RelativeLayout giftCouponLayout = rootView.findViewById(id);
            if (giftCouponLayout == null) {
                break missingId;
            }

            // Dividers are looked up as 3, 1, 2, matching the field order; if divider 3 is present
            // and dividers 1 and 2 are both missing, divider 1 is reported.
            id = R.id.merchant_page_title_layout_gift_divider3;
            View giftDivider3 = rootView.findViewById(id);
            if (giftDivider3 == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_divider1;
            View giftDivider1 = rootView.findViewById(id);
            if (giftDivider1 == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_divider2;
            View giftDivider2 = rootView.findViewById(id);
            if (giftDivider2 == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_collection_layout;
            RelativeLayout giftCollectionLayout = rootView.findViewById(id);
            if (giftCollectionLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_title_layout_gift_coupon_row;
            RelativeLayout giftCouponRow = rootView.findViewById(id);
            if (giftCouponRow == null) {
                break missingId;
            }

            // The last lookup; a missing card row is reported only when the seventeen IDs before
            // it were all found.
            id = R.id.merchant_page_title_layout_gift_card_row;
            RelativeLayout giftCardRow = rootView.findViewById(id);
            if (giftCardRow == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned views.
            return new MerchantPageTitleLayoutBinding((LinearLayout) rootView, giftSectionLayout, giftItemText, giftProductText, giftServiceText, giftCouponText, giftCollectionText, giftOtherText, giftItemLayout, giftProductLayout, giftServiceLayout, giftOtherLayout, giftCouponLayout, giftDivider3, giftDivider1, giftDivider2, giftCollectionLayout, giftCouponRow, giftCardRow);
        }
        // Example: a layout without giftOtherLayout reaches here with id set to that ID, and the
        // coupon layout, divider, collection layout and row lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
