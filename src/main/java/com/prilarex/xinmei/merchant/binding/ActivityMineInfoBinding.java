/*
 * inflate inflates the layout and passes the root to bind, which finds seven required views by id
 * below the root and keeps them in public final fields. The lookups run in a fixed order and stop
 * at the first miss, throwing a NullPointerException that names that view's resource. The root
 * itself must be a LinearLayout.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

/**
 * Binds R.layout.activity_mine_info. Written from what its users read (ui/mine/view/mineInfo/MineInfoActivity.java).
 */
public final class ActivityMineInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final TextView discountView;

    @NonNull
    public final LinearLayout cameraLayout;

    @NonNull
    public final LinearLayout nicknameLayout;

    @NonNull
    public final LinearLayout businessCardLayout;

    @NonNull
    public final LinearLayout addressLayout;

    /**
     * Private, so instances come only from bind, which passes every view non-null.
     */
    private ActivityMineInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView avatarView,
            @NonNull TextView nicknameView,
            @NonNull TextView discountView,
            @NonNull LinearLayout cameraLayout,
            @NonNull LinearLayout nicknameLayout,
            @NonNull LinearLayout businessCardLayout,
            @NonNull LinearLayout addressLayout) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.discountView = discountView;
        this.cameraLayout = cameraLayout;
        this.nicknameLayout = nicknameLayout;
        this.businessCardLayout = businessCardLayout;
        this.addressLayout = addressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens afterward
        // through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing from the freshly inflated layout, bind throws here, so a layout
        // edit that drops or renames an id fails at inflate time.
        return bind(root);
    }

    @NonNull
    public static ActivityMineInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, which the code after the block reports.
        missingId: {
            id = R.id.avatar_view;
            // findViewById searches the root and all of its descendants and returns the first
            // match.
            AvatarView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.nickname_view;
            TextView nicknameView = rootView.findViewById(id);
            if (nicknameView == null) {
                break missingId;
            }

            id = R.id.discount_view;
            TextView discountView = rootView.findViewById(id);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.camera_layout;
            LinearLayout cameraLayout = rootView.findViewById(id);
            if (cameraLayout == null) {
                break missingId;
            }

            id = R.id.nickname_layout;
            LinearLayout nicknameLayout = rootView.findViewById(id);
            if (nicknameLayout == null) {
                break missingId;
            }

            id = R.id.business_card_layout;
            LinearLayout businessCardLayout = rootView.findViewById(id);
            if (businessCardLayout == null) {
                break missingId;
            }

            id = R.id.address_layout;
            LinearLayout addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }

            // Reached only when all seven views are found. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityMineInfoBinding((LinearLayout) rootView, avatarView, nicknameView, discountView, cameraLayout, nicknameLayout, businessCardLayout, addressLayout);
        }
        // Gives the full resource name, of the form package:id/avatar_view when avatar_view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
