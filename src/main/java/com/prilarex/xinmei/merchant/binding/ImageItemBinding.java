/*
 * Binds one image_item layout whose root is a LinearLayout. bind resolves eighteen child views by
 * id in a fixed order: three RelativeLayout rows, an ImageView, thirteen TextViews and a plain
 * divider View. The first absent id ends binding with a NullPointerException that names it. The
 * constructor assigns the root and every looked-up view except the divider to final fields.
 * inflate creates the layout and delegates to bind, so both paths apply the same checks.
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

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RelativeLayout bottomRow;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RelativeLayout topRow;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final RelativeLayout middleRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the view found under copy_button.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the view found under item_title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * The rows come before the text views here, while the field declarations interleave them, so
   * arguments must follow this positional order and not the field order. viewLine is received but
   * no field is assigned from it.
   */
  private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout bottomRow, @NonNull RelativeLayout topRow,
      @NonNull RelativeLayout middleRow, @NonNull TextView addressText,
      @NonNull TextView codeText, @NonNull TextView dateText, @NonNull TextView discountText,
      @NonNull TextView nameText, @NonNull TextView noteText, @NonNull TextView phoneText,
      @NonNull TextView priceText, @NonNull TextView quantityText, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView totalText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.addressText = addressText;
    this.bottomRow = bottomRow;
    this.codeText = codeText;
    this.topRow = topRow;
    this.dateText = dateText;
    this.discountText = discountText;
    this.middleRow = middleRow;
    this.nameText = nameText;
    this.noteText = noteText;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups stop at the first miss. For example, if middle_row is absent, the exception
    // names middle_row and none of the thirteen text views is searched for.
    missingId: {
      id = R.id.icon_image;
      // The generic findViewById casts to the declared type, so a view of another class under
      // icon_image throws a ClassCastException rather than taking the missing-id path.
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      RelativeLayout bottomRow = rootView.findViewById(id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.top_row;
      RelativeLayout topRow = rootView.findViewById(id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.middle_row;
      RelativeLayout middleRow = rootView.findViewById(id);
      if (middleRow == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.copy_button;
      // The view under copy_button must be a TextView or a subclass, since the generic lookup
      // casts it to TextView.
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The divider is fetched as a plain View, and it must exist for bind to return.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups pass, so a different root
      // type surfaces as a ClassCastException.
      return new ImageItemBinding((LinearLayout) rootView, iconImage, bottomRow, topRow,
          middleRow, addressText, codeText, dateText, discountText, nameText, noteText, phoneText,
          priceText, quantityText, statusText, subtitleText, titleText, totalText, viewLine);
    }
    // Only reached through a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
