/*
 * Binds the views of the profile_header layout: the included nav bar, two RecyclableImageView
 * images, an info container, and a set of text views for the profile's name, level, details and
 * counts. Both inflate overloads inflate profile_header and pass the root to bind, which can also
 * be called on an existing root. bind checks fifteen IDs in a fixed nested order and throws a
 * NullPointerException naming the first one it cannot find. Only after every view is present does
 * it call the private constructor, which stores the exposed views as public fields.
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
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

/**
 * Every public field is set from a view bind has already confirmed exists, so none of them is null
 * after construction.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Comes from iv_cover, and imageTwo below comes from iv_vip.
     */
    @NonNull
    public final RecyclableImageView imageOne;

    @NonNull
    public final RecyclableImageView imageTwo;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * Comes from tv_user_name.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView signText;

    /**
     * Comes from tv_follow, and fansText below comes from tv_fans.
     */
    @NonNull
    public final TextView followText;

    @NonNull
    public final TextView fansText;

    /**
     * Comes from tv_desc, not from an ID with likes in its name.
     */
    @NonNull
    public final TextView likesText;

    /**
     * Arguments arrive in bind's lookup order; the included binding, rl_header and view_divider
     * are required arguments, so their lookups are part of the success condition.
     */
    private ProfileHeaderBinding(@NonNull RelativeLayout rootView, @NonNull NavBarBinding includedToolbar,
                                 @NonNull RecyclableImageView imageOne, @NonNull RecyclableImageView imageTwo,
                                 @NonNull LinearLayout infoContainer, @NonNull RelativeLayout headerContainer,
                                 @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView genderText,
                                 @NonNull TextView ageText, @NonNull TextView cityText, @NonNull TextView signText,
                                 @NonNull TextView followText, @NonNull TextView fansText,
                                 @NonNull TextView likesText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.levelText = levelText;
        this.genderText = genderText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.signText = signText;
        this.followText = followText;
        this.fansText = fansText;
        this.likesText = likesText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs; when
        // attaching is requested, the root is added to the parent by hand on the next step.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Any null lookup falls out of this block to the throw at the end; id always holds the ID
        // of the lookup that failed.
        missingId:
        {
            id = R.id.included_profile;
            View includedToolbar = rootView.findViewById(id);
            if (includedToolbar != null) {
                // The view under included_profile is wrapped as a NavBarBinding before the next
                // lookup runs.
                NavBarBinding binding_includedToolbar = NavBarBinding.bind(includedToolbar);

                id = R.id.iv_cover;
                // The generic findViewById is assigned to RecyclableImageView, so a plain
                // ImageView under iv_cover would raise a ClassCastException rather than the
                // missing-view error.
                RecyclableImageView imageOne = rootView.findViewById(id);
                if (imageOne != null) {
                    id = R.id.iv_vip;
                    RecyclableImageView imageTwo = rootView.findViewById(id);
                    if (imageTwo != null) {
                        id = R.id.info_container;
                        LinearLayout infoContainer = rootView.findViewById(id);
                        if (infoContainer != null) {
                            // rl_header must exist for binding to succeed, even though it is
                            // passed only as a constructor argument.
                            id = R.id.rl_header;
                            RelativeLayout rlHeader = rootView.findViewById(id);
                            if (rlHeader != null) {
                                id = R.id.tv_user_name;
                                TextView tvName = rootView.findViewById(id);
                                if (tvName != null) {
                                    id = R.id.tv_level;
                                    TextView tvLevel = rootView.findViewById(id);
                                    if (tvLevel != null) {
                                        id = R.id.tv_gender;
                                        TextView tvGender = rootView.findViewById(id);
                                        if (tvGender != null) {
                                            id = R.id.tv_age;
                                            TextView tvAge = rootView.findViewById(id);
                                            if (tvAge != null) {
                                                id = R.id.tv_city;
                                                TextView tvCity = rootView.findViewById(id);
                                                if (tvCity != null) {
                                                    id = R.id.tv_sign;
                                                    TextView tvSign = rootView.findViewById(id);
                                                    if (tvSign != null) {
                                                        id = R.id.tv_follow;
                                                        TextView tvFollow = rootView.findViewById(id);
                                                        if (tvFollow != null) {
                                                            id = R.id.tv_fans;
                                                            TextView tvFans = rootView.findViewById(id);
                                                            if (tvFans != null) {
                                                                id = R.id.tv_desc;
                                                                TextView tvLikes = rootView.findViewById(id);
                                                                if (tvLikes != null) {
                                                                    // view_divider is the last check; binding succeeds
                                                                    // only when all fifteen lookups have returned a
                                                                    // view.
                                                                    id = R.id.view_divider;
                                                                    View viewDivider = rootView.findViewById(id);
                                                                    if (viewDivider != null) {
                                                                        // The cast requires a RelativeLayout root.
                                                                        return new ProfileHeaderBinding(
                                                                                (RelativeLayout) rootView,
                                                                                binding_includedToolbar, imageOne,
                                                                                imageTwo, infoContainer, rlHeader,
                                                                                tvName, tvLevel, tvGender, tvAge,
                                                                                tvCity, tvSign, tvFollow, tvFans,
                                                                                tvLikes, viewDivider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout missing tv_city reaches here with id equal to R.id.tv_city, and
        // the message ends with that resource's full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
