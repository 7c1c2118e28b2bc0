package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;

/**
 * Holds typed references to the views of one inflated layout. All 21 lookups in bind are required,
 * so every field of a constructed instance is non-null.
 */
public final class AvatarCardBinding implements ViewBinding {
    private final RelativeLayout rootLayout;

    /**
     * Binding of an included layout, built by SearchBarInnerBinding.bind on the first view that
     * bind finds.
     */
    public final SearchBarInnerBinding headerBinding;

    /**
     * avatarLarge and avatarSmall are declared as AvatarView, so the views under their IDs must be
     * that class. Any other class fails the cast in bind.
     */
    public final AvatarView avatarLarge;

    public final ImageView avatarBackground;

    public final AvatarView avatarSmall;

    public final ImageView badgeImage;

    /**
     * The only ConstraintLayout looked up here. Its view must be that class or a subclass.
     */
    public final ConstraintLayout contentLayout;

    public final RecyclerView itemList;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView shopText;

    public final TextView addressText;

    public final TextView scoreText;

    public final TextView timeText;

    public final TextView moneyText;

    /**
     * Stores only the views that have fields. titleBarBinding, backView, previewImage,
     * titleLayout, titleText, statusText and labelText are required by bind but dropped here.
     */
    private AvatarCardBinding(RelativeLayout rootView, SearchBarInnerBinding headerBinding,
            NavBarBinding titleBarBinding, ImageView backView,
            AvatarView avatarLarge, ImageView avatarBackground,
            AvatarView avatarSmall, RoundCornerImageView previewImage,
            ImageView badgeImage, RelativeLayout titleLayout,
            ConstraintLayout contentLayout, RecyclerView itemList,
            TextView titleText, TextView nameText, TextView phoneText,
            TextView shopText, TextView statusText, TextView addressText,
            TextView scoreText, TextView labelText, TextView timeText,
            TextView moneyText) {
        this.rootLayout = rootView;
        this.headerBinding = headerBinding;
        this.avatarLarge = avatarLarge;
        this.avatarBackground = avatarBackground;
        this.avatarSmall = avatarSmall;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.shopText = shopText;
        this.addressText = addressText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.moneyText = moneyText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static AvatarCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static AvatarCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is this layout's root, not parent.
        // Passing parent still lets the inflater build LayoutParams from it.
        View root = inflater.inflate(2131492949, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AvatarCardBinding bind(View rootView) {
        // Always holds the ID of the current lookup, so the error names the first view that was
        // missing.
        int id;
        id = 2131296827;
        View headerView = rootView.findViewById(2131296827);
        if (headerView != null) {
            SearchBarInnerBinding headerBinding = SearchBarInnerBinding.bind(headerView);
            id = 2131296852;
            View titleBarView = rootView.findViewById(2131296852);
            if (titleBarView != null) {
                NavBarBinding titleBarBinding = NavBarBinding.bind(titleBarView);
                id = 2131296885;
                ImageView backView = (ImageView) rootView.findViewById(2131296885);
                if (backView != null) {
                    id = 2131296886;
                    AvatarView avatarLarge = (AvatarView) rootView.findViewById(2131296886);
                    if (avatarLarge != null) {
                        id = 2131296893;
                        ImageView avatarBackground = (ImageView) rootView.findViewById(2131296893);
                        if (avatarBackground != null) {
                            id = 2131296908;
                            AvatarView avatarSmall = (AvatarView) rootView.findViewById(2131296908);
                            if (avatarSmall != null) {
                                id = 2131296919;
                                // Declared as RoundCornerImageView, so a plain ImageView under
                                // this ID fails the cast. The view is required but not kept.
                                RoundCornerImageView previewImage = (RoundCornerImageView) rootView.findViewById(2131296919);
                                if (previewImage != null) {
                                    id = 2131297007;
                                    ImageView badgeImage = (ImageView) rootView.findViewById(2131297007);
                                    if (badgeImage != null) {
                                        id = 2131297474;
                                        RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(2131297474);
                                        if (titleLayout != null) {
                                            id = 2131297484;
                                            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(2131297484);
                                            if (contentLayout != null) {
                                                id = 2131297776;
                                                RecyclerView itemList = (RecyclerView) rootView.findViewById(2131297776);
                                                if (itemList != null) {
                                                    id = 2131298164;
                                                    TextView titleText = (TextView) rootView.findViewById(2131298164);
                                                    if (titleText != null) {
                                                        id = 2131298165;
                                                        TextView nameText = (TextView) rootView.findViewById(2131298165);
                                                        if (nameText != null) {
                                                            id = 2131298235;
                                                            TextView phoneText = (TextView) rootView.findViewById(2131298235);
                                                            if (phoneText != null) {
                                                                id = 2131298286;
                                                                TextView shopText = (TextView) rootView.findViewById(2131298286);
                                                                if (shopText != null) {
                                                                    id = 2131298287;
                                                                    TextView statusText = (TextView) rootView.findViewById(2131298287);
                                                                    if (statusText != null) {
                                                                        id = 2131298892;
                                                                        TextView addressText = (TextView) rootView.findViewById(2131298892);
                                                                        if (addressText != null) {
                                                                            id = 2131298919;
                                                                            TextView scoreText = (TextView) rootView.findViewById(2131298919);
                                                                            if (scoreText != null) {
                                                                                id = 2131298920;
                                                                                TextView labelText = (TextView) rootView.findViewById(2131298920);
                                                                                if (labelText != null) {
                                                                                    id = 2131298979;
                                                                                    TextView timeText = (TextView) rootView.findViewById(2131298979);
                                                                                    if (timeText != null) {
                                                                                        id = 2131299064;
                                                                                        TextView moneyText = (TextView) rootView.findViewById(2131299064);
                                                                                        if (moneyText != null) {
                                                                                            // Reached only after all 21 lookups succeed.
                                                                                            // rootView must be a RelativeLayout.
                                                                                            return new AvatarCardBinding((RelativeLayout) rootView,
                                                                                                    headerBinding, titleBarBinding, backView,
                                                                                                    avatarLarge, avatarBackground, avatarSmall,
                                                                                                    previewImage, badgeImage, titleLayout,
                                                                                                    contentLayout, itemList, titleText, nameText,
                                                                                                    phoneText, shopText, statusText, addressText,
                                                                                                    scoreText, labelText, timeText, moneyText);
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
                        }
                    }
                }
            }
        }
        // An ID with no resource name makes getResourceName throw Resources.NotFoundException
        // instead of the NullPointerException below.
        String resourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
