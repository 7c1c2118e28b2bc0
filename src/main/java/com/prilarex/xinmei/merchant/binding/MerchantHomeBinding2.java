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
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

/**
 * Typed holder for the views of one inflated layout. Instances come only from bind, so every field
 * refers to a view that was present when the binding was made.
 */
public final class MerchantHomeBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView balanceText;

  /**
   * bind requires every argument here to exist in the layout, but only some of them are kept as
   * fields.
   */
  private MerchantHomeBinding2(@NonNull RelativeLayout rootView, @NonNull NavBarBinding layoutNavBar,
      @NonNull ImageView avatarImage, @NonNull ImageView backgroundImage,
      @NonNull ImageView headerImage, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout orderLayout,
      @NonNull RelativeLayout addressLayout, @NonNull RelativeLayout couponLayout,
      @NonNull RelativeLayout settingsLayout, @NonNull TextView idText,
      @NonNull TextView nameText, @NonNull TextView phoneSubtitle, @NonNull TextView phoneText,
      @NonNull TextView levelText, @NonNull TextView balanceText, @NonNull TextView pointsText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.couponLayout = couponLayout;
    this.levelText = levelText;
    this.nameText = nameText;
    this.headerImage = headerImage;
    this.pointsText = pointsText;
    this.orderLayout = orderLayout;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.settingsLayout = settingsLayout;
    this.addressLayout = addressLayout;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantHomeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantHomeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding the root to it.
    View root = inflater.inflate(R.layout.merchant_home2, parent, false);
    // attachToParent true needs a non-null parent. The one-argument overload always passes null
    // and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantHomeBinding2 bind(@NonNull View rootView) {
    // id holds the most recent lookup, so on any break it names the first view that was not found,
    // in the order below.
    int id;
    // Each break leaves the labeled block and falls through to the throw. Only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.actions;
      View layoutNavBar = rootView.findViewById(id);
      if (layoutNavBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining ids are
      // checked.
      NavBarBinding binding_layoutNavBar = NavBarBinding.bind(layoutNavBar);
      id = R.id.avatar_image_0273;
      // This cast throws ClassCastException if the view with this id has another type in the
      // layout. The same applies to every cast below.
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }
      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }
      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }
      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }
      id = R.id.info_layout_0380;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.layout_info_0381;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }
      id = R.id.orderLayout;
      RelativeLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }
      id = R.id.addressLayout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.couponLayout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }
      id = R.id.settingsLayout;
      RelativeLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }
      id = R.id.id_text;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }
      id = R.id.name_text_0755;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.phone_subtitle;
      TextView phoneSubtitle = rootView.findViewById(id);
      if (phoneSubtitle == null) {
        break missingId;
      }
      id = R.id.phone_text_0758;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }
      id = R.id.balance_text;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }
      id = R.id.points_text;
      TextView pointsText = rootView.findViewById(id);
      if (pointsText == null) {
        break missingId;
      }
      id = R.id.status_text_0acc;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      // The root must itself be a RelativeLayout, or this cast fails after all the lookups have
      // succeeded.
      return new MerchantHomeBinding2((RelativeLayout) rootView, binding_layoutNavBar, avatarImage,
          backgroundImage, headerImage, icon1, icon2, icon3, infoLayout, layoutInfo,
          orderLayout, addressLayout, couponLayout, settingsLayout, idText, nameText, phoneSubtitle,
          phoneText, levelText, balanceText, pointsText, statusText);
    }
    // Reports the resource entry name rather than the raw number, so a missing view can be
    // identified from the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
