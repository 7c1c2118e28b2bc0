/*
 * Binds the fragment_shop_rating layout, rooted in a RelativeLayout, to typed fields.
 * ShopHomeBinding also calls this bind on its avatar_info include, so the same required ids apply
 * there. bind looks up eleven views by breaking to a shared throw on the first miss. It then
 * checks six more that throw individually, and builds the object only when all seventeen are
 * found.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

public final class ShopRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under rl_avatar, a different id from avatarView's avatar_view, so the two AvatarView
   * fields point at separate views.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tagText;

    // Views its screens read, looked up in bind like the others.
    public final TextView actionButton;

    public final AvatarView avatarView;

    public final TextView detailButton;

    public final TextView extraText;

    public final TextView hintText;

    public final TextView subtitleText;


  /**
   * dividerView is the one argument not stored. bind still requires view_line, so the divider
   * cannot leave the layout without bind throwing.
   */
  private ShopRatingBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull RelativeLayout infoLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView nameText, @NonNull TextView levelText, @NonNull TextView scoreText,
      @NonNull TextView addressText, @NonNull TextView phoneText,
      @NonNull TextView timeText, @NonNull TextView tagText, @NonNull View dividerView,
            TextView actionButton, AvatarView avatarView, TextView detailButton, TextView extraText, TextView hintText, TextView subtitleText) {
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.detailButton = detailButton;
        this.extraText = extraText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
    this.root = rootView;
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.timeText = timeText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout params. A
    // true attachToParent calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_avatar;
      // The view found under rl_avatar is cast to AvatarView at this assignment, so a view of any
      // other class there throws ClassCastException.
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rl_shop_info;
      RelativeLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rb;
      // Likewise cast at assignment: whatever carries the rb id must be a RatingBar.
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_order_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_merchant_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_merchant_tel;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_garage_order_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_got_order_obj;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // From here a missing view throws straight away with its own id instead of breaking. These
      // six lookups only run after the first eleven have all succeeded.
      TextView actionButton = rootView.findViewById(R.id.action_button);
      if (actionButton == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.action_button)));
      }
      AvatarView avatarView = rootView.findViewById(R.id.avatar_view);
      if (avatarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.avatar_view)));
      }
      TextView detailButton = rootView.findViewById(R.id.detail_button);
      if (detailButton == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.detail_button)));
      }
      TextView extraText = rootView.findViewById(R.id.extra_text);
      if (extraText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.extra_text)));
      }
      TextView hintText = rootView.findViewById(R.id.hint_text);
      if (hintText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.hint_text)));
      }
      TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
      if (subtitleText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.subtitle_text)));
      }
      // The cast needs a RelativeLayout root, both when this layout is inflated directly and when
      // an include is bound from ShopHomeBinding; otherwise ClassCastException.
      return new ShopRatingBinding((RelativeLayout) rootView, avatar, infoLayout, ratingBar,
          nameText, levelText, scoreText, addressText, phoneText, timeText, tagText, dividerView, actionButton, avatarView, detailButton, extraText, hintText, subtitleText);
    }
    // Example: if rl_avatar and rl_shop_info are found but rb is not, id is R.id.rb at the break
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
