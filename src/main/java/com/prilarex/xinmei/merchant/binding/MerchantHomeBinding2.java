/*
 * Binds R.layout.merchant_home2, whose root is a RelativeLayout, to typed fields. It exposes two
 * ImageViews, four RelativeLayout sections and six TextViews. inflate always ends in bind. bind
 * finds each id in a fixed order, binds the container under R.id.actions with NavBarBinding, and
 * throws on the first missing id. The constructor keeps twelve of the found views, each under a
 * field name that differs from its layout id, and drops the rest.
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
import androidx.viewbinding.ViewBinding;
import com.prilarex.xinmei.merchant.R;

public final class MerchantHomeBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.background_image.
   */
  @NonNull
  public final ImageView satisfactionArrow;

  /**
   * Found under R.id.couponLayout.
   */
  @NonNull
  public final RelativeLayout craftsmanDetailLayout;

  /**
   * Found under R.id.level_text.
   */
  @NonNull
  public final TextView todaySatisfactionText;

  /**
   * Found under R.id.name_text_0755.
   */
  @NonNull
  public final TextView badReviewChangeText;

  /**
   * Found under R.id.header_image.
   */
  @NonNull
  public final ImageView badReviewArrow;

  /**
   * Found under R.id.points_text.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Found under R.id.orderLayout.
   */
  @NonNull
  public final RelativeLayout serviceEvaluationLayout;

  /**
   * Found under R.id.phone_text_0758.
   */
  @NonNull
  public final TextView satisfactionChangeText;

  /**
   * Found under R.id.status_text_0acc.
   */
  @NonNull
  public final TextView todayBadReviewText;

  /**
   * Found under R.id.settingsLayout.
   */
  @NonNull
  public final RelativeLayout storeDetailLayout;

  /**
   * Found under R.id.addressLayout.
   */
  @NonNull
  public final RelativeLayout notSatisfiedLayout;

  /**
   * Found under R.id.balance_text.
   */
  @NonNull
  public final TextView badReviewCountText;

  /**
   * Also receives the NavBarBinding, avatarImage, icon1 to icon3, infoLayout, layoutInfo, idText
   * and phoneSubtitle, none of which is kept. bind still fails if any of those nine views is
   * missing.
   */
  private MerchantHomeBinding2(@NonNull RelativeLayout rootView, @NonNull NavBarBinding layoutNavBar,
      @NonNull ImageView avatarImage, @NonNull ImageView satisfactionArrow,
      @NonNull ImageView badReviewArrow, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout serviceEvaluationLayout,
      @NonNull RelativeLayout notSatisfiedLayout, @NonNull RelativeLayout craftsmanDetailLayout,
      @NonNull RelativeLayout storeDetailLayout, @NonNull TextView idText,
      @NonNull TextView badReviewChangeText, @NonNull TextView phoneSubtitle,
      @NonNull TextView satisfactionChangeText, @NonNull TextView todaySatisfactionText,
      @NonNull TextView badReviewCountText, @NonNull TextView descriptionText,
      @NonNull TextView todayBadReviewText) {
    this.rootView = rootView;
    this.satisfactionArrow = satisfactionArrow;
    this.craftsmanDetailLayout = craftsmanDetailLayout;
    this.todaySatisfactionText = todaySatisfactionText;
    this.badReviewChangeText = badReviewChangeText;
    this.badReviewArrow = badReviewArrow;
    this.descriptionText = descriptionText;
    this.serviceEvaluationLayout = serviceEvaluationLayout;
    this.satisfactionChangeText = satisfactionChangeText;
    this.todayBadReviewText = todayBadReviewText;
    this.storeDetailLayout = storeDetailLayout;
    this.notSatisfiedLayout = notSatisfiedLayout;
    this.badReviewCountText = badReviewCountText;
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
    // parent supplies layout params to the inflater. The view is added to parent only when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.merchant_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantHomeBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first missing view in
    // this order.
    missingId: {
      id = R.id.actions;
      View layoutNavBar = rootView.findViewById(id);
      if (layoutNavBar == null) {
        break missingId;
      }
      // The container is bound as soon as it is found, before the next lookup. The binding is
      // passed on but not stored.
      NavBarBinding binding_layoutNavBar = NavBarBinding.bind(layoutNavBar);
      id = R.id.avatar_image_0273;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.background_image;
      ImageView satisfactionArrow = rootView.findViewById(id);
      if (satisfactionArrow == null) {
        break missingId;
      }
      id = R.id.header_image;
      ImageView badReviewArrow = rootView.findViewById(id);
      if (badReviewArrow == null) {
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
      // This explicit cast has the same effect as the inferred one on the other lookups. A view of
      // another type under this id throws ClassCastException.
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }
      id = R.id.orderLayout;
      // The layout id and the local name differ. The view found under R.id.orderLayout becomes
      // serviceEvaluationLayout.
      RelativeLayout serviceEvaluationLayout = rootView.findViewById(id);
      if (serviceEvaluationLayout == null) {
        break missingId;
      }
      id = R.id.addressLayout;
      RelativeLayout notSatisfiedLayout = rootView.findViewById(id);
      if (notSatisfiedLayout == null) {
        break missingId;
      }
      id = R.id.couponLayout;
      RelativeLayout craftsmanDetailLayout = rootView.findViewById(id);
      if (craftsmanDetailLayout == null) {
        break missingId;
      }
      id = R.id.settingsLayout;
      RelativeLayout storeDetailLayout = rootView.findViewById(id);
      if (storeDetailLayout == null) {
        break missingId;
      }
      id = R.id.id_text;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }
      id = R.id.name_text_0755;
      // The view found under R.id.name_text_0755 becomes badReviewChangeText.
      TextView badReviewChangeText = rootView.findViewById(id);
      if (badReviewChangeText == null) {
        break missingId;
      }
      id = R.id.phone_subtitle;
      TextView phoneSubtitle = rootView.findViewById(id);
      if (phoneSubtitle == null) {
        break missingId;
      }
      id = R.id.phone_text_0758;
      TextView satisfactionChangeText = rootView.findViewById(id);
      if (satisfactionChangeText == null) {
        break missingId;
      }
      id = R.id.level_text;
      TextView todaySatisfactionText = rootView.findViewById(id);
      if (todaySatisfactionText == null) {
        break missingId;
      }
      id = R.id.balance_text;
      TextView badReviewCountText = rootView.findViewById(id);
      if (badReviewCountText == null) {
        break missingId;
      }
      id = R.id.points_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.status_text_0acc;
      TextView todayBadReviewText = rootView.findViewById(id);
      if (todayBadReviewText == null) {
        break missingId;
      }
      // rootView must be a RelativeLayout. This cast is reached only after all twenty lookups
      // succeed.
      return new MerchantHomeBinding2((RelativeLayout) rootView, binding_layoutNavBar, avatarImage,
          satisfactionArrow, badReviewArrow, icon1, icon2, icon3, infoLayout, layoutInfo,
          serviceEvaluationLayout, notSatisfiedLayout, craftsmanDetailLayout, storeDetailLayout,
          idText, badReviewChangeText, phoneSubtitle, satisfactionChangeText, todaySatisfactionText,
          badReviewCountText, descriptionText, todayBadReviewText);
    }
    // Reached only through break. For example, if R.id.couponLayout is absent, the lookups through
    // R.id.addressLayout succeed and the message names couponLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
