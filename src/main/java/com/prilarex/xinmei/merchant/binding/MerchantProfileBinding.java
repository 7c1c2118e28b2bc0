/*
 * Binds the merchant_profile layout, whose root is a NestedScrollView, to seventeen public view
 * fields. bind looks up twenty-three views one by one inside a labeled block, and each failure
 * breaks to a shared throw that names the missing id. Only after every lookup succeeds does it
 * call the private constructor. Six of the views (profileIcon, idText, divider, infoLayout,
 * itemLayout and layout) must be present but are not kept. Several fields take shorter names than
 * their ids, such as titleText for profileTitleText.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;

public final class MerchantProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to NestedScrollView, so the layout's top element must be that
   * class or a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Custom AvatarView found with R.id.avatar; findViewById's generic result is assigned straight
   * to this type, so a view of another class under that id raises ClassCastException inside bind.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameText;

  /**
   * ConstraintLayout Group, a helper that applies visibility to the views it references rather
   * than drawing anything itself.
   */
  @NonNull
  public final Group group;

  /**
   * Comes from R.id.profileTitleText; subtitleText and footerText likewise come from the
   * profile-prefixed ids, so a layout using plain titleText ids fails in bind.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView remarkText;

  /**
   * Looked up as the app's RecyclableImageView class, so the view under R.id.badgeImage must be of
   * that type.
   */
  @NonNull
  public final RecyclableImageView badgeImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView footerText;

  /**
   * Receives all twenty-three looked-up views in lookup order; icon, idText, divider, infoLayout,
   * itemLayout and layout are dropped here, so callers reach them only through
   * getRoot().findViewById.
   */
  private MerchantProfileBinding(@NonNull NestedScrollView rootView, @NonNull AvatarView avatar,
      @NonNull ImageView icon, @NonNull RelativeLayout nameLayout, @NonNull TextView idText,
      @NonNull View divider, @NonNull TextView nameText, @NonNull Group group,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descText,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull LinearLayout infoLayout,
      @NonNull RecyclerView listView, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView statusText, @NonNull TextView amountText, @NonNull TextView remarkText,
      @NonNull LinearLayout layout, @NonNull RecyclableImageView badgeImage,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.group = group;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.listView = listView;
    this.statusText = statusText;
    this.amountText = amountText;
    this.remarkText = remarkText;
    this.badgeImage = badgeImage;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static MerchantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while attaching happens through addView only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.merchant_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check stores its id before looking it up, and a null result breaks out of this block
    // past the return. For example, if avatar and group are both missing, the first check breaks
    // with id equal to R.id.avatar and the group lookup never runs.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // A Group can be found this way because ConstraintLayout helpers are views with their own
      // ids.
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.profileTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.profileSubtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      RecyclableImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.profileFooterText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // Views are passed by position in the constructor's order; swapping two arguments of the
      // same type, such as two TextViews, would still compile but bind the wrong views.
      return new MerchantProfileBinding((NestedScrollView) rootView, avatar, icon, nameLayout,
          idText, divider, nameText, group, titleText, subtitleText, descText, timeText, priceText,
          infoLayout, listView, itemLayout, statusText, amountText, remarkText, layout, badgeImage,
          leftText, rightText, footerText);
    }
    // Reached only through a break; getResourceName converts id into a package:id/entry string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
