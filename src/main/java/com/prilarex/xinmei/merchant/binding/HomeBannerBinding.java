/*
 * Binds the home_banner layout: a ConstraintLayout holding a banner carousel, flexbox tag areas,
 * switch buttons, text and images, plus two included layouts bound through TabToolbarBinding and
 * NavBarBinding. inflate builds the tree and passes its root to bind. bind looks views up in a
 * fixed order and converts each include as soon as its root is found. A NullPointerException
 * naming the first missing id stops it; otherwise it constructs the binding, whose root getRoot
 * returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class HomeBannerBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the layout's root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    /**
     * Built from the include with id layout_top_title; the nested bind runs inside this class's
     * bind.
     */
    @NonNull
    public final TabToolbarBinding layoutTopTitle;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final SwitchButton openStatus;

    @NonNull
    public final TextView services;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView shopTime;

    // Views its screens read, looked up in bind like the others.
    public final ImageView avatar;

    /**
     * Taken from the ids price_text, subtitle_text, switch_button and title_text, which the code
     * of DetailFormBinding also uses for its own layout. Each binding searches only its own tree.
     */
    public final TextView priceText;

    public final TextView subtitleText;

    public final SwitchButton switchButton;

    /**
     * tagLayout (tag_layout) and flexboxLayout (flexbox_layout) are two separate views, and both
     * must be present.
     */
    public final FlexboxLayout tagLayout;

    public final TextView titleText;

    /**
     * Built by NavBarBinding.bind from the root of the include with id include_header.
     */
    public final NavBarBinding includeHeader;


    /**
     * Private; bind is the only caller and passes every view it found. It only stores them.
     */
    private HomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull FlexboxLayout flexboxLayout, @NonNull TabToolbarBinding layoutTopTitle,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout merchantColumn,
            @NonNull SwitchButton openStatus, @NonNull TextView services, @NonNull TextView shopName,
            @NonNull TextView shopTime,
            ImageView avatar, TextView priceText, TextView subtitleText, SwitchButton switchButton, FlexboxLayout tagLayout, TextView titleText, NavBarBinding includeHeader) {
        this.avatar = avatar;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.switchButton = switchButton;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.includeHeader = includeHeader;
        this.rootView = rootView;
        this.banner = banner;
        this.flexboxLayout = flexboxLayout;
        this.layoutTopTitle = layoutTopTitle;
        this.ivAvatar = ivAvatar;
        this.openStatus = openStatus;
        this.services = services;
        this.shopName = shopName;
        this.shopTime = shopTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. When attachToParent is true, addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerBinding bind(@NonNull View rootView) {
        // Set before each lookup in the block, so a break leaves the missing view's id for the
        // shared throw after it.
        int id;
        // Returning from inside this block is the success path. The lines after it only run after
        // a break.
        missingId: {
            // Banner comes from the com.youth.banner library and is looked up like any other view.
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.flexbox_layout;
            FlexboxLayout flexboxLayout = rootView.findViewById(id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = R.id.layout_top_title;
            View layoutTopTitle = rootView.findViewById(id);
            if (layoutTopTitle == null) {
                break missingId;
            }
            // TabToolbarBinding.bind runs right away. Anything it throws ends this bind before
            // ivAvatar is checked.
            TabToolbarBinding binding_layoutTopTitle = TabToolbarBinding.bind(layoutTopTitle);

            id = R.id.ivAvatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // merchant_column must exist for bind to succeed, though only the constructor receives
            // it.
            id = R.id.merchant_column;
            LinearLayout merchantColumn = rootView.findViewById(id);
            if (merchantColumn == null) {
                break missingId;
            }

            id = R.id.open_status;
            SwitchButton openStatus = rootView.findViewById(id);
            if (openStatus == null) {
                break missingId;
            }

            id = R.id.services;
            TextView services = rootView.findViewById(id);
            if (services == null) {
                break missingId;
            }

            id = R.id.shop_name;
            TextView shopName = rootView.findViewById(id);
            if (shopName == null) {
                break missingId;
            }

            id = R.id.shop_time;
            TextView shopTime = rootView.findViewById(id);
            if (shopTime == null) {
                break missingId;
            }

            // These lookups do not touch id; each throws with its own resource name. A missing
            // avatar yields a message naming avatar.
            ImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.avatar)));
            }
            TextView priceText = rootView.findViewById(R.id.price_text);
            if (priceText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.price_text)));
            }
            TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
            if (subtitleText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
            }
            SwitchButton switchButton = rootView.findViewById(R.id.switch_button);
            if (switchButton == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.switch_button)));
            }
            FlexboxLayout tagLayout = rootView.findViewById(R.id.tag_layout);
            if (tagLayout == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tag_layout)));
            }
            TextView titleText = rootView.findViewById(R.id.title_text);
            if (titleText == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.title_text)));
            }
            View includeHeaderView = rootView.findViewById(R.id.include_header);
            if (includeHeaderView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.include_header)));
            }
            // Converted last, after every plain view above has been found.
            NavBarBinding includeHeader = NavBarBinding.bind(includeHeaderView);
            // The root is cast to ConstraintLayout only here, after all lookups. A root of another
            // type fails with ClassCastException at this point.
            return new HomeBannerBinding((ConstraintLayout) rootView, banner, flexboxLayout,
                    binding_layoutTopTitle, ivAvatar, merchantColumn, openStatus, services, shopName,
                    shopTime, avatar, priceText, subtitleText, switchButton, tagLayout, titleText, includeHeader);
        }
        // getResourceName expands the id to package:type/entry form. For example, a missing
        // shop_time gives a message ending in id/shop_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
