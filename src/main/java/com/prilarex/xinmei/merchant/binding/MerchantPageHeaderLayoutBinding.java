/*
 * Binds the fifteen required child views of merchant_page_header_layout to public final fields,
 * from an avatar and name texts through order number, time, staff and activity texts. inflate
 * builds the view tree from the layout resource and passes it to bind; bind also accepts a root
 * that was inflated some other way. bind resolves each child in a fixed order, stops at the first
 * absent ID and throws a NullPointerException naming it, so a returned binding never holds a null
 * field. The fields never change after construction, and getRoot returns the top LinearLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

/**
 * Binds R.layout.merchant_page_header_layout. Written from what its users read (ui/order/view/oderoperation/CheckOrderDetailActivity.java).
 */
public final class MerchantPageHeaderLayoutBinding implements ViewBinding {

    /**
     * Held so getRoot can return it; bind casts its argument to LinearLayout, so the argument must
     * be the layout's top view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AvatarView is the app's own view class; findViewById is generic, so the result is cast on
     * assignment and throws ClassCastException if the XML element is of another class.
     */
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

    /**
     * Private, so instances come only from bind after all fifteen views are checked. The parameter
     * order must match the call in bind, because most parameters share the TextView type and a
     * swap would still compile.
     */
    private MerchantPageHeaderLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView,
            @NonNull TextView nicknameText,
            @NonNull ImageView sexIcon,
            @NonNull TextView firstNameText,
            @NonNull TextView mobileText,
            @NonNull TextView statusText,
            @NonNull LinearLayout craftsmanLayout,
            @NonNull TextView repairHintText,
            @NonNull TextView craftsmanNameText,
            @NonNull TextView storeNameText,
            @NonNull TextView orderNoText,
            @NonNull TextView createTimeText,
            @NonNull TextView earmarkText,
            @NonNull TextView staffText,
            @NonNull TextView activityText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.sexIcon = sexIcon;
        this.firstNameText = firstNameText;
        this.mobileText = mobileText;
        this.statusText = statusText;
        this.craftsmanLayout = craftsmanLayout;
        this.repairHintText = repairHintText;
        this.craftsmanNameText = craftsmanNameText;
        this.storeNameText = storeNameText;
        this.orderNoText = orderNoText;
        this.createTimeText = createTimeText;
        this.earmarkText = earmarkText;
        this.staffText = staffText;
        this.activityText = activityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MerchantPageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MerchantPageHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes false for attaching and adds the view afterwards; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.merchant_page_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MerchantPageHeaderLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so it still names the failing view when a break
        // leaves the labeled block.
        int id;
        missingId: {
            // Lookups run in field declaration order. findViewById searches the root and all its
            // descendants, so an ID reused in a nested part of the tree can match there.
            id = R.id.merchant_page_header_layout_avatar_view;
            AvatarView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_nickname_text;
            TextView nicknameText = rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_sex_icon;
            ImageView sexIcon = rootView.findViewById(id);
            if (sexIcon == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_first_name_text;
            TextView firstNameText = rootView.findViewById(id);
            if (firstNameText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_mobile_text;
            TextView mobileText = rootView.findViewById(id);
            if (mobileText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The only container among these children; the generic findViewById result is cast to
            // LinearLayout on assignment.
            id = R.id.merchant_page_header_layout_craftsman_layout;
            LinearLayout craftsmanLayout = rootView.findViewById(id);
            if (craftsmanLayout == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_repair_hint_text;
            TextView repairHintText = rootView.findViewById(id);
            if (repairHintText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_craftsman_name_text;
            TextView craftsmanNameText = rootView.findViewById(id);
            if (craftsmanNameText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_store_name_text;
            TextView storeNameText = rootView.findViewById(id);
            if (storeNameText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_order_no_text;
            TextView orderNoText = rootView.findViewById(id);
            if (orderNoText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_create_time_text;
            TextView createTimeText = rootView.findViewById(id);
            if (createTimeText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_earmark_text;
            TextView earmarkText = rootView.findViewById(id);
            if (earmarkText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_staff_text;
            TextView staffText = rootView.findViewById(id);
            if (staffText == null) {
                break missingId;
            }

            id = R.id.merchant_page_header_layout_activity_text;
            TextView activityText = rootView.findViewById(id);
            if (activityText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null views.
            return new MerchantPageHeaderLayoutBinding((LinearLayout) rootView, avatarView, nicknameText, sexIcon, firstNameText, mobileText, statusText, craftsmanLayout, repairHintText, craftsmanNameText, storeNameText, orderNoText, createTimeText, earmarkText, staffText, activityText);
        }
        // Example: if the earmark and staff texts are both missing, the earmark lookup breaks
        // first, so the message names the earmark ID and the staff lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
