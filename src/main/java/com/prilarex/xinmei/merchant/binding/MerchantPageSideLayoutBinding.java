/*
 * Exposes the eight required children of merchant_page_side_layout as public final fields of an
 * unchanging holder: a container, six texts and an EditText. inflate builds the views from the
 * layout resource and calls bind, which finds each child by ID in a fixed order and constructs the
 * binding. bind also works on a view tree inflated some other way. When any ID cannot be found,
 * bind throws a NullPointerException naming the first missing one rather than returning a partly
 * filled binding.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.merchant_page_side_layout. Written from what its users read (ui/order/view/oderoperation/CheckOrderDetailActivity.java).
 */
public final class MerchantPageSideLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind gets it by casting the passed view, which throws
     * ClassCastException if the top view is not a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout trimLayout;

    @NonNull
    public final TextView goodsNameText;

    @NonNull
    public final TextView cardNameText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView giftText;

    @NonNull
    public final TextView percentNameText;

    @NonNull
    public final TextView percentDescText;

    /**
     * Typed as EditText, so its text can be edited; the lookup's cast fails with
     * ClassCastException if the layout element is not an EditText.
     */
    @NonNull
    public final EditText editButton;

    /**
     * The argument order must mirror the new call in bind; six parameters are TextViews, so a swap
     * would compile and quietly bind the wrong views.
     */
    private MerchantPageSideLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout trimLayout,
            @NonNull TextView goodsNameText,
            @NonNull TextView cardNameText,
            @NonNull TextView discountText,
            @NonNull TextView giftText,
            @NonNull TextView percentNameText,
            @NonNull TextView percentDescText,
            @NonNull EditText editButton) {
        this.rootView = rootView;
        this.trimLayout = trimLayout;
        this.goodsNameText = goodsNameText;
        this.cardNameText = cardNameText;
        this.discountText = discountText;
        this.giftText = giftText;
        this.percentNameText = percentNameText;
        this.percentDescText = percentDescText;
        this.editButton = editButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MerchantPageSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MerchantPageSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so inflation only uses parent for layout params; the
        // addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.merchant_page_side_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MerchantPageSideLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves the failing ID for the message
        // after the block.
        missingId: {
            id = R.id.merchant_page_side_layout_trim_layout;
            RelativeLayout trimLayout = rootView.findViewById(id);
            if (trimLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_side_layout_goods_name_text;
            TextView goodsNameText = rootView.findViewById(id);
            if (goodsNameText == null) {
                break missingId;
            }

            id = R.id.merchant_page_side_layout_card_name_text;
            TextView cardNameText = rootView.findViewById(id);
            if (cardNameText == null) {
                break missingId;
            }

            id = R.id.merchant_page_side_layout_discount_text;
            TextView discountText = rootView.findViewById(id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.merchant_page_side_layout_gift_text;
            TextView giftText = rootView.findViewById(id);
            if (giftText == null) {
                break missingId;
            }

            id = R.id.merchant_page_side_layout_percent_name_text;
            TextView percentNameText = rootView.findViewById(id);
            if (percentNameText == null) {
                break missingId;
            }

            id = R.id.merchant_page_side_layout_percent_desc_text;
            TextView percentDescText = rootView.findViewById(id);
            if (percentDescText == null) {
                break missingId;
            }

            id = R.id.merchant_page_side_layout_edit_button;
            EditText editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed.
            return new MerchantPageSideLayoutBinding((LinearLayout) rootView, trimLayout, goodsNameText, cardNameText, discountText, giftText, percentNameText, percentDescText, editButton);
        }
        // Example: with both the gift and the percent texts missing, the gift lookup breaks first
        // and only its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
