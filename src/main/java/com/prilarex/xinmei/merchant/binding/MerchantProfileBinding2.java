/*
 * Wraps the merchant_profile2 layout, giving typed access to an AvatarView, two images, eight
 * RelativeLayout rows, a TabLayout, text views and two dividers. inflate produces the root view
 * and passes it to bind. bind looks up every required id in a fixed order and throws on the first
 * one that is absent. The root view doubles as settingsRow and as the binding's root, so both
 * refer to one RelativeLayout. Unlike the other bindings here, this one creates no nested binding:
 * every lookup is a direct findViewById.
 */
package com.prilarex.xinmei.merchant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.customview.AvatarView;

public final class MerchantProfileBinding2 implements ViewBinding {
  /**
   * Same object as settingsRow. getRoot() returns the view that bind received.
   */
  private final RelativeLayout root;

  public final AvatarView avatar;

  /**
   * Assigned from the view that bind finds under R.id.detail_icon.
   */
  public final ImageView coverImage;

  public final ImageView badgeImage;

  public final RelativeLayout nameRow;

  public final RelativeLayout phoneRow;

  public final RelativeLayout addressRow;

  public final RelativeLayout emailRow;

  public final RelativeLayout genderRow;

  public final RelativeLayout birthdayRow;

  public final RelativeLayout levelRow;

  /**
   * Not looked up by id: it is the root view itself, cast in bind.
   */
  public final RelativeLayout settingsRow;

  public final TabLayout tabs;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView levelText;

  public final TextView pointsText;

  public final TextView followText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Private, so every instance comes from bind after all lookups have returned non-null. The
   * argument order must match the call in bind exactly, because many adjacent parameters share a
   * type and a swap would still compile.
   */
  private MerchantProfileBinding2(RelativeLayout root, AvatarView avatar, EditText inputText,
      ImageView detailIcon, ImageView statsUsageIcon, ImageView statsFavoritesIcon,
      ImageView statsFollowingIcon, ImageView statsFollowersIcon, ImageView badgeImage,
      RelativeLayout nameRow, RelativeLayout phoneRow, RelativeLayout addressRow,
      RelativeLayout emailRow, RelativeLayout genderRow, RelativeLayout birthdayRow,
      RelativeLayout levelRow, RelativeLayout settingsRow, TabLayout tabs,
      Toolbar toolbar, TextView nameText, TextView phoneText, TextView levelText,
      TextView pointsText, TextView followText, TextView titleText, View topDivider,
      View bottomDivider) {
    this.root = root;
    this.avatar = avatar;
    this.coverImage = detailIcon;
    this.badgeImage = badgeImage;
    this.nameRow = nameRow;
    this.phoneRow = phoneRow;
    this.addressRow = addressRow;
    this.emailRow = emailRow;
    this.genderRow = genderRow;
    this.birthdayRow = birthdayRow;
    this.levelRow = levelRow;
    this.settingsRow = settingsRow;
    this.tabs = tabs;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.followText = followText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Returns a binding only when each required id resolves under rootView. id is reassigned before
   * each lookup, so when a null result breaks out of the labelled block, the throw below names
   * that id. Lookups run in the order written, so if two ids are absent only the earlier one is
   * reported.
   */
  public static MerchantProfileBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_0060;
      // The result is typed as AvatarView, so the view under this id must be that class or a
      // subclass. Otherwise the implicit cast from the generic findViewById throws
      // ClassCastException.
      AvatarView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView detailIcon = rootView.findViewById(id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.left_image_02b1;
      ImageView statsUsageIcon = rootView.findViewById(id);
      if (statsUsageIcon == null) {
        break missingId;
      }

      id = R.id.stats_favorites_icon;
      ImageView statsFavoritesIcon = rootView.findViewById(id);
      if (statsFavoritesIcon == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView statsFollowingIcon = rootView.findViewById(id);
      if (statsFollowingIcon == null) {
        break missingId;
      }

      id = R.id.stats_followers_icon;
      ImageView statsFollowersIcon = rootView.findViewById(id);
      if (statsFollowersIcon == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.name_row;
      RelativeLayout nameRow = rootView.findViewById(id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.phone_row;
      RelativeLayout phoneRow = rootView.findViewById(id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.address_row;
      RelativeLayout addressRow = rootView.findViewById(id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.email_row;
      RelativeLayout emailRow = rootView.findViewById(id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.gender_row;
      RelativeLayout genderRow = rootView.findViewById(id);
      if (genderRow == null) {
        break missingId;
      }

      id = R.id.birthday_row;
      RelativeLayout birthdayRow = rootView.findViewById(id);
      if (birthdayRow == null) {
        break missingId;
      }

      id = R.id.level_row;
      RelativeLayout levelRow = rootView.findViewById(id);
      if (levelRow == null) {
        break missingId;
      }

      // The root layout itself serves as the settings row.
      RelativeLayout settingsRow = (RelativeLayout) rootView;

      id = R.id.tabs_067b;
      // Same typed-lookup rule as the avatar: the view under this id must be a TabLayout.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_06ba;
      // This Toolbar is the androidx.appcompat class, so a platform android.widget.Toolbar under
      // this id would fail the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name_090b;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text_0910;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.level_text_09e7;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.field_text7;
      TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.title_text_0aa1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Dividers are plain Views, so any view type satisfies these two lookups as long as the id
      // exists.
      View topDivider;
      id = R.id.top_divider;
      topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      View bottomDivider;
      id = R.id.bottom_divider;
      bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // settingsRow is passed both as the root and as settingsRow, which is why getRoot() and the
      // settingsRow field return the same object.
      return new MerchantProfileBinding2(settingsRow, avatar,
          inputText, detailIcon, statsUsageIcon, statsFavoritesIcon,
          statsFollowingIcon, statsFollowersIcon, badgeImage,
          nameRow, phoneRow, addressRow,
          emailRow, genderRow, birthdayRow,
          levelRow, settingsRow, tabs,
          toolbar, nameText, phoneText,
          levelText, pointsText, followText,
          titleText, topDivider, bottomDivider);
    }
    // Reached only by a break. getResourceName turns the stored int into the entry's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MerchantProfileBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MerchantProfileBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent determine the LayoutParams type while
    // keeping the returned view the layout's own root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.merchant_profile2, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, and it requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
