/*
 * Holds typed references to the children of an inflated layout whose root is a LinearLayout: an
 * avatar, three text views and a sex icon. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child once and stops with a NullPointerException naming the first id
 * it cannot find.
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
 * Binds R.layout.radio_settings_status_bar. Written from what its users read (ui/order/view/oderoperation/ApplyPassOrderActivity.java).
 */
public final class RadioSettingsStatusBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final ImageView ivSex;

    private RadioSettingsStatusBarBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarView ivAvatar,
            @NonNull TextView tvNickname,
            @NonNull TextView tvFirstName,
            @NonNull TextView tvPhone,
            @NonNull ImageView ivSex) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvFirstName = tvFirstName;
        this.tvPhone = tvPhone;
        this.ivSex = ivSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioSettingsStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the caller must add getRoot to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioSettingsStatusBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only lends layout params here.
        // The addView below does the attaching, and a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.radio_settings_status_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioSettingsStatusBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so a null result breaks out with id holding
        // exactly the view that is missing.
        missingId: {
            id = R.id.radio_settings_status_bar_iv_avatar;
            AvatarView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.radio_settings_status_bar_tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.radio_settings_status_bar_tv_first_name;
            TextView tvFirstName = rootView.findViewById(id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.radio_settings_status_bar_tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.radio_settings_status_bar_iv_sex;
            ImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a LinearLayout. Any other root throws
            // ClassCastException, even after all five children were found.
            return new RadioSettingsStatusBarBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvFirstName, tvPhone, ivSex);
        }
        // getResourceName gives the package:type/name form. For example, it gives
        // <package>:id/radio_settings_status_bar_tv_phone when only the phone view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
