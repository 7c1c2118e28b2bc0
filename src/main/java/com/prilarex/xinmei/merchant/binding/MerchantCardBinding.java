/*
 * Wraps an inflated merchant_card view tree so callers reach its child views through final fields
 * instead of repeated lookups. Both inflate overloads build the tree from R.layout.merchant_card
 * and pass its root to bind. bind finds every child by ID and throws a NullPointerException naming
 * the first absent one. Only after every lookup succeeds does bind call the private constructor.
 * The resulting object only holds references, and getRoot returns the same root that was passed to
 * bind.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import android.widget.EditText;

public final class MerchantCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

    // Views its screens read, looked up in bind like the others.
    public final AvatarView avatarView;

    /**
     * Like avatarView, this and the three fields below are assigned only after bind has found
     * them, so a constructed instance never holds null in them.
     */
    public final EditText editButton;

    public final TextView nicknameText;

    public final TextView serviceCountText;

    public final ImageView sexIcon;


  /**
   * Only bind calls this, after all ten lookups have succeeded; it stores the views as given and
   * checks nothing itself.
   */
  private MerchantCardBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull ImageView image, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree,
            AvatarView avatarView, EditText editButton, TextView nicknameText, TextView serviceCountText, ImageView sexIcon) {
        this.avatarView = avatarView;
        this.editButton = editButton;
        this.nicknameText = nicknameText;
        this.serviceCountText = serviceCountText;
        this.sexIcon = sexIcon;
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to that parent, while the branch below does any attaching; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.merchant_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds the first
    // view that was not found. For example, with iv_avatar present and layout_one absent, the
    // message reports layout_one and no later lookup runs.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.name_no;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_shop;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      // These five lookups throw at once instead of breaking out, with the same message text. They
      // run only after the first five views are found, so if layout_one and avatar_view are both
      // absent, only layout_one is reported.
      AvatarView avatarView = rootView.findViewById(R.id.avatar_view);
      if (avatarView == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.avatar_view)));
      }
      EditText editButton = rootView.findViewById(R.id.edit_button);
      if (editButton == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.edit_button)));
      }
      TextView nicknameText = rootView.findViewById(R.id.nickname_text);
      if (nicknameText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.nickname_text)));
      }
      TextView serviceCountText = rootView.findViewById(R.id.service_count_text);
      if (serviceCountText == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.service_count_text)));
      }
      ImageView sexIcon = rootView.findViewById(R.id.sex_icon);
      if (sexIcon == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.sex_icon)));
      }
      // The cast fails with ClassCastException when the root is not a RelativeLayout, even after
      // every child was found.
      return new MerchantCardBinding((RelativeLayout) rootView, avatar, image, textOne, textTwo,
          textThree, avatarView, editButton, nicknameText, serviceCountText, sexIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
