/*
 * Binds product_card. bind first finds the actions include and wraps it with NavBarBinding.bind,
 * then looks up the image, the title, the decoration row, the subtitle and five text views in a
 * fixed order, and finally the items list on its own. Several fields hold views whose ids differ
 * from the field names. Any missing view ends in a NullPointerException naming its resource.
 * inflate inflates the layout, adds it to the parent when asked, then binds.
 */
package com.prilarex.xinmei.merchant.binding;

import com.prilarex.xinmei.merchant.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * The TextView with id doing.
   */
  @NonNull
  public final TextView price;

  /**
   * The TextView with id shop_text.
   */
  @NonNull
  public final TextView count;

  /**
   * A TextView despite its name, found under scanned_container.
   */
  @NonNull
  public final TextView scannedContainer;

  @NonNull
  public final TextView total;

    // Views its screens read, looked up in bind like the others.
    public final RecyclerView items;

    /**
     * The RoundCornerImageView with id ranking.
     */
    public final RoundCornerImageView cover;


  /**
   * The badge binding, decoration and overlay must exist for bind to succeed, but they are not
   * stored; they are reached only through the view tree.
   */
  private ProductCardBinding(@NonNull RelativeLayout rootView, @NonNull NavBarBinding badge,
      @NonNull RoundCornerImageView cover, @NonNull TextView title, @NonNull LinearLayout decoration,
      @NonNull TextView subtitle, @NonNull TextView price, @NonNull TextView count,
      @NonNull TextView overlay, @NonNull TextView scannedContainer, @NonNull TextView total,
            RecyclerView items) {
        this.items = items;
        this.cover = cover;
    this.root = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.count = count;
    this.scannedContainer = scannedContainer;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.actions;
      View badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }
      // This nested bind runs before any other lookup, so an exception from it comes ahead of any
      // missing-view error for the rest of the card.
      NavBarBinding binding_badge = NavBarBinding.bind(badge);

      id = R.id.ranking;
      // findViewById casts to the declared type on assignment, so a view of another class under
      // ranking throws ClassCastException here instead of a missing-view error.
      RoundCornerImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title_02f1;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.decoration;
      LinearLayout decoration = rootView.findViewById(id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.doing;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shop_text;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.status_text_07ef;
      TextView overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.scanned_container;
      TextView scannedContainer = rootView.findViewById(id);
      if (scannedContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The items lookup throws directly with R.id.items's name instead of breaking, so id still
      // holds R.id.total and is not read on this path.
      RecyclerView items = rootView.findViewById(R.id.items);
      if (items == null) {
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.items)));
      }
      // rootView is cast to RelativeLayout only after all eleven lookups succeed.
      return new ProductCardBinding((RelativeLayout) rootView, binding_badge, cover, title,
          decoration, subtitle, price, count, overlay, scannedContainer, total, items);
    }
    // Reached only from a break inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens afterwards by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
