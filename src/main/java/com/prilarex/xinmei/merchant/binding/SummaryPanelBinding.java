package com.prilarex.xinmei.merchant.binding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.summary_panel. Written from what its users read (the bindings that include it).
 */
public final class SummaryPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final RecyclerView infoRecyclerView;

    @NonNull
    public final TextView payAmountText;

    @NonNull
    public final RelativeLayout giftSectionLayout;

    @NonNull
    public final RelativeLayout giftItemLayout;

    @NonNull
    public final TextView giftItemText;

    @NonNull
    public final View giftDivider1;

    @NonNull
    public final RelativeLayout giftProductLayout;

    @NonNull
    public final TextView giftProductText;

    @NonNull
    public final View giftDivider2;

    @NonNull
    public final RelativeLayout giftServiceLayout;

    @NonNull
    public final TextView giftServiceText;

    @NonNull
    public final View giftDivider3;

    @NonNull
    public final RelativeLayout giftCouponRow;

    @NonNull
    public final RelativeLayout giftCouponLayout;

    @NonNull
    public final TextView giftCouponText;

    @NonNull
    public final RelativeLayout giftCardRow;

    @NonNull
    public final RelativeLayout giftCollectionLayout;

    @NonNull
    public final TextView giftCollectionText;

    @NonNull
    public final RelativeLayout giftOtherLayout;

    @NonNull
    public final TextView giftOtherText;

    private SummaryPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.infoLayout = rootView.findViewById(R.id.rl_order_info);
        this.infoRecyclerView = rootView.findViewById(R.id.rv_order_info);
        this.payAmountText = rootView.findViewById(R.id.tv_pay_amount_text);
        this.giftSectionLayout = rootView.findViewById(R.id.gift_section_layout);
        this.giftItemLayout = rootView.findViewById(R.id.gift_item_layout);
        this.giftItemText = rootView.findViewById(R.id.gift_item_text);
        this.giftDivider1 = rootView.findViewById(R.id.gift_divider1);
        this.giftProductLayout = rootView.findViewById(R.id.gift_product_layout);
        this.giftProductText = rootView.findViewById(R.id.gift_product_text);
        this.giftDivider2 = rootView.findViewById(R.id.gift_divider2);
        this.giftServiceLayout = rootView.findViewById(R.id.gift_service_layout);
        this.giftServiceText = rootView.findViewById(R.id.gift_service_text);
        this.giftDivider3 = rootView.findViewById(R.id.gift_divider3);
        this.giftCouponRow = rootView.findViewById(R.id.gift_coupon_row);
        this.giftCouponLayout = rootView.findViewById(R.id.gift_coupon_layout);
        this.giftCouponText = rootView.findViewById(R.id.gift_coupon_text);
        this.giftCardRow = rootView.findViewById(R.id.gift_card_row);
        this.giftCollectionLayout = rootView.findViewById(R.id.gift_collection_layout);
        this.giftCollectionText = rootView.findViewById(R.id.gift_collection_text);
        this.giftOtherLayout = rootView.findViewById(R.id.gift_other_layout);
        this.giftOtherText = rootView.findViewById(R.id.gift_other_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryPanelBinding bind(@NonNull View rootView) {
        return new SummaryPanelBinding((LinearLayout) rootView);
    }
}
