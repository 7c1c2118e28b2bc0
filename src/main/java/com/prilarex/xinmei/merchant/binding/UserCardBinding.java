/*
 * Binds the user_card layout: an included NavBarBinding, an AvatarView, two RecyclableImageView
 * images, two containers and several text views describing a user. Both inflate overloads inflate
 * the layout and call bind, which can also be called directly on an existing root. bind checks
 * fourteen IDs in nested order and throws a NullPointerException naming the first one missing. The
 * private constructor maps its positional arguments onto fields whose names differ from both the
 * parameter names and the IDs, so a field's source is best traced through both bind and the
 * constructor.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

public final class UserCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Wraps the view under included_profile.
     */
    @NonNull
    public final NavBarBinding profileBinding;

    /**
     * Comes from iv_avatar. coverImage below comes from iv_cover, and badgeImage comes from
     * iv_vip.
     */
    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final RecyclableImageView coverImage;

    @NonNull
    public final RecyclableImageView badgeImage;

    /**
     * Comes from statistic, and actionContainer below comes from rl_user_action.
     */
    @NonNull
    public final RelativeLayout statsContainer;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final TextView nameText;

    /**
     * Comes from tv_user_name, while nameText above comes from tv_name.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Comes from tv_id, and genderText below comes from tv_sex.
     */
    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView genderText;

    /**
     * Comes from tv_desc, and signText below comes from tv_signature.
     */
    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView signText;

    /**
     * Comes from tv_follow_state.
     */
    @NonNull
    public final TextView followText;

    /**
     * Parameter names do not match the fields they fill: levelText becomes titleText, genderText
     * becomes idText, and ageText becomes genderText. statusText, which carries tv_show_remark, is
     * not kept in a field.
     */
    private UserCardBinding(@NonNull RelativeLayout rootView, @NonNull NavBarBinding includedToolbar,
                            @NonNull AvatarView imageOne, @NonNull RecyclableImageView imageTwo,
                            @NonNull RecyclableImageView vipIcon, @NonNull RelativeLayout rootView2,
                            @NonNull RelativeLayout infoContainer, @NonNull TextView nameText,
                            @NonNull TextView levelText, @NonNull TextView genderText, @NonNull TextView ageText,
                            @NonNull TextView cityText, @NonNull TextView signText, @NonNull TextView statusText,
                            @NonNull TextView followText) {
        this.rootView = rootView;
        this.profileBinding = includedToolbar;
        this.avatarView = imageOne;
        this.coverImage = imageTwo;
        this.badgeImage = vipIcon;
        this.statsContainer = rootView2;
        this.actionContainer = infoContainer;
        this.nameText = nameText;
        this.titleText = levelText;
        this.idText = genderText;
        this.genderText = ageText;
        this.cityText = cityText;
        this.signText = signText;
        this.followText = followText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The root is inflated unattached so the returned view is the layout root; when
        // attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.included_profile;
            View includedProfile = rootView.findViewById(id);
            if (includedProfile != null) {
                // The included profile view is wrapped as a NavBarBinding before the avatar lookup
                // runs.
                NavBarBinding binding_includedProfile = NavBarBinding.bind(includedProfile);

                id = R.id.iv_avatar;
                // The assignment requires the view under iv_avatar to be an AvatarView, and the
                // next two lookups require RecyclableImageView.
                AvatarView ivAvatar = rootView.findViewById(id);
                if (ivAvatar != null) {
                    id = R.id.iv_cover;
                    RecyclableImageView ivCover = rootView.findViewById(id);
                    if (ivCover != null) {
                        id = R.id.iv_vip;
                        RecyclableImageView ivVip = rootView.findViewById(id);
                        if (ivVip != null) {
                            id = R.id.statistic;
                            RelativeLayout statistic = rootView.findViewById(id);
                            if (statistic != null) {
                                id = R.id.rl_user_action;
                                RelativeLayout rlUserAction = rootView.findViewById(id);
                                if (rlUserAction != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = rootView.findViewById(id);
                                    if (tvName != null) {
                                        id = R.id.tv_user_name;
                                        TextView tvTitle = rootView.findViewById(id);
                                        if (tvTitle != null) {
                                            id = R.id.tv_id;
                                            TextView tvId = rootView.findViewById(id);
                                            if (tvId != null) {
                                                id = R.id.tv_sex;
                                                TextView tvGender = rootView.findViewById(id);
                                                if (tvGender != null) {
                                                    id = R.id.tv_desc;
                                                    TextView tvCity = rootView.findViewById(id);
                                                    if (tvCity != null) {
                                                        id = R.id.tv_signature;
                                                        TextView tvSign = rootView.findViewById(id);
                                                        if (tvSign != null) {
                                                            // tv_show_remark must be present for binding to
                                                            // succeed, even though no field keeps it.
                                                            id = R.id.tv_show_remark;
                                                            TextView tvShowRemark = rootView.findViewById(id);
                                                            if (tvShowRemark != null) {
                                                                id = R.id.tv_follow_state;
                                                                TextView tvFollow = rootView.findViewById(id);
                                                                if (tvFollow != null) {
                                                                    // The cast requires a RelativeLayout root, and
                                                                    // arguments follow the lookup order above.
                                                                    return new UserCardBinding((RelativeLayout) rootView,
                                                                            binding_includedProfile, ivAvatar, ivCover,
                                                                            ivVip, statistic, rlUserAction, tvName,
                                                                            tvTitle, tvId, tvGender, tvCity, tvSign,
                                                                            tvShowRemark, tvFollow);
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
        // For example, if tv_signature is missing, id equals R.id.tv_signature on leaving the
        // block, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
