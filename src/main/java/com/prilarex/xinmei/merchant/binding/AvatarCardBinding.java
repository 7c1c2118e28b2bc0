/*
 * Gives typed access to a card layout rooted at a RelativeLayout. Both inflate methods build the
 * view tree and pass it to bind. bind looks up twenty-one children by id in one fixed order and
 * builds the nested search-bar and nav-bar bindings from their containers as it reaches them. It
 * then hands everything to the private constructor, which keeps the root and a subset of the
 * children as public final fields. If any required child is absent, bind stops at the first gap
 * and throws with that id's resource name, so a binding is either complete or never created.
 */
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

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;

public final class AvatarCardBinding implements ViewBinding {
    /**
     * Must be a RelativeLayout, because bind casts the view it receives to that type before
     * construction; getRoot returns this same object.
     */
    private final RelativeLayout rootLayout;

    /**
     * Built by SearchBarInnerBinding.bind from the container found under the titleBar id; it is
     * the first thing bind resolves.
     */
    public final SearchBarInnerBinding headerBinding;

    public final AvatarView avatarLarge;

    public final ImageView avatarBackground;

    /**
     * Holds the AvatarView found under the iv_color_028c id; the layout must declare an AvatarView
     * there or the typed lookup in bind fails with ClassCastException.
     */
    public final AvatarView avatarSmall;

    public final ImageView badgeImage;

    /**
     * Found under the content_layout_04cc id and must be a ConstraintLayout for the implicit cast
     * in bind to succeed.
     */
    public final ConstraintLayout contentLayout;

    /**
     * The RecyclerView found under item_list_05f0; bind only checks that it exists, so no adapter
     * or layout manager is set by this class.
     */
    public final RecyclerView itemList;

    /**
     * Found under the doing id rather than a name-based id; renaming that entry in the layout
     * means changing the lookup in bind, not this field.
     */
    public final TextView nameText;

    /**
     * Found under phone_text_07bb; the phone, shop, address, score, time and money texts are each
     * looked up by their own id in bind.
     */
    public final TextView phoneText;

    public final TextView shopText;

    public final TextView addressText;

    public final TextView scoreText;

    public final TextView timeText;

    public final TextView moneyText;

    /**
     * Private, so instances come only from bind, after every view argument has passed a null
     * check. Arguments arrive in bind's lookup order. The root, the search-bar binding and the
     * views behind the public fields are stored. The nav-bar binding, back view, preview image,
     * title layout and the title, status and label texts are checked by bind but not stored.
     * Several neighbouring parameters share a type, so a swapped argument in bind's call still
     * compiles and binds the wrong view.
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
        // Passes a null parent and no attaching, so the inflater has no parent from which to build
        // layout params for the root; whoever adds the view to a hierarchy later supplies them.
        return inflate(inflater, null, false);
    }

    public static AvatarCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation always uses false for attaching, so the returned view is the layout's own root
        // rather than parent; a non-null parent still supplies layout params. When attachToParent
        // is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.avatar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a lookup fails, the root has already been added to
        // parent when the exception leaves this method.
        return bind(root);
    }

    public static AvatarCardBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a null check fails, control
        // falls out of the nest with id naming the first missing view. Example: if back_view and
        // avatar_large are both absent, id holds back_view's value at the throw, because
        // avatar_large is never searched.
        int id;
        id = R.id.titleBar;
        // findViewById checks the root itself and then its descendants, and returns null when
        // nothing matches; that null is what drives the nested checks.
        View headerView = rootView.findViewById(R.id.titleBar);
        if (headerView != null) {
            // The nested binding is built as soon as its container is found, before any later
            // lookup runs.
            SearchBarInnerBinding headerBinding = SearchBarInnerBinding.bind(headerView);
            id = R.id.actions;
            View titleBarView = rootView.findViewById(R.id.actions);
            if (titleBarView != null) {
                NavBarBinding titleBarBinding = NavBarBinding.bind(titleBarView);
                id = R.id.back_view;
                ImageView backView = rootView.findViewById(R.id.back_view);
                if (backView != null) {
                    id = R.id.avatar_large;
                    AvatarView avatarLarge = rootView.findViewById(R.id.avatar_large);
                    if (avatarLarge != null) {
                        id = R.id.avatar_background;
                        ImageView avatarBackground = rootView.findViewById(R.id.avatar_background);
                        if (avatarBackground != null) {
                            id = R.id.iv_color_028c;
                            AvatarView avatarSmall = rootView.findViewById(R.id.iv_color_028c);
                            if (avatarSmall != null) {
                                id = R.id.ranking;
                                // Assigning the generic findViewById result to
                                // RoundCornerImageView inserts a cast, so a layout that declares
                                // another view type under the ranking id fails here with
                                // ClassCastException rather than returning null.
                                RoundCornerImageView previewImage = rootView.findViewById(R.id.ranking);
                                if (previewImage != null) {
                                    id = R.id.badge_image_02ef;
                                    ImageView badgeImage = rootView.findViewById(R.id.badge_image_02ef);
                                    if (badgeImage != null) {
                                        id = R.id.title_layout;
                                        RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
                                        if (titleLayout != null) {
                                            id = R.id.content_layout_04cc;
                                            ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout_04cc);
                                            if (contentLayout != null) {
                                                id = R.id.item_list_05f0;
                                                RecyclerView itemList = rootView.findViewById(R.id.item_list_05f0);
                                                if (itemList != null) {
                                                    id = R.id.title_text_0774;
                                                    TextView titleText = rootView.findViewById(R.id.title_text_0774);
                                                    if (titleText != null) {
                                                        id = R.id.doing;
                                                        TextView nameText = rootView.findViewById(R.id.doing);
                                                        if (nameText != null) {
                                                            id = R.id.phone_text_07bb;
                                                            TextView phoneText = rootView.findViewById(R.id.phone_text_07bb);
                                                            if (phoneText != null) {
                                                                id = R.id.shop_text;
                                                                TextView shopText = rootView.findViewById(R.id.shop_text);
                                                                if (shopText != null) {
                                                                    id = R.id.status_text_07ef;
                                                                    TextView statusText = rootView.findViewById(R.id.status_text_07ef);
                                                                    if (statusText != null) {
                                                                        id = R.id.address_text_0a4c;
                                                                        TextView addressText = rootView.findViewById(R.id.address_text_0a4c);
                                                                        if (addressText != null) {
                                                                            id = R.id.score_text;
                                                                            TextView scoreText = rootView.findViewById(R.id.score_text);
                                                                            if (scoreText != null) {
                                                                                id = R.id.label_text_0a68;
                                                                                TextView labelText = rootView.findViewById(R.id.label_text_0a68);
                                                                                if (labelText != null) {
                                                                                    id = R.id.time_text_0aa3;
                                                                                    TextView timeText = rootView.findViewById(R.id.time_text_0aa3);
                                                                                    if (timeText != null) {
                                                                                        id = R.id.money_text;
                                                                                        TextView moneyText = rootView.findViewById(R.id.money_text);
                                                                                        if (moneyText != null) {
                                                                                            // Reached only when all twenty-one lookups returned
                                                                                            // non-null. The cast throws ClassCastException if
                                                                                            // the root passed to bind is not a RelativeLayout.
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
        // getResourceName returns the full package:type/entry form, so a missing back view gives a
        // message such as "Missing required view with ID: <package>:id/back_view".
        String resourceId = rootView.getResources().getResourceName(id);
        // Failing with an exception rather than returning null means callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
