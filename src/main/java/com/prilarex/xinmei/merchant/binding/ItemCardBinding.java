/*
 * Binds the item card layout's views into one object of typed fields. Both inflate overloads
 * inflate the layout without attaching it and then pass the new tree to bind. bind can also be
 * called directly on a tree the caller already holds. bind looks up eleven views by id in a fixed
 * order and stops at the first one that is absent. Once all are found it builds the binding, whose
 * fields are final. getRoot returns the outer LinearLayout, which is a different view from the
 * public rootView field.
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
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;

public final class ItemCardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; all lookups searched from here and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the RelativeLayout found under R.id.rootView inside the tree, not the view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView coverImage;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView actionText;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView coverImage,
      @NonNull LinearLayout detailLayout, @NonNull TextView footerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView salesText, @NonNull TextView tagText,
      @NonNull TextView actionText, @NonNull RelativeLayout addressLayout) {
    this.root = rootView;
    // The addressLayout argument fills the public rootView field, while the rootView argument
    // fills root.
    this.rootView = addressLayout;
    this.coverImage = coverImage;
    this.detailLayout = detailLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.salesText = salesText;
    this.tagText = tagText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, so the
    // view is added at most once, by the addView below. Passing attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by name below.
    int id;
    // A break leaves this block at the first null lookup, skipping the return; reaching the return
    // means all eleven views were found.
    missingId: {
      id = R.id.cover_image;
      RoundCornerImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.noAddressLayout;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.card_footer_layout;
      TextView footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.sales_text;
      TextView salesText = rootView.findViewById(id);
      if (salesText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.card_action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.rootView;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      // All found views are kept. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemCardBinding((LinearLayout) rootView, coverImage, detailLayout, footerLayout,
          titleText, subtitleText, priceText, originalPriceText, salesText, tagText, actionText,
          addressLayout);
    }
    // Example: if cover_image and noAddressLayout are found but card_footer_layout is not, id
    // still holds R.id.card_footer_layout here, so the message ends with the resource name in
    // package:id/card_footer_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
