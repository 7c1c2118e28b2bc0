package com.prilarex.xinmei.merchant.binding;

import android.widget.ImageView;
import android.widget.TextView;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Binds R.layout.header_panel. Written from what its users read (the bindings that include it).
 */
public final class HeaderPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final ImageView sexIcon;

    @NonNull
    public final TextView firstNameText;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout craftsmanLayout;

    @NonNull
    public final TextView repairHintText;

    @NonNull
    public final TextView craftsmanNameText;

    @NonNull
    public final TextView storeNameText;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView earmarkText;

    @NonNull
    public final TextView staffText;

    @NonNull
    public final TextView activityText;

    private HeaderPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.avatarView = rootView.findViewById(R.id.avatarView);
        this.nicknameText = rootView.findViewById(R.id.tv_order_nickname);
        this.sexIcon = rootView.findViewById(R.id.iv_order_sex);
        this.firstNameText = rootView.findViewById(R.id.tv_order_first_name);
        this.mobileText = rootView.findViewById(R.id.tv_order_mobile);
        this.statusText = rootView.findViewById(R.id.tv_order_status_text);
        this.craftsmanLayout = rootView.findViewById(R.id.ll_order_craftsman);
        this.repairHintText = rootView.findViewById(R.id.tv_repair_hint);
        this.craftsmanNameText = rootView.findViewById(R.id.tv_order_craftsman_name);
        this.storeNameText = rootView.findViewById(R.id.tv_order_store_name);
        this.orderNoText = rootView.findViewById(R.id.tv_order_no);
        this.createTimeText = rootView.findViewById(R.id.tv_order_create_time);
        this.earmarkText = rootView.findViewById(R.id.tv_order_earmark);
        this.staffText = rootView.findViewById(R.id.tv_order_staff);
        this.activityText = rootView.findViewById(R.id.tv_order_activity);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderPanelBinding bind(@NonNull View rootView) {
        return new HeaderPanelBinding((LinearLayout) rootView);
    }
}
