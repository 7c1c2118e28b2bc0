package com.prilarex.xinmei.merchant.binding;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.content_panel. Written from what its users read (the bindings that include it).
 */
public final class ContentPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTypeTitle;

    @NonNull
    public final RecyclerView itemRecyclerView;

    @NonNull
    public final RelativeLayout staffLayout;

    @NonNull
    public final TextView totalPriceText;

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

    @NonNull
    public final TextView editButton;

    private ContentPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.itemTypeTitle = rootView.findViewById(R.id.tv_item_type_title);
        this.itemRecyclerView = rootView.findViewById(R.id.rv_order_items);
        this.staffLayout = rootView.findViewById(R.id.rl_order_staff);
        this.totalPriceText = rootView.findViewById(R.id.tv_order_total_price);
        this.trimLayout = rootView.findViewById(R.id.trim_layout);
        this.goodsNameText = rootView.findViewById(R.id.tv_goods_name_text);
        this.cardNameText = rootView.findViewById(R.id.tv_card_name_text);
        this.discountText = rootView.findViewById(R.id.tv_order_discount_text);
        this.giftText = rootView.findViewById(R.id.tv_order_gift_text);
        this.percentNameText = rootView.findViewById(R.id.tv_percent_name_text);
        this.percentDescText = rootView.findViewById(R.id.tv_percent_desc_text);
        this.editButton = rootView.findViewById(R.id.setPercent_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPanelBinding bind(@NonNull View rootView) {
        return new ContentPanelBinding((LinearLayout) rootView);
    }
}
